/*
 * Builds DispatchAppLinkScenario with real use cases whose collaborators are throwing proxies,
 * dispatches a resume link and checks what lands in a DeepLinkDataHolder and in a recording
 * UpdaterDefaultParams. Any call into filter, region or city code fails the dispatch.
 */
package ru.melrivel.app2.shared.applink

import android.app.Application
import android.net.Uri
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.android.analytics.updater.UpdaterDefaultParams
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.ClearFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase
import ru.melrivel.app2.shared.usecase.region.GetRegionBySubDomainUseCase

/**
 * The link AppActivity is opened by: a resume link is stored for the screens as is (the filter is
 * not touched), and its UTM parameters become default analytics parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchAppLinkScenarioTest {

    /**
     * Every method of the proxy throws IllegalStateException naming the method, so any call, even
     * toString, fails with a readable message.
     */
    private inline fun <reified T> untouched(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} must not be called for this link")
        } as T

    @Test
    fun resumeLinkIsStoredAndItsUtmParamsBecomeDefaultParams() {
        val holder = DeepLinkDataHolder()
        val defaultParams = mutableMapOf<String, Any>()
        // Kotlin delegation: only setDefaultParamsAll is overridden and records into
        // defaultParams; every other UpdaterDefaultParams method reaches the throwing proxy.
        val updater = object : UpdaterDefaultParams by untouched() {
            override fun setDefaultParamsAll(params: Map<String, Any>) {
                defaultParams += params
            }
        }
        val scenario = DispatchAppLinkScenario(
            UpdateDeepLinkDataUseCase(holder),
            ClearFilterUseCase(untouched()),
            ApplyFilterUseCase(untouched()),
            GetRegionBySubDomainUseCase(untouched()),
            untouched(),
            SetFilterRegionToStorageUseCase(untouched(), untouched()),
            UpdateCityFilterUseCase(untouched()),
            updater
        )
        val seen = mutableListOf<DeepLinkData>()
        // The observer is registered before dispatch, so the link is seen as it is stored.
        holder.data.observeForever { seen += it }

        // dispatch returns an Rx stream that must complete without error.
        scenario.dispatch(Uri.parse("https://www.jobsite.example/resume/42?utm_source=mail&utm_campaign=spring"))
            .test()
            .assertComplete()

        // The id 42 comes from the path segment after resume, and the list must hold exactly that
        // one link.
        assertEquals(listOf<DeepLinkData>(ResumeLinkData(42)), seen)
        // Exact map equality: both utm parameters pass through with their values and nothing else
        // is added.
        assertEquals(mapOf("utm_source" to "mail", "utm_campaign" to "spring"), defaultParams)
    }
}
