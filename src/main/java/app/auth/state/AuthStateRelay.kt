/*
 * Holds authorization state for AuthStateSource: setAuthorized stores the flag in a value relay,
 * while emitSuccess fires a separate success signal on its own subject.
 */
package app.auth.state

import auth.AuthStateSource
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import relay.ValueRelay

class AuthStateRelay : AuthStateSource {

    val authSignal: PublishSubject<Boolean> = PublishSubject.create()
    override val authState: ValueRelay<Boolean> = ValueRelay.create()

    override fun setAuthorized(value: Boolean) {
        authState.accept(value)
    }
    override fun submit(errors: Map<Boolean, String>): Completable {
        // The errors map is ignored, and submission completes at once.
        return Completable.complete()
    }
    override fun emitSuccess() {
        authSignal.onNext(true)
    }
}
