/*
 * Use case that returns the repository's MutableLiveData holding the current user id as a nullable
 * Int.
 */
package ru.melrivel.app2.shared.usecase.auth

import androidx.lifecycle.MutableLiveData

import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository

class GetUserIdLiveDataUseCase(
    private val authDataRepository: AuthDataRepository
) {
    operator fun invoke(): MutableLiveData<Int?> {
        return authDataRepository.getUserId()
    }
}
