/*
 * Wraps values in Optional and reads raw resources as text.
 */
package ru.melrivel.app2.components.storage

import io.reactivex.Single
import ru.melrivel.app2.app.App

fun <T> T?.asOptional() = Optional(this)

fun readRawAsString(id: Int): Single<Optional<String>> {
    // The read runs only on subscription, failures such as a missing resource reach onError, and
    // use closes the reader either way.
    return Single.fromCallable {
        Optional(
            App.appContext.resources.openRawResource(id)
                .bufferedReader()
                .use { it.readText() }
        )
    }
}
