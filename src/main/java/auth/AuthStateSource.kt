package auth

import io.reactivex.Completable
import relay.ValueRelay

/** Holds whether the user is signed in and reports a finished sign-in. */
interface AuthStateSource {
    val authState: ValueRelay<Boolean>

    fun setAuthorized(value: Boolean)

    fun submit(errors: Map<Boolean, String>): Completable

    fun emitSuccess()
}
