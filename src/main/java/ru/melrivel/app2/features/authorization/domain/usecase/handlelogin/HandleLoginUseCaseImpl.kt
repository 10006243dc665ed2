/*
 * Keeps the typed email or phone in one LiveData; the setter overwrites it and reset sets it to
 * null.
 */
package ru.melrivel.app2.features.authorization.domain.usecase.handlelogin

import androidx.lifecycle.MutableLiveData

/**
 * Реализация [HandleLoginUseCase]
 */
class HandleLoginUseCaseImpl : HandleLoginUseCase {

    override val emailOrPhoneField: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    override fun setEmailOrPhone(mailOrPhone: String?) {
        // Assigning value must happen on the main thread.
        emailOrPhoneField.value = mailOrPhone
    }

    override fun resetEmailOrPhone() {
        emailOrPhoneField.value = null
    }

}
