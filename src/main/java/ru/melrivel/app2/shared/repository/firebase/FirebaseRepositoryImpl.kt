/*
 * Gets the Firebase instance-id token by wrapping the instance-id Task in a Maybe through
 * RxHandler, converting it to a Single and mapping the result to its token. If the Maybe completes
 * empty, toSingle signals NoSuchElementException. getUUID reads the injected instance's id
 * synchronously.
 */
package ru.melrivel.app2.shared.repository.firebase

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import durdinapps.rxfirebase2.RxHandler
import io.reactivex.Maybe
import io.reactivex.Single

class FirebaseRepositoryImpl(
    private val firebaseInstanceId: FirebaseInstanceId,
) : FirebaseRepository {

    override fun getFirebaseToken(): Single<String> {
        return Maybe.create<InstanceIdResult> {
            RxHandler.assignOnTask<InstanceIdResult>(
                it,
                FirebaseInstanceId.getInstance().instanceId
            )
        }
            .toSingle()
            .map { it.token }
    }

    override fun getUUID(): String = firebaseInstanceId.id
}
