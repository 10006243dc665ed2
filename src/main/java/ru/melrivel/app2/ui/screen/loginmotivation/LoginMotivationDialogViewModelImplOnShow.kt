package ru.melrivel.app2.ui.screen.loginmotivation

import loginmotivationui.LoginMotivationDialogViewModel
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

fun LoginMotivationDialogViewModel.onShow() {
    uiJob {
        // The repository keeps the show (its time) before the show event is logged.
        useCase.repository.loadUser()
        analyticsTracker.logEvent("REG_POPUP", "REG-POPUP_SHOW_PAGE")
    }
}
