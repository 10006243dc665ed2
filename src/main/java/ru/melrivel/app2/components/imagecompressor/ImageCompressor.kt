/*
 * Turns the image behind a Uri into encoded bytes. It reads the bounds, decodes a downsampled
 * bitmap, rotates it by the EXIF orientation, then re-encodes it, lowering the quality step by
 * step until the bytes fit the size limit. The two decodes must run in this order because the
 * sample size comes from the first pass's outWidth and outHeight. A null result means the pixels
 * could not be decoded. The Uri extension runs this whole path on the IO dispatcher with fixed
 * limits.
 */
package ru.melrivel.app2.components.imagecompressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun compressImage(
    context: Context,
    imageUri: Uri,
    maxSizeBytes: Long,
    maxDimension: Int,
    minQuality: Int,
    compressQuality: Int,
): ByteArray? = coroutineScope {
    val contentResolver = context.contentResolver
    val mimeType = contentResolver.getType(imageUri)
    // PNG stays PNG, WebP becomes lossless WebP on API 30 (R) and above or plain WEBP below that,
    // and any other type, including a null MIME type, is written as JPEG.
    val compressFormat = when (mimeType) {
        "image/png" -> Bitmap.CompressFormat.PNG
        "image/webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bitmap.CompressFormat.WEBP_LOSSLESS
        } else {
            Bitmap.CompressFormat.WEBP
        }
        else -> Bitmap.CompressFormat.JPEG
    }
    // With inJustDecodeBounds set, only outWidth and outHeight are filled, so no pixel memory is
    // allocated. The stream is then opened again for the real decode.
    val optionsBounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(imageUri).use {
        BitmapFactory.decodeStream(it, null, optionsBounds)
    }
    val options = BitmapFactory.Options().apply {
        // Example: a 4000x3000 image with maxDimension 800 gets a sample size of 2, because at 2
        // the halves are 1000 and 750 and 750 < 800 ends the loop, so the bitmap is decoded at
        // 2000x1500.
        inSampleSize = calculateInSampleSize(maxDimension, optionsBounds.outWidth, optionsBounds.outHeight)
        inJustDecodeBounds = false
    }
    val decodedBitmap = context.contentResolver.openInputStream(imageUri).use {
        BitmapFactory.decodeStream(it, null, options)
    }
    if (decodedBitmap == null) return@coroutineScope null

    // Any failure while reading the orientation or rotating keeps the decoded bitmap as is
    val rotatedBitmap = runCatching {
        // The inner runCatching falls back to ORIENTATION_NORMAL when the descriptor is null or
        // the EXIF read throws. The outer one also covers openFileDescriptor and createBitmap
        // throwing.
        val orientation = context.contentResolver.openFileDescriptor(imageUri, "r").use { pfd ->
            runCatching {
                ExifInterface(pfd!!.fileDescriptor).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        }

        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        Bitmap.createBitmap(
            decodedBitmap, 0, 0,
            decodedBitmap.width, decodedBitmap.height,
            matrix, true
        ).also {
            // The source is recycled only when createBitmap returned a different object, so
            // rotatedBitmap never refers to a recycled bitmap.
            if (it != decodedBitmap) decodedBitmap.recycle()
        }
    }.getOrDefault(decodedBitmap)
    val outputStream = ByteArrayOutputStream()
    var quality: Int = compressQuality

    // The do-while always encodes at least once. With 85 and 50, it tries qualities 85, 80 and so
    // on down to 50, which is at most 8 attempts. PNG runs once because it ignores quality, and
    // after cancellation (isActive false) the last attempt is returned.
    do {
        outputStream.reset()
        rotatedBitmap.compress(compressFormat, quality, outputStream)
        quality -= 5
    } while (
        isActive &&
        outputStream.toByteArray().size > maxSizeBytes &&
        quality >= minQuality &&
        compressFormat != Bitmap.CompressFormat.PNG
    )
    // The bitmaps are released only after the bytes are in outputStream, and toByteArray returns
    // its own copy.
    rotatedBitmap.recycle()
    decodedBitmap.recycle()
    return@coroutineScope outputStream.toByteArray()
}

/**
 * Keeps doubling a power-of-two sample size while both half-dimensions divided by it stay at or
 * above maxDimension. It returns 1 when both sides are already within maxDimension.
 */
private fun calculateInSampleSize(maxDimension: Int, width: Int, height: Int): Int {
    var inSampleSize = 1
    if (height > maxDimension || width > maxDimension) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while ((halfHeight / inSampleSize) >= maxDimension && (halfWidth / inSampleSize) >= maxDimension) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Compresses the image on the IO dispatcher with fixed parameters: quality 85, at most 800 px a
 * side, a 2 MiB (2097152 bytes) limit, and quality not below 50.
 */
suspend fun Uri.compressImage(context: Context): ByteArray? = withContext(Dispatchers.IO) {
    compressImage(
        context = context,
        imageUri = this@compressImage,
        maxSizeBytes = 2097152L,
        maxDimension = 800,
        minQuality = 50,
        compressQuality = 85,
    )
}
