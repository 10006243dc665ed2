package zaltafen.sdk.session.domain.interactors

import aj0.TimerManager
import vi0.Session

internal class HeatSessionAction(
   private val interactor: SessionIDInteractor
) : Function1<Session?, Unit> {

    override fun invoke(session: Session?) {
        val sessionId = session?.id
        // A null session or a blank id ends the call here, so no timer is started and no session
        // is finished.
        if (session == null || sessionId.isNullOrBlank()) {
            // В сессии подозрительно нет идентификатора
            return
        }
        // Once an id is stored, any session whose id differs from it is ignored and does not
        // affect the current timer.
        if (interactor.sessionId.isNotEmpty() && interactor.sessionId != sessionId) {
            // Обрабатывается только текущая сессия
            return
        }
        if (interactor.sessionId.isEmpty()) {
            // Фиксируем внутренний идентификатор
            interactor.sessionId = sessionId
        }
        // Случай истечения указанного в сессии времени "жизни", с помощью TimerManager
        val duration = session.expiresAt - System.currentTimeMillis()
        // A positive remainder schedules the finish, while zero or past expiry finishes at once.
        // For example, expiresAt 5000 ms ahead gives a 5000 ms timer.
        if (duration > 0) {
            TimerManager.start(interactor.timerTask, duration)
        } else {
            interactor.finishSession(sessionId)
        }
    }
}
