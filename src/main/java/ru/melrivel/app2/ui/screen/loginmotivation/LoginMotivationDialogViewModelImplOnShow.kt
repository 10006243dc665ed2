package ru.melrivel.app2.ui.screen.loginmotivation

import loginmotivationui.LoginMotivationDialogViewModel
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchCoroutine

fun LoginMotivationDialogViewModel.onShow() {
    launchCoroutine {
        // The repository update runs before the show event is logged.
        useCase.repository.update()
        analyticsTracker.logEvent("REG_POPUP", "REG-POPUP_SHOW_PAGE")
    }
}
