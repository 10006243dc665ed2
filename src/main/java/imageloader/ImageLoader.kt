package imageloader

import io.reactivex.Single
import loadedimage.LoadedImage

/**
 * Loads an image by its address, off the main thread.
 */
interface ImageLoader {

    /**
     * Loads [uri] at [width] x [height]; 0 for both keeps the image's own size.
     */
    fun load(width: Int, height: Int, uri: String): Single<LoadedImage>
}
