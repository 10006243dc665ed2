/*
 * Builds a Glide request for an image URL inside an RxJava Single, handing the Single's emitter to
 * an EmitterTarget, and starts a preload when the Single is subscribed.
 */
package app.file.load

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import io.reactivex.Single

class ImageSingleFactory(
    private val requestManager: RequestManager,
) : ImageLoader {

    override fun loadImage(width: Int, height: Int, url: String): Single<Drawable> =
        Single.create { emiter ->
            val request = requestManager.load(url)
                .error(null as Drawable?)
                .D(EmitterTarget(emiter, url))
            // A fixed-size preload runs only when both sizes are positive; width 0 or height -1
            // falls back to the no-argument preload.
            if (width > 0 && height > 0) {
                request.preload(width, height)
            } else {
                request.preload()
            }
        }
}
