/*
 * Turns changes in the auth manager's auth data into one-shot events. A null value fires the
 * logged-out event, and any other value fires the authorized event.
 */
package ru.melrivel.app2.features.authorization.presentation.base.auth

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager

abstract class AuthBaseViewModelImpl(
    private val authManager: AuthManager
) : AuthBaseViewModel,
    BaseViewModelImpl() {

    override val authorizedUserEvent: SingleLiveEvent<Boolean>
            by lazy { SingleLiveEvent<Boolean>() }

    override val userLoggetOutEvent: SingleLiveEvent<Boolean>
            by lazy { SingleLiveEvent<Boolean>() }


    private val authObserver = Observer<DataAuthInfo?> { value ->
        if (value == null) {
            userLoggetOutEvent.value = true
        } else {
            authorizedUserEvent.value = true
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        authManager.authData.observeForever(authObserver)
    }

    override fun onCleared() {
        // The observer is removed before super.onCleared, so the manager no longer holds this view
        // model once it is cleared.
        authManager.authData.removeObserver(authObserver)
        super.onCleared()
    }

}
