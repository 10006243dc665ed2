/*
 * Declares the two auth state events that auth-aware view models expose to observers.
 */
package ru.melrivel.app2.shared.core.vm.auth

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface AuthBaseViewModel : BaseViewModel {
    val authorizedUserEvent: LiveData<Boolean>
    val userLoggetOutEvent: LiveData<Boolean>
}
