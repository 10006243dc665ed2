/*
 * Contract for sharing the current profile through LiveData and passing refresh requests to a
 * registered listener; marked deprecated.
 */
package ru.melrivel.app2.shared.handlers.profile

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.profile.DataProfile

@Deprecated("")
interface UserProfileHandler {
    fun getProfileData(): LiveData<DataProfile?>
    fun onProfileUpdated(dataUser: DataProfile)
    fun setRefreshListener(refreshListener: (isFromResume: Boolean) -> Unit)
    fun updateProfile(isFromResume: Boolean = true): Unit?
    fun logout()
}
