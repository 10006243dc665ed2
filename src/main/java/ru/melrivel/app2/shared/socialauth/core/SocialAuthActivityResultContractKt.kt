/*
 * Adds map, which wraps a contract in one that starts the same intent and passes any non-null
 * parsed payload through mapper; a null payload still becomes Cancel.
 */
@file:JvmName("SocialAuthActivityResultContractKt")

package ru.melrivel.app2.shared.socialauth.core

import android.content.Context
import android.content.Intent

fun <T, R> SocialAuthActivityResultContract<T>.map(
    mapper: (T) -> R
): SocialAuthActivityResultContract<R> {
    return object : SocialAuthActivityResultContract<R>() {
        override fun createIntent(context: Context, input: String): Intent {
            return this@map.createIntent(context, input)
        }

        override fun parseResult(intent: Intent?): R? {
            return this@map.parseResult(intent)?.let(mapper)
        }
    }
}
