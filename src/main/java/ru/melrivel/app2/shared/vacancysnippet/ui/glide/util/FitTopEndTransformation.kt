/*
 * A Glide bitmap transformation that hands each bitmap to TransformationUtils.fitTopEnd with the
 * configured background color. The color takes part in equality and in the disk cache key, so
 * requests that use different colors do not share cached results.
 */
package ru.melrivel.app2.shared.vacancysnippet.ui.glide.util

import android.graphics.Bitmap
import android.graphics.Color

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

class FitTopEndTransformation(
    private val iconBackgroundColor: Int = Color.WHITE
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.fitTopEnd(pool, toTransform, outWidth, outHeight, iconBackgroundColor)
    }

    /**
     * The cache key holds the fixed ID and the background color.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The color follows the ID as four big-endian bytes, so Color.WHITE adds FF FF FF FF.
        messageDigest.update(ByteBuffer.allocate(4).putInt(iconBackgroundColor).array())
    }

    /**
     * Instances compare equal when their colors match; the constant hash code stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FitTopEndTransformation && other.iconBackgroundColor == iconBackgroundColor
    }

    override fun hashCode(): Int {
        return -867848867
    }

    companion object {
        private const val ID = "ru.melrivel.FitTopEnd"
        /**
         * Computed once, so updateDiskCacheKey does not encode the ID again on every call.
         */
        private val ID_BYTES = ID.toByteArray(CHARSET)
    }
}
