package ru.melrivel.app2.ui.screen.profileunauthorized

import androidx.lifecycle.LiveData

import kotlin.Unit

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Profile screen for a user who is not logged in: login, support and mail actions.
 */
interface ProfileUnauthorizedViewModel : BaseViewModel {

    fun onLoginClick()

    /**
     * The caller states whether a support number is available.
     */
    fun onSupportClick(hasSupportNumber: Boolean)

    /**
     * Unit only signals that the mail action should run.
     */
    val mailIntent: LiveData<Unit>

    val honorChannel: LiveData<String>

    val isLoginUser: LiveData<Boolean>
}
