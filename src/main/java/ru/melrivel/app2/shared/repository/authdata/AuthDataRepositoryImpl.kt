/*
 * Stores the signed-in user's tokens and id in AuthStorage and mirrors them in two LiveData values
 * and a PublishSubject of auth events. Storage writes happen at once, but LiveData updates after
 * the constructor are posted, so observers see them a moment later.
 */
package ru.melrivel.app2.shared.repository.authdata

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.storage.auth.AuthStorage

class AuthDataRepositoryImpl(private val authStorage: AuthStorage) : AuthDataRepository {

    private val authData = MutableLiveData<DataAuthInfo?>()
    private val userId = MutableLiveData<Int?>()

    private val authEvent: PublishSubject<AuthEvent> = PublishSubject.create<AuthEvent>()

    override fun getAuthData(): MutableLiveData<DataAuthInfo?> = authData
    override fun getUserId(): MutableLiveData<Int?> = userId
    override fun getAuthEvent(): PublishSubject<AuthEvent> = authEvent

    /**
     * Uses setValue, not postValue, so the repository must be built on the main thread. userId is
     * seeded even if a token is missing, but authData only when all three parts exist.
     */
    init {
        val apiv4Token = authStorage.v4Token
        val apiv3Token = authStorage.v3Token
        val uid = authStorage.uid?.toIntOrNull()
        userId.value = uid
        if (apiv4Token != null && apiv3Token != null && uid != null) {
            authData.value = DataAuthInfo(uid, apiv3Token, apiv4Token)
        }
    }


    override fun cleanData() {
        with(authStorage) {
            v3Token = null
            v4Token = null
            uid = null
        }
        authData.postValue(null)
        userId.postValue(null)
        // LOGOUT is emitted after the nulls are posted; a PublishSubject only reaches current
        // subscribers.
        authEvent.onNext(AuthEvent.LOGOUT)
    }

    override fun saveAuthData(dataAuthInfo: DataAuthInfo) {
        authData.postValue(dataAuthInfo)
        // A non-positive id counts as no id: userId 0 posts null and clears the stored uid, while
        // 42 is stored as "42".
        val uid = if (dataAuthInfo.userId > 0) dataAuthInfo.userId else null
        userId.postValue(uid)
        with(authStorage) {
            v3Token = dataAuthInfo.apiV3Token
            v4Token = dataAuthInfo.apiV4Token
            this.uid = uid?.toString()
        }
    }

    override fun saveToken(token: String, v3Token: DataApiV3Token) {
        val data = DataAuthInfo(apiV3Token = v3Token, apiV4Token = token)
        authData.postValue(data)
        authStorage.v3Token = v3Token
        authStorage.v4Token = token
    }

    override fun saveUID(userId: Int) {
        // Rebuilds DataAuthInfo from the stored tokens, which are written synchronously, and posts
        // it; if no tokens are stored yet, null is posted and only the id is saved.
        val v3Token = authStorage.v3Token
        val v4Token = authStorage.v4Token
        authData.postValue(if (v3Token != null && v4Token != null) DataAuthInfo(userId, v3Token, v4Token) else null)
        authStorage.uid = userId.toString()
        this@AuthDataRepositoryImpl.userId.postValue(userId)
    }
}
