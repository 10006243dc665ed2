/*
 * Declares what the unauthorized profile screen observes: a LogHelper filled with stored logs, and
 * whether a user is signed in.
 */
package ru.melrivel.app2.ui.screen.profile_unauthorized

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.utils.LogHelper
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface ProfileUnauthorizedViewModel : BaseViewModel {
    val mailIntent: LiveData<LogHelper>
    val isLoginUser: LiveData<Boolean>
    fun preparingToSendData(isNetworkConnected: Boolean)
}
