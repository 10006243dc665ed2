/*
 * Seeds the in-memory auth data once, at construction, from the stored tokens and user id; it
 * stays unset unless all three are present.
 */
package ru.melrivel.app2.shared.repository.authdata

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.storage.auth.AuthStorage

class AuthDataMemoryRepositoryImpl(
    authStorage: AuthStorage
) : AuthDataMemoryRepository {

    override val authData = MutableLiveData<DataAuthInfo>()

    init {
        val withPermissionSid = authStorage.v4Token
        val withPermissionToken = authStorage.v3Token
        // A uid that is missing or not a decimal Int leaves auth data unset.
        val uid = authStorage.uid?.toIntOrNull()
        if (withPermissionSid != null && withPermissionToken != null && uid != null) {
            authData.value = DataAuthInfo(uid, withPermissionToken, withPermissionSid)
        }
    }

}
