/*
 * Maps the auth manager's data onto two one-shot events: null fires the logged-out event, and any
 * other value fires the authorized one. Observation lasts from construction until onCleared.
 */
package ru.melrivel.app2.shared.core.vm.auth

import androidx.lifecycle.Observer

import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

abstract class AuthBaseViewModelImpl(private val authManager: AuthManager) : BaseViewModelImpl(),
    AuthBaseViewModel {

    override val authorizedUserEvent: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    override val userLoggetOutEvent: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    private val authObserver = Observer<DataAuthInfo?> {
        if (it == null) {
            userLoggetOutEvent.value = true
        } else {
            authorizedUserEvent.value = true
        }
    }

    init {
        // observeForever has no lifecycle owner, so only the removal in onCleared stops the
        // manager from keeping this view model reachable.
        authManager.authData.observeForever(authObserver)
    }

    override fun onCleared() {
        authManager.authData.removeObserver(authObserver)
        super.onCleared()
    }
}
