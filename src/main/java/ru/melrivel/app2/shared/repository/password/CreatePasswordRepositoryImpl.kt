/*
 * Sends a password change to the v4 cloud service: changePassword puts the code and new password
 * into ApiV4CreatePassword, wraps that in ApiV4BaseRequest and returns the service's Completable
 * as is.
 */
package ru.melrivel.app2.shared.repository.password

import io.reactivex.Completable
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.password.ApiV4CreatePassword
import ru.melrivel.app2.components.network.service.ApiV4CloudService

class CreatePasswordRepositoryImpl(
        private val api: ApiV4CloudService
) : CreatePasswordRepository {

    fun getApi(): ApiV4CloudService {
        return api
    }

    override fun changePassword(code: String, newPassword: String): Completable {
        return api.changePassword(ApiV4BaseRequest(ApiV4CreatePassword(code, newPassword)))
    }
}
