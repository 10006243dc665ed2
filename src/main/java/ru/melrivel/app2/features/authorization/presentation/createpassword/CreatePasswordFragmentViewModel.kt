/*
 * Defines the contract for the create-password screen: it submits the two entered values, exposes
 * validation, service and success results as LiveData, and reports form clicks, cancels and errors
 * shown by the screen.
 */
package ru.melrivel.app2.features.authorization.presentation.createpassword

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CreatePasswordFragmentViewModel : BaseViewModel {
    val passwordError: LiveData<Throwable>
    val serviceError: LiveData<ApiV4ErrorResponse>
    val isSuccess: LiveData<Boolean>
    fun changePassword(firstCode: String, secondCode: String)
    fun onChangePasswordClickForm()
    fun onCancelChangePasswordClick()
    fun onReceivePasswordChangeError(error: String)
}
