/*
 * Exposes two boolean event streams: one for when a user becomes authorized, one for when the user
 * is logged out.
 */
package ru.melrivel.app2.features.authorization.presentation.base.auth

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface AuthBaseViewModel : BaseViewModel {

    val authorizedUserEvent: LiveData<Boolean>

    val userLoggetOutEvent: LiveData<Boolean>

}
