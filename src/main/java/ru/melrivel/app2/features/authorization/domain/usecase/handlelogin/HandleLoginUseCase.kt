package ru.melrivel.app2.features.authorization.domain.usecase.handlelogin

import androidx.lifecycle.LiveData

/**
 * UseCase для данных вводимых пользователем при прохождении авторизации
 */
interface HandleLoginUseCase {

    // Сущность для хранения email\номера телефона пользователя
    fun setEmailOrPhone(mailOrPhone: String?)

    /**
     * Clears the stored value so the next screen starts empty.
     */
    fun resetEmailOrPhone()

    /**
     * Holds null after a reset.
     */
    val emailOrPhoneField: LiveData<String>
}
