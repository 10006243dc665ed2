/*
 * Drives BaseCoordinatorImpl over a hand-made NavControllerProvider and a LifecycleRegistry whose
 * state the test sets itself. It checks that navigation asked for while the screen is not resumed
 * goes into PendingLifecycleInteractor's queue and runs on the next resume. The interactor is
 * registered in Koin in setUp, while the test reads its pendingOperations directly. The resume
 * callback is captured from the registrar and invoked by the test. Koin is stopped after each test
 * so that the next startKoin can start it again.
 */
package ru.melrivel.app2.components.navigation

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.navigation.LiveResultRegistrar
import app.navigation.NavControllerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.components.navigation.pending.PendingLifecycleInteractor
import ru.melrivel.app2.components.navigation.pending.PendingOperation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCoordinatorImplTest {

    /**
     * Reaches registry through a getter, because registry is declared after owner and needs owner
     * to be built first.
     */
    private val owner: LifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * createUnsafe skips the main-thread check, so the test can set the state directly.
     */
    private val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(owner)
    private var onResume: (() -> Unit)? = null
    /**
     * Keeps the last callback passed to observe; the test calls it to stand for the resume event.
     */
    private val registrar = object : LiveResultRegistrar {
        override fun observe(function0: Function0<Unit>) {
            onResume = function0
        }
    }

    private fun setUp(controller: NavController?, knownId: Int): Pair<BaseCoordinatorImpl, PendingLifecycleInteractor> {
        val provider = object : NavControllerProvider {
            override fun getNavController(): NavController? = controller
            override fun lifecycleFor(navController: NavController): Lifecycle = registry
            override fun getRootNavController(): NavController? = null
            // Only the id given as knownId resolves to the controller; any other id gets none,
            // which the dropped-navigation test relies on.
            override fun getNavControllerById(i: Int): NavController? = controller.takeIf { i == knownId }
        }
        val interactor = PendingLifecycleInteractor(registrar, provider)
        startKoin { modules(module { single { interactor } }) }
        return BaseCoordinatorImpl(provider) to interactor
    }

    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun navigationWhileNotResumedWaitsForTheNextResume() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        val (coordinator, interactor) = setUp(controller, knownId = 7)
        // CREATED is below RESUMED, so navigation is deferred instead of run.
        registry.currentState = Lifecycle.State.CREATED

        coordinator.navigateTo(7, null, null, null)
        // The same navigation is asked for twice, yet it is queued once, as the expected list
        // shows.
        coordinator.navigateTo(7, null, null, null)
        // a back press with no root controller waits too
        assertFalse(coordinator.canNavigateBack())
        assertEquals(
            listOf(PendingOperation.Navigate(7, null, null, null), PendingOperation.PopBackStack(null, false)),
            interactor.pendingOperations
        )

        registry.currentState = Lifecycle.State.RESUMED
        // RESUMED is set before the callback so that the queued operations find a resumed
        // lifecycle.
        onResume!!.invoke()
        // the navigation ran (navigateSafely swallows the controller's failure: it has no graph) and left
        // the queue; the pop found no destination to pop and stays for a later resume
        assertEquals(listOf(PendingOperation.PopBackStack(null, false)), interactor.pendingOperations)
    }

    @Test
    fun navigationToADestinationNoControllerKnowsIsDropped() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        val (coordinator, interactor) = setUp(controller, knownId = 7)
        registry.currentState = Lifecycle.State.CREATED

        coordinator.navigateTo(8, null, null, null)
        // No controller knows 8, so neither the navigation nor the pop is queued, and the pop
        // reports false.
        assertFalse(coordinator.popBackStackTo(8, true))
        assertTrue(interactor.pendingOperations.isEmpty())
    }
}
