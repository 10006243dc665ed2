/*
 * Declares two requests, each paired with its own success stream: checkCode with codeVerifiedData,
 * and requestCode with codeResentData.
 */
package ru.melrivel.app2.features.authorization.presentation.registration.vereficationcode

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface RegistrationVerificationCodeFragmentViewModel : BaseViewModel {

    val codeVerifiedData: LiveData<Unit>
    val codeResentData: LiveData<Unit>

    fun checkCode(login: String, code: String)
    fun requestCode(login: String)
}
