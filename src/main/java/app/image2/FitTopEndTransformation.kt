/*
 * Scales a bitmap so it fits wholly inside the requested width and height, keeping its aspect
 * ratio. It pins the image to the top and right edges and fills the rest of the target with a
 * fixed color. Glide calls transform with the target size. The image is drawn into a bitmap taken
 * from the pool, or the input comes back unchanged when its size already matches. The color also
 * decides equality and goes into the cache key.
 */
package app.image2

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.locks.Lock
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class FitTopEndTransformation(
    private val color: Int
) : BitmapTransformation() {

    companion object {
        /**
         * Fixed id bytes that go into the cache key ahead of the color.
         */
        private val ID_BYTES: ByteArray =
            "ru.melrivel.FitTopEnd".toByteArray(Key.CHARSET)
    }

    /**
     * The cache key holds this id and the color, so different colors keep separate cached results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // ByteBuffer writes the color as four big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        i: Int,
        i1: Int
    ): Bitmap {
        val paint = DrawingDefaults.paint
        // On an exact size match nothing is scaled, and the input is returned at the end.
        if (toTransform.width == i && toTransform.height == i1) {
            if (Log.isLoggable("TransformationUtils", 2)) {
                Log.v(
                    "TransformationUtils",
                    "requested target size matches input, returning input"
                )
            }
        } else {
            // The smaller ratio makes the whole image fit; for example, input 100x200 with target
            // 100x100 gives min(1.0, 0.5) = 0.5.
            val minPct: Float =
                Math.min(
                    i.toFloat() / toTransform.width.toFloat(),
                    i1.toFloat() / toTransform.height.toFloat()
                )
            // The rounded fitted size only decides whether drawing can be skipped; in the example
            // it is 50x100, so drawing goes ahead.
            val adjWidth: Int =
                Math.round(minPct * toTransform.width.toFloat())
            val adjHeight: Int =
                Math.round(minPct * toTransform.height.toFloat())
            // When the rounded fitted size equals the input and the requested size, no new bitmap
            // is drawn.
            if (toTransform.width == adjWidth && toTransform.height == adjHeight &&
                adjWidth == i && adjHeight == i1
            ) {
                if (Log.isLoggable("TransformationUtils", 2)) {
                    Log.v(
                        "TransformationUtils",
                        "adjusted target size matches input, returning input"
                    )
                }
            } else {
                // The truncated fitted width sets the horizontal offset; it is 50 in the example.
                val currentWidth: Int =
                    (minPct * toTransform.width.toFloat()).toInt()
                val maxHeight: Int = toTransform.height
                // The target bitmap has the full requested size and the input's config, or
                // ARGB_8888 when the input has none.
                val toReuse: Bitmap =
                    pool.get(i, i1, toTransform.config
                        ?: Bitmap.Config.ARGB_8888)
                val shader: Paint = DrawingDefaults.paint
                toReuse.setHasAlpha(toTransform.hasAlpha())
                if (Log.isLoggable("TransformationUtils", 2)) {
                    Log.v("TransformationUtils", "request: ${i}x$i1")
                    Log.v(
                        "TransformationUtils",
                        "toFit:   " + toTransform.width + "x" + maxHeight
                    )
                    Log.v(
                        "TransformationUtils",
                        "toReuse: " + toReuse.width + "x" + toReuse.height
                    )
                    Log.v("TransformationUtils", "minPct:   $minPct")
                }
                // Scales the bitmap to fit and aligns it to the top end corner
                val m: Matrix = Matrix()
                // Offset that pushes the image against the right edge: 100 - 50 = 50 in the
                // example, so the left 50 pixels show only the fill color, while y stays 0 to pin
                // the image to the top.
                var dx: Float = (i - currentWidth).toFloat()
                val y: Float = 0f
                // Pre-concatenation means points are scaled first and then shifted, so dx is in
                // target pixels.
                m.preTranslate(dx, y)
                m.preScale(minPct, minPct)
                val lock: Lock = DrawingDefaults.lock
                // Drawing happens under the shared DrawingDefaults lock, which the finally block
                // releases even if drawing throws.
                lock.lock()
                try {
                    val canvas: Canvas = Canvas(toReuse)
                    // Fills the whole target first, so any area the image does not cover takes the
                    // color.
                    canvas.drawColor(color)
                    canvas.drawBitmap(toTransform, m, DrawingDefaults.paint)
                    // Detaches the canvas from the bitmap before the bitmap is returned.
                    canvas.setBitmap(null)
                } finally {
                    lock.unlock()
                }
                return toReuse
            }
        }
        return toTransform
    }

    /**
     * Instances count as equal when their colors match; the fixed hash code stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is FitTopEndTransformation && other.color == color
    }

    override fun hashCode(): Int {
        return -867848867
    }
}
