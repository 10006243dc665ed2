/*
 * Declares an asynchronous Firebase token and a synchronous UUID string.
 */
package ru.melrivel.app2.shared.repository.firebase

import io.reactivex.Single

interface FirebaseRepository {

    fun getFirebaseToken(): Single<String>

    fun getUUID(): String
}
