/*
 * Saves a copy of the session that expires ten minutes from now and starts the timer with it; a
 * null session is ignored.
 */
package zaltafen.sdk.session.domain.usecases

import aj0.TimerManager
import vi0.Session

internal class HandleOnErrorAction(
    private val useCase: UpdateIDUseCase
) : Function1<Session?, Unit> {

    /**
     * For example, if now is 1,000 ms, the saved expiresAt is 601,000.
     */
    override fun invoke(session: Session?) {
        // Установка истекшего времени
        val expiredSession =
            session?.copy(expiresAt = System.currentTimeMillis()) ?: return
        // Повторная попытка через 10 минут
        val retrySession = expiredSession.copy(
            expiresAt = expiredSession.expiresAt + 10 * 60 * 1000
            /* +10 min */
        )
        useCase.sessionRepository.save(retrySession)
        TimerManager.start(useCase.timerTask, retrySession.expiresAt)
    }
}
