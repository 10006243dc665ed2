/*
 * Google's ResolvableApiException gets its own wrapper; every other exception becomes a
 * MelrivelException with the original as its cause.
 */
package ru.melrivel.app2.components.services.google.base

import com.google.android.gms.common.api.ResolvableApiException
import ru.melrivel.app2.components.services.exception.MelrivelException

fun Exception.toMelrivelException() =
        if (this is ResolvableApiException) GoogleMelrivelResolvableApiException(this) else MelrivelException(cause = this)
