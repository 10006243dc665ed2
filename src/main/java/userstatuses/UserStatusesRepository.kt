package userstatuses

import app.network.api.ApiV4Service
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4UserStatus

/**
 * The statuses a user can pick. ru.melrivel.app2.shared.repository.profile.UserStatusesRepositoryImpl
 * is the implementation; [api] also sets the chosen one (ChangeUserStatusUseCase).
 */
interface UserStatusesRepository {

    val api: ApiV4Service

    suspend fun getUserStatuses(): List<UserStatusItem>
}

/**
 * A status with its descriptions (the server's, else the app's own title for the known codes).
 */
data class UserStatusItem(val status: ApiV4UserStatus?, val titles: List<String>?)
