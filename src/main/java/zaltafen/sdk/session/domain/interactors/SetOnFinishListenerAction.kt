/*
 * Finishes the session id the interactor currently stores, when invoked with no arguments.
 */
package zaltafen.sdk.session.domain.interactors

internal class SetOnFinishListenerAction(
   private val interactor: SessionIDInteractor
) : Function0<Unit> {

    override fun invoke() {
        interactor.finishSession(interactor.sessionId)
    }
}
