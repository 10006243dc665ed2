/*
 * Glide bitmap transformation that scales an image to fit inside the requested size without
 * distortion, pins it to the top-right corner and fills the rest with a background color.
 * transform returns the input untouched when it already has the requested size, and otherwise
 * draws into a pooled bitmap. equals, hashCode and the disk cache key depend only on the
 * background color, so Glide can reuse results across instances.
 */
package ru.melrivel.app2.shared.snippet.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.nio.ByteBuffer
import java.security.MessageDigest

import kotlin.math.min

class FitTopEndTransformation(
    private val backgroundColor: Int = Color.WHITE
) : BitmapTransformation() {

    /**
     * Transformations count as equal only when their background colors match.
     */
    override fun equals(other: Any?): Boolean =
        other is FitTopEndTransformation && other.backgroundColor == backgroundColor

    /**
     * The hash is constant, so any two instances that are equal by color also hash alike.
     */
    override fun hashCode(): Int = -867848867

    /**
     * The disk cache key holds the fixed id bytes and the background color.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Adding the color as four bytes keeps cached results for different backgrounds apart.
        messageDigest.update(ByteBuffer.allocate(4).putInt(backgroundColor).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bg = backgroundColor
        var result = toTransform
        val paint = TransformationUtils.PAINT_FLAGS
        if (result.width == outWidth && result.height == outHeight) {
            if (Log.isLoggable(TAG, 2)) {
                Log.v(TAG, "requested target size matches input, returning input")
            }

            return result
        } else {
            val widthPercentage = outWidth.toFloat() / result.width.toFloat()
            val heightPercentage = outHeight.toFloat() / result.height.toFloat()
            // The smaller ratio keeps both sides in bounds: a 100x200 input into 100x100 gives
            // ratios 1.0 and 0.5, so 0.5 and a 50x100 image.
            val minPercentage = min(widthPercentage, heightPercentage)
            val targetWidth = Math.round(result.width.toFloat() * minPercentage)
            val targetHeight = Math.round(result.height.toFloat() * minPercentage)
            if (result.width == targetWidth && result.height == targetHeight &&
                targetWidth == outWidth && targetHeight == outHeight
            ) {
                if (Log.isLoggable(TAG, 2)) {
                    Log.v(
                        TAG,
                        "adjusted target size matches input, returning input"
                    )
                }

                return result
            } else {
                // This width is truncated, not rounded, and it sets the offset from the right
                // edge.
                val scaledWidth = (result.width.toFloat() * minPercentage).toInt()
                val squared = pool.get(
                    outWidth,
                    outHeight,
                    result.config ?: Bitmap.Config.ARGB_8888
                )
                // Copies the input's alpha flag onto the pooled bitmap.
                com.bumptech.glide.load.resource.bitmap.TransformationUtils.setAlpha(result, squared)
                if (Log.isLoggable(TAG, 2)) {
                    Log.v(TAG, "request: ${outWidth}x$outHeight")
                    Log.v(TAG, "toFit:   ${result.width}x${result.height}")
                    Log.v(TAG, "toReuse: ${squared.width}x${squared.height}")
                    Log.v(TAG, "minPct:   $minPercentage")
                }

                // scaled image is aligned to the top end corner
                val m = Matrix()
                // The pre-operations apply scaling first and then the shift: in the example above,
                // the 50-pixel-wide image moves right by 50.
                m.preTranslate((outWidth - scaledWidth).toFloat(), 0f)
                m.preScale(minPercentage, minPercentage)


                // Drawing runs under Glide's bitmap drawable lock, and finally releases it even if
                // drawing throws.
                TransformationUtils.getBitmapDrawableLock().lock()

                try {
                    val canvas = Canvas(squared)
                    // The color fills the whole output, so every area outside the scaled image
                    // shows it.
                    canvas.drawColor(bg)
                    canvas.drawBitmap(result, m, Paint(paint))
                    // Detaches the canvas from the pooled bitmap before that bitmap is returned.
                    canvas.setBitmap(null)
                } finally {
                    TransformationUtils.getBitmapDrawableLock().unlock()
                }

                result = squared

                return result
            }
        }
    }

    companion object {
        private const val TAG = "TransformationUtils"
        private val ID_BYTES = "ru.melrivel.FitTopEnd".toByteArray(Key.CHARSET)
    }
}
