/*
 * Encodes a content Uri as Base64 text. JPEG, PNG and WebP images are compressed first, and any
 * other type is encoded from its raw bytes. A Uri whose scheme is not content yields the caller's
 * default instead.
 */
package ru.melrivel.app2.components.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import ru.melrivel.app2.components.imagecompressor.compressImage

internal suspend fun Uri.imageToBase64(
    context: Context,
    default: () -> String
): String {
    // A null type, which the resolver gives when it reports none, falls to the raw-bytes branch.
    return when (context.contentResolver.getType(this)) {
        "image/jpeg", "image/jpg", "image/png", "image/webp" -> {
            if (this.scheme == ContentResolver.SCHEME_CONTENT) {
                val compressedImage = compressImage(context)
                    ?: throw NullPointerException("InputStream is null")
                Base64.encodeToString(
                    compressedImage,
                    Base64.DEFAULT
                )
            } else default.invoke()
        }
        else -> {
            uriToBase64(context, default)
        }
    }

}

internal fun Uri.uriToBase64(context: Context, default: () -> String): String {
    return if (this.scheme == ContentResolver.SCHEME_CONTENT) {
        val inputStream = context.contentResolver.openInputStream(this)
            ?: throw NullPointerException("InputStream is null")
        // use closes the stream even if reading fails, and the whole content is held in memory
        // before it is encoded.
        inputStream.use { Base64.encodeToString(it.readBytes(), Base64.DEFAULT) }
    } else {
        default.invoke()
    }
}
