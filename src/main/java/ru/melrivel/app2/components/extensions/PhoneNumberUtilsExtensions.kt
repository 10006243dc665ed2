/*
 * Parses a phone number for a region, defaulting to the device country, and returns international
 * format. It returns null if either step throws.
 */
package ru.melrivel.app2.components.extensions

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

fun PhoneNumberUtil.formatDefault(
    phone: String,
    region: String? = Locale.getDefault().country,
): String? = runCatching { parse(phone, region) }
    .mapCatching { format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
    .getOrNull()
