/*
 * Declares suspend operations for session state: subscription, resume, onboarding and notification
 * checks, plus settings sync, token refresh, user loading and logout.
 */
package session2

interface UserSessionRepository {

	suspend fun hasActiveSubscription(): Boolean

	suspend fun isResumeCreated(): Boolean

	suspend fun isOnboardingCompleted(): Boolean

	suspend fun isNotificationsEnabled(): Boolean

	suspend fun syncSettings()

	suspend fun getLastSyncTime(): Long

	suspend fun loadUserById(id: Long)

	suspend fun refreshToken()

	suspend fun logout()

	suspend fun collectState()
}
