/*
 * Turns a content Uri into a Base64 string of the bytes behind it, and falls back to a
 * caller-supplied value for any other scheme.
 */
package ru.melrivel.app2.components.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import java.util.Objects

fun Uri.base64OrDefault(
    context: Context,
    default: () -> String
) = if (scheme == ContentResolver.SCHEME_CONTENT) {
    // All bytes are read into memory. A null stream makes requireNonNull throw
    // NullPointerException. Base64.DEFAULT inserts line breaks into long output.
    Base64.encodeToString(
        Objects.requireNonNull(
            context.contentResolver.openInputStream(this)?.use { it.readBytes() },
            "InputStream is null"
        ),
        Base64.DEFAULT
    )
} else {
    // Any scheme other than content, including a null scheme, takes this path.
    default()
}
