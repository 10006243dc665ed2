/*
 * Returns the repository's MutableLiveData of nullable DataAuthInfo. The class and invoke are
 * open, so subclasses can replace where auth data comes from.
 */
package ru.melrivel.app2.shared.usecase.auth

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

open class GetAuthDataUseCase(
    private val authDataRepository: AuthDataRepository
) {

    open operator fun invoke(): MutableLiveData<DataAuthInfo?> {
        return authDataRepository.getAuthData()
    }
}
