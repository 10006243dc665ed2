/*
 * Contract for the password-restore code screen: checkCode and requestCode start work, and two
 * Unit LiveData streams report their success.
 */
package ru.melrivel.app2.features.authorization.presentation.restorepassword.verefication

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface RestorePasswordVerificationCodeFragmentViewModel : BaseViewModel {

    val codeVerifiedData: LiveData<Unit>
    val codeResentData: LiveData<Unit>

    fun checkCode(login: String, code: String)
    fun requestCode(login: String)
}
