package ru.melrivel.app2.shared.core.vm

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import errors.ErrorReporter
import app.events2.EventHolder
import kotlinx.coroutines.runBlocking
import navigation.Navigable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import overlay.OverlayFeature
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Every LiveData here is created lazily on first access, so view models pay only for the channels
 * they use.
 */
abstract class BaseViewModelImpl : CompositeDisposableViewModel(), Navigable, KoinComponent {

    private val isLoadingLazy = lazy { MutableLiveData<Boolean>() }
    private val errorDataLazy = lazy { SingleLiveEvent<Throwable>() }
    private val apiV4ErrorLazy = lazy { SingleLiveEvent<ApiV4ErrorResponse>() }
    private val apiV3ErrorLazy = lazy { SingleLiveEvent<ApiV3Error>() }
    private val errorMessageLazy = lazy { SingleLiveEvent<Int>() }
    private val analyticsLazy = inject<AnalyticsTracker>()
    private val settingsLazy = inject<ErrorReporter>()
    private val sessionLazy = this.inject<EventHolder>()
    private val overlayFeatureLazy = this.inject<OverlayFeature>()

    val TAG = javaClass.simpleName

    /**
     * Open so subclasses can supply another source; loadingState always reads through this getter.
     */
    open val loadingLiveData: MutableLiveData<Boolean> get() = isLoadingLazy.value
    val analyticsTracker: AnalyticsTracker get() = analyticsLazy.value
    val settingsStore: ErrorReporter get() = settingsLazy.value
    /**
     * Final so the Navigable contract stays tied to loadingLiveData and cannot drift from it.
     */
    final override val loadingState: MutableLiveData<Boolean> get() = loadingLiveData
    final override val errorData: SingleLiveEvent<Throwable> get() = errorDataLazy.value
    final override val apiV4Error: SingleLiveEvent<ApiV4ErrorResponse> get() = apiV4ErrorLazy.value
    final override val apiV3Error: SingleLiveEvent<ApiV3Error> get() = apiV3ErrorLazy.value
    final override val errorMessage: SingleLiveEvent<Int> get() = errorMessageLazy.value
    final override val events: EventHolder get() = sessionLazy.value

    final override fun fragmentOverlayEnabled(): Boolean {
        // Blocks the calling thread, main included, until the repository answers.
        return runBlocking { overlayFeatureLazy.value.repository.isOverlayFeatureEnabled() }
    }

    /**
     * Uses the view model's class name as the screen name, for example a LoginViewModel subclass
     * reports "LoginViewModel".
     */
    fun trackEvent(eventName: String?, params: Map<String, Any> = emptyMap()) {
        this.trackEvent(eventName, TAG, params)
    }

    /**
     * Note the argument order changes: the screen name goes first to sendEvent.
     */
    fun trackEvent(eventName: String?, screenName: String, params: Map<String, Any>) {
        analyticsTracker.sendEvent(screenName, eventName, params)
    }

    /**
     * Empty by default; subclasses override it to react to a navigation reset.
     */
    override fun onNavigationReset() {
    }
}
