/*
 * Glide request listener that switches the target view to software rendering when a
 * PictureDrawable loads and back to none on failure.
 */
package app.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgDrawableListener : RequestListener<Any> {

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Both casts throw unless the resource is a PictureDrawable and the target an
        // ImageViewTarget.
        resource as PictureDrawable
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false lets Glide go on to set the resource on the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
        // False leaves Glide's usual failure handling in place.
        return false
    }
}
