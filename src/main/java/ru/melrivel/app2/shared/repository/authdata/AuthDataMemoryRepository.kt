/*
 * Exposes the current auth data as mutable, observable in-memory state.
 */
package ru.melrivel.app2.shared.repository.authdata

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.auth.DataAuthInfo

interface AuthDataMemoryRepository {
    val authData: MutableLiveData<DataAuthInfo>
}
