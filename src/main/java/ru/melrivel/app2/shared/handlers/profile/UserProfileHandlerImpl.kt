/*
 * Keeps the last profile in lazily created LiveData and passes refresh requests to one listener,
 * which a caller must register before updateProfile does anything.
 */
package ru.melrivel.app2.shared.handlers.profile

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.profile.DataProfile

/**
 * Deprecated: не используйте эту штуку.
 */
@Deprecated("")
class UserProfileHandlerImpl : UserProfileHandler {
    private var refreshListener: ((isFromResume: Boolean) -> Unit)? = null
    private val profileLiveData: MutableLiveData<DataProfile?> by lazy { MutableLiveData() }

    override fun getProfileData(): MutableLiveData<DataProfile?> = profileLiveData

    override fun onProfileUpdated(dataUser: DataProfile) {
        getProfileData().value = dataUser
    }

    override fun setRefreshListener(updateProfile: (isFromResume: Boolean) -> Unit) {
        this.refreshListener = updateProfile
    }

    /**
     * Yields null without calling anything while no listener is set; a later setRefreshListener
     * call replaces the earlier listener.
     */
    override fun updateProfile(isFromResume: Boolean) = refreshListener?.invoke(isFromResume)

    override fun logout() {
        // postValue delivers the null later on the main thread, unlike the immediate value
        // assignment in onProfileUpdated.
        getProfileData().postValue(null)
    }
}
