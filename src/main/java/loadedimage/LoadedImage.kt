package loadedimage

import android.graphics.drawable.Drawable

/**
 * An image loaded by [imageloader.ImageLoader], ready to be shown.
 */
class LoadedImage(val drawable: Drawable)
