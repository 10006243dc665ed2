/*
 * Base for view models that provides shared loading and error channels, analytics and injected
 * services. Each channel and each Koin dependency is lazy: it is created or resolved on first
 * access, and the same instance is returned afterwards. The BaseViewModel getters and the Kotlin
 * properties read the same holders. Every trackEvent overload ends in analyticsTracker.logEvent.
 */
package ru.melrivel.app2.shared.core.vm

import ru.melrivel.app2.shared.analytics.AnalyticWrapper as AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.crashreport.ErrorReporter
import ru.melrivel.app2.shared.core.receiver.network.NetworkReceiver
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.analytics.AppsFlyerAnalyticsManager

abstract class BaseViewModelImpl : CompositeDisposableViewModel(), BaseViewModel, KoinComponent {

    private val isLoadingLazy = lazy { MutableLiveData<Boolean>() }
    private val errorDataLazy = lazy { SingleLiveEvent<Throwable>() }
    private val apiV4ErrorLazy = lazy { SingleLiveEvent<ApiV4ErrorResponse>() }
    private val apiV3ErrorLazy = lazy { SingleLiveEvent<ApiV3Error>() }
    private val errorMessageLazy = lazy { SingleLiveEvent<Int>() }
    private val analyticsLazy = inject<AnalyticsTracker>()
    private val settingsLazy = inject<ErrorReporter>()
    private val sessionLazy = this.inject<NetworkReceiver>()
    private val overlayFeatureLazy = this.inject<DebugSettingsRepository>()

    /**
     * Simple name of the runtime subclass, such as "ProfileViewModel" for a subclass of that name;
     * trackEvent uses it as the default screen name.
     */
    val TAG = javaClass.simpleName

    /**
     * A/B-test analytics for the screen events the view models log by name.
     */
    val abTestAnalyticsManager: ABTestAnalyticsManager by inject()

    /** Firebase/AppMetrica events that the older screens log by name. */
    open val analyticsManager: AnalyticsManager by inject()

    /** AppsFlyer events of the screens, as ScreenOpenDetectorFragment has them. */
    val appsFlyerAnalyticsManager: AppsFlyerAnalyticsManager by inject()

    /**
     * Open so a subclass can supply its own LiveData; isLoadingEvents and isLoading() both read
     * through this getter and so follow the override.
     */
    open val loadingLiveData: MutableLiveData<Boolean> get() = isLoadingLazy.value
    val analyticsTracker: AnalyticsTracker get() = analyticsLazy.value
    val settingsStore: ErrorReporter get() = settingsLazy.value
    val isLoadingEvents: MutableLiveData<Boolean> get() = loadingLiveData
    /**
     * Returns the same instance as getApiV4Error(), not the Throwable channel from getErrorData().
     */
    val errorDataEvents: SingleLiveEvent<ApiV4ErrorResponse> get() = apiV4ErrorLazy.value
    val errorMessageEvents: SingleLiveEvent<Int> get() = errorMessageLazy.value
    fun analyticsTracker(): AnalyticsTracker = analyticsLazy.value
    final override fun isLoading(): MutableLiveData<Boolean> = loadingLiveData
    final override fun getErrorData(): SingleLiveEvent<Throwable> = errorDataLazy.value
    final override fun getApiV4Error(): SingleLiveEvent<ApiV4ErrorResponse> = apiV4ErrorLazy.value
    final override fun getApiV3Error(): SingleLiveEvent<ApiV3Error> = apiV3ErrorLazy.value
    final override fun getErrorMessage(): SingleLiveEvent<Int> = errorMessageLazy.value
    final override fun getNetworkReceiver(): NetworkReceiver = sessionLazy.value
    final override fun getAnalyticWrapper(): AnalyticWrapper = analyticsLazy.value

    /**
     * runBlocking lets this synchronous override read the setting inside a coroutine, and it
     * blocks the calling thread until the read returns.
     */
    final override fun getFragmentOverlayEnabled(): Boolean {
        return runBlocking { overlayFeatureLazy.value.fragmentOverlayEnabled }
    }

    open fun trackEvent(eventName: String?, params: Map<String, Any> = emptyMap()) {
        this.trackEvent(eventName, TAG, params)
    }

    fun trackEvent(eventName: String?, screenName: String, params: Map<String, Any>) {
        // A null event name is logged as an empty string; for example, trackEvent(null) from a
        // subclass named X logs ("X", "", emptyMap()).
        analyticsTracker.logEvent(screenName, eventName.orEmpty(), params)
    }

    /**
     * The event under this view model's own screen name, as trackEvent(eventName, params) sends it.
     */
    fun trackEventWithDefaults(eventName: String, params: Map<String, Any> = emptyMap()) {
        // Calls the open two-argument overload, so a subclass override of trackEvent also applies
        // here.
        trackEvent(eventName, params)
    }

    /**
     * No-op lifecycle hooks that subclasses can override.
     */
    override fun onViewCreated() {
    }

    override fun onDestroyView() {
    }
}
