/*
 * Checks that showRespond, given an invited and then a rejected response, marks only the rejected
 * one viewed and calls dropCount once. The view model gets hand-made collaborators: the database
 * and counter record their calls in viewed and drops, and the dependencies the test does not
 * expect to be used are proxies that throw on any call. Before each test the io and main-thread
 * schedulers are replaced with trampoline, so the Completable runs inside showRespond, and both
 * are reset after.
 */
package ru.melrivel.app2.ui.screen.responds

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.selection.SelectionState
import counters.Counter
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import responsesdata.RespondsDataSource
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragmentViewModelImpl
import storage.ResponsesDatabase

/** Opening a response in the list marks it viewed and drops the counter only when it is a rejection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RespondsViewedTest {

    /**
     * A dynamic proxy of interface T whose every method fails the test with that method's name;
     * Proxy accepts interfaces only.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("unexpected call ${m.name}")
        } as T

    /**
     * The ids passed to markViewed, in call order.
     */
    private val viewed = mutableListOf<Int>()
    private var drops = 0

    /**
     * The loader proxy answers every call with null instead of failing.
     */
    private fun viewModel() = RespondsFragmentViewModelImpl(
        savedStateHandle = SavedStateHandle(),
        resumeId = 7,
        router = unused(),
        database = object : ResponsesDatabase {
            // fromAction adds the id only when subscribed; on trampoline that happens at once,
            // before the asserts.
            override fun markViewed(id: Int): Completable = Completable.fromAction { viewed += id }
        },
        counter = object : Counter {
            override fun dropCount() { drops++ }
        },
        respondsInteractor = unused(),
        loader = Proxy.newProxyInstance(SelectionState::class.java.classLoader, arrayOf(SelectionState::class.java)) { _, _, _ -> null } as SelectionState,
        respondsDataSource = object : RespondsDataSource {
            override fun getResponsesCount(resumeId: Int, status: ru.melrivel.app2.components.network.apimodel.v4.responses.request.ApiV4ResponsesRequest.Status?) = 0
        },
        pagerFactory = unused(),
    )

    /**
     * Only the id and status vary between responses.
     */
    private fun respond(id: Int, status: DataRespond.Status) =
        DataRespond(id, null, false, null, status, false, null, false, null)

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets so later tests in the same JVM get the default schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun onlyRejectedResponsesAreMarkedViewed() {
        val vm = viewModel()
        vm.showRespond(respond(1, DataRespond.Status.Invited))
        vm.showRespond(respond(2, DataRespond.Status.Rejected))
        // Response 1 (invited) left no mark; response 2 (rejected) left one mark and one drop.
        assertEquals(listOf(2), viewed)
        assertEquals(1, drops)
    }
}
