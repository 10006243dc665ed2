/*
 * Declares a single request, requestCode for a login, whose success is signalled through
 * resultData.
 */
package ru.melrivel.app2.features.authorization.presentation.restorepassword

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface RestorePasswordFragmentViewModel : BaseViewModel {

    val resultData: LiveData<Unit>

    fun requestCode(login: String)
}
