package ru.melrivel.app2.shared.vacancysnippet.ui.glide.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Bitmap transformations used by the snippet's Glide transformations.
 */
object TransformationUtils {

    /**
     * Scales [toTransform] to fit inside outWidth x outHeight, keeping its aspect ratio, draws it in
     * the top-end corner and fills the rest with [backgroundColor].
     */
    fun fitTopEnd(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int, backgroundColor: Int): Bitmap {
        val scale = minOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(outWidth - toTransform.width * scale, 0f)
        }
        Canvas(result).apply {
            drawColor(backgroundColor)
            drawBitmap(toTransform, matrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
            setBitmap(null)
        }
        return result
    }
}
