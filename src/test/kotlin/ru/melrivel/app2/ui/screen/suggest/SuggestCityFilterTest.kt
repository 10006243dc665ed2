/*
 * Checks that the region suggester's view model, given a dictionary use case whose only working
 * call is getRegionList, first suggests every loaded region and then keeps those whose full name
 * contains the typed text regardless of case. Rx work runs on the calling thread, and the main
 * looper is idled after each step so posted suggestion values arrive before they are read.
 */
package ru.melrivel.app2.ui.screen.suggest

import android.app.Application
import android.os.Looper
import io.reactivex.Single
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModelImpl

/** The region suggester loads every region once and filters them by the typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuggestCityFilterTest {

    /**
     * The same name goes in both the second and the last argument; every other field is a fixed
     * value.
     */
    private fun region(id: Long, fullName: String) =
        ApiV3RegionDictionaryEntry(id, fullName, "", 0, false, fullName)

    /**
     * With "мос", the first two names match and the third does not, so the expected order is the
     * list order.
     */
    private val regions = listOf(region(1, "Москва"), region(2, "Московская область"), region(3, "Санкт-Петербург"))

    @Before
    fun setUp() {
        // Trampoline runs the scheduled work on the calling thread, so the region list is loaded
        // before the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting the plugins keeps the trampoline handlers from leaking into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun typedTextKeepsRegionsWhoseFullNameContainsItIgnoringCase() {
        // Any call other than getRegionList throws, so the test fails if the view model asks the
        // use case for anything else.
        val useCase = Proxy.newProxyInstance(
            DictionaryUseCase::class.java.classLoader, arrayOf(DictionaryUseCase::class.java)
        ) { _, method, _ ->
            if (method.name == "getRegionList") Single.just(regions) else throw UnsupportedOperationException(method.name)
        } as DictionaryUseCase
        val viewModel = object : SuggestCityBaseFragmentViewModelImpl(useCase) {}
        shadowOf(Looper.getMainLooper()).idle()

        // before any text, every loaded region is suggested
        assertEquals(regions, viewModel.suggestionsData.value)

        viewModel.onSearchTextChanged("мос")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Москва", "Московская область"), viewModel.suggestionsData.value!!.map { it.fullName })

        // Null text brings back the full list, the same as before any typing.
        viewModel.onSearchTextChanged(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(regions, viewModel.suggestionsData.value)
    }
}
