package app.image2

import android.graphics.Paint
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * The paint and lock that bitmap transformations draw with (as Glide's TransformationUtils does:
 * a filtering, dithering paint and one lock around canvas drawing).
 */
object DrawingDefaults {

    val paint: Paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

    val lock: Lock = ReentrantLock()
}
