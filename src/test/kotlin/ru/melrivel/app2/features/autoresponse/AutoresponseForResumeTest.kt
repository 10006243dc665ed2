/*
 * Builds the scenario that creates an autoresponse for a chosen resume, wiring it by hand over a
 * fake backend and recording proxies, then runs it for resume 5. The call is checked by its path
 * and request JSON. The Success result is checked against metadata built from the reply's
 * criteria_id, and the side effects by the cleared texts cache and the order of method names the
 * proxies recorded. The second half starts a one-module Koin holding a pending-lifecycle
 * interactor, passes the result to the coordinator, and reads the navigation back from that
 * interactor's pending operations. tearDown stops Koin so that later tests can start their own.
 */
package ru.melrivel.app2.features.autoresponse

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.autoresponse.AutoresponseCoordinatorImpl
import app.autoresponse5.Success
import app.deleteuser.AutoresponseResponse
import app.navigation.LiveResultRegistrar
import app.navigation.NavControllerProvider
import authcheck.AuthChecker
import autoresponsecache.AutoresponseCache
import autoresponserepository.AutoresponseRepositoryImpl
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.ResumeListRepository
import ru.melrivel.app2.R
import ru.melrivel.app2.components.cache.MemoryCache
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.navigation.pending.PendingLifecycleInteractor
import ru.melrivel.app2.components.navigation.pending.PendingOperation
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseUseCase
import ru.melrivel.app2.testenv.FakeBackend
import session.SessionHolder
import source.holders.AutoresponseNotifier

/**
 * Autoresponse for a chosen resume: the request reaches the backend, the texts cache, the user and the
 * resume list are refreshed, and the navigator opens the success sheet with the result's metadata.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoresponseForResumeTest {

    /**
     * Holds the method names called on any proxy made by recording, in call order. The final check
     * expects exactly refreshUser followed by refresh.
     */
    private val calls = mutableListOf<String>()
    /**
     * The getter reads registry on every call, so owner can be built before registry exists;
     * createUnsafe below needs owner first.
     */
    private val owner: LifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * createUnsafe skips the main-thread check on state changes, so the state can be set from the
     * thread that runBlocking runs on.
     */
    private val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(owner)

    /**
     * Makes a dynamic proxy for interface T in which every method records its name and returns
     * answer(). T must be an interface, or newProxyInstance throws. The same answer serves every
     * method, so it must fit whichever methods the scenario calls.
     */
    private inline fun <reified T> recording(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // For a method declared void the proxy's return value is ignored, which is why Unit
            // works for the resume-list repository.
            answer()
        } as T

    @After
    fun tearDown() {
        // Koin is started inside the test body; stopping it here resets the global context for the
        // next test.
        stopKoin()
    }

    @Test
    fun chosenResumeGetsAnAutoresponseAndTheSuccessSheet() = runBlocking {
        // The reply has one row: resume 5, criteria_id 77, succeeded. The value 77 becomes the
        // second field of the expected metadata below.
        val backend = FakeBackend().reply("""{"response":{"rows":[{"resume_id":5,"criteria_id":77,"is_succeed":true}]}}""")
        // The cache is seeded so that the later null check on chooseResume shows the scenario
        // cleared it.
        val texts = MemoryCache<Any, Any>().apply { set("chooseResume", "old text") }
        // The use case reaches the fake backend through the repository on the API_V4_AUTORESPONSE
        // service. The session holder always reports authorised and calls a recording proxy
        // answering Single.just(AutoresponseResponse()). The notifier wraps a recording
        // resume-list repository, and the cache wraps texts.
        val scenario = CreateAutoresponseForResumeScenario(
            CreateAutoresponseUseCase(AutoresponseRepositoryImpl(backend.api("API_V4_AUTORESPONSE"))),
            SessionHolder(object : AuthChecker { override fun isAuthorized() = true }, recording { Single.just(AutoresponseResponse()) }),
            AutoresponseNotifier(recording<ResumeListRepository> { Unit }),
            AutoresponseCache(texts)
        )
        // This same source object is the first field of the expected metadata, so the result must
        // carry it through unchanged.
        val source = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_CA_BANNER_HAS_RESUME)

        // The scenario is invoked as an operator function and suspends, which is why the test body
        // runs inside runBlocking.
        val result = scenario(5, DataModeratorStatus.PENDING, source)

        // single() also requires that the scenario made exactly one backend call.
        assertEquals("/v4/me/resume/autoresponse/autocreate.json", backend.calls.single().path)
        // a resume awaiting moderation is sent as verified, and a CA banner enables by the user status
        assertEquals(
            """{"filter":{"resume_ids":[5]},"autoresponse_settings":{"is_moderation_verify":true,"type_enabled":"user_status"}}""",
            backend.calls.single().body.get("request").toString()
        )
        // The expected metadata: the source, the reply's criteria_id 77, and null as the third
        // field.
        val metadata = AutoresponseMetadata(source, 77, null)
        assertEquals(Success(metadata), result)
        assertNull(texts.get("chooseResume"))
        // The recorded order shows that refreshUser ran before refresh.
        assertEquals(listOf("refreshUser", "refresh"), calls)

        // the navigator, as the choose-resume view model calls it on success
        registry.currentState = Lifecycle.State.CREATED
        // This is a bare controller with no graph. The navigation is read from the interactor's
        // queue, not from this controller.
        val controller = NavController(RuntimeEnvironment.getApplication())
        // Every lookup returns the same controller and the registry's lifecycle, which is only
        // CREATED at this point.
        val provider = object : NavControllerProvider {
            override fun getNavController(): NavController = controller
            override fun lifecycleFor(navController: NavController): Lifecycle = registry
            override fun getRootNavController(): NavController = controller
            override fun getNavControllerById(i: Int): NavController = controller
        }
        // The registrar drops the callback it is given, so nothing it would trigger runs here.
        val interactor = PendingLifecycleInteractor(object : LiveResultRegistrar {
            override fun observe(function0: Function0<Unit>) = Unit
        }, provider)
        // The interactor is registered as a single, so the coordinator, which is built with only
        // the provider, and the assertions below share one instance.
        startKoin { modules(module { single { interactor } }) }
        val data = AutoresponseResumeData(5, DataModeratorStatus.PENDING, false)

        // The cast to Success is already backed by the equality assertion above.
        AutoresponseCoordinatorImpl(provider).trackAutoresponse(data, (result as Success).autoresponseMetadata)

        // single() and the cast require exactly one queued operation, and that it is a Navigate.
        val opened = interactor.pendingOperations.single() as PendingOperation.Navigate
        assertEquals(R.id.successCreateAutoresponseBottomSheetDialogFragment, opened.id)
        // The !! fails if the operation carries no arguments. Each parcelable read back must equal
        // the value passed to trackAutoresponse.
        assertEquals(data, opened.arguments!!.getParcelable<AutoresponseResumeData>("resumeData"))
        assertEquals(metadata, opened.arguments!!.getParcelable<AutoresponseMetadata>("autoresponseMetadata"))
    }
}
