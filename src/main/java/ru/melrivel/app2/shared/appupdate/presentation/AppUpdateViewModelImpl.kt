/*
 * Drives the app-update screen. On creation it asks the scenario whether the non-closable variant
 * applies, publishes whether closing is allowed, and logs a show event. The click handlers read
 * the same state to tag analytics with a reason. The update click opens the app market, and the
 * close click leaves the screen only when closing is allowed.
 */
package ru.melrivel.app2.shared.appupdate.presentation

import app.analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.update2.AppUpdateUiController
import app.update2.AppUpdateUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import router.Router
import ru.melrivel.app2.components.models.appupdate.AppUpdateWidget
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.components.utils.market.AppMarketOpener
import ru.melrivel.app2.shared.scenarios.appupdate.CheckAppUpdateWidgetShowScenario

class AppUpdateViewModelImpl(
    application: Application,
    appUpdateScenario: CheckAppUpdateWidgetShowScenario,
    private val router: Router,
    private val analytics: AnalyticsTracker,
) : AndroidViewModel(application),
    AppUpdateUiController {

    /**
     * The initial state is built with false, the same value a forced update produces, until the
     * scenario answers.
     */
    private val uiState = MutableStateFlow(AppUpdateUiState(false))

    init {
        uiJob {
            // true when the non-closable update screen has to be shown
            val isForceUpdate = appUpdateScenario.invoke(AppUpdateWidget.NON_CLOSABLE_SCREEN)
            // Closing is offered only when the update is not forced.
            uiState.value = AppUpdateUiState(!isForceUpdate)
            val reason =
                if (isForceUpdate) "force_update" else "full_screen"
            analytics.logEvent(
                "UPDATE_POPUP",
                "UPDATE-POPUP_SHOW_PAGE",
                mapOf("update_popup_reason" to reason)
            )
        }
    }

    override fun getState(): StateFlow<AppUpdateUiState> = uiState

    override fun onUpdateClick() {
        // The reason comes from the current state, so a click before the init job finishes is
        // tagged using the initial state.
        val reason = if (!uiState.value.isCloseAvailable) "force_update" else
            "full_screen"
        analytics.logEvent(
            "UPDATE_POPUP",
            "UPDATE-POPUP_CLICK_UPDATE",
            mapOf("update_popup_reason" to reason)
        )
        val appMarketOpener = AppMarketOpener(getApplication())
        appMarketOpener.openAppMarket()
    }

    override fun onCloseClick() {
        val reason = if (!uiState.value.isCloseAvailable) "force_update" else
            "full_screen"
        analytics.logEvent(
            "UPDATE_POPUP",
            "UPDATE-POPUP_CLICK_CLOSE",
            mapOf("update_popup_reason" to reason)
        )
        // During a forced update, close and back presses are only logged, and the screen stays
        // open.
        if (uiState.value.isCloseAvailable) {
            router.close()
        }
    }
}
