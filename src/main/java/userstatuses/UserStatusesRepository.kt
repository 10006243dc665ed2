package userstatuses

import app.userstatus2.UserStatusItem

/**
 * The statuses a user can pick. ru.melrivel.app2.shared.repository.profile.UserStatusesRepositoryImpl
 * is the implementation.
 */
interface UserStatusesRepository {

    suspend fun getUserStatuses(): List<UserStatusItem>
}
