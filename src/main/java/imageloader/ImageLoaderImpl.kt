package imageloader

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import loadedimage.LoadedImage

/**
 * [ImageLoader] over Glide: the request is waited for on the io scheduler.
 */
class ImageLoaderImpl(
    private val imageManager: RequestManager
) : ImageLoader {

    override fun load(width: Int, height: Int, uri: String): Single<LoadedImage> =
        Single.fromCallable {
            val drawable = imageManager.load(uri)
                .submit(width.takeIf { it > 0 } ?: Target.SIZE_ORIGINAL, height.takeIf { it > 0 } ?: Target.SIZE_ORIGINAL)
                .get()
            LoadedImage(drawable)
        }.subscribeOn(Schedulers.io())
}
