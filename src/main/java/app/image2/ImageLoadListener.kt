/*
 * Reports the outcome of an image load as a Boolean through the emitter. b, which receives the
 * loaded Drawable, sends true, h sends false, and both return true.
 */
package app.image2

import M4.h_2
import Nb.u_2
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource

class ImageLoadListener(
    private val emitter: u_2<Boolean>
) : L4.d_2<Drawable> {

    override fun b(
        resource: Drawable?,
        model: Any,
        target: h_2<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        emitter.onSuccess(true)
        return true
    }

    override fun h(target: h_2<Drawable>): Boolean {
        emitter.onSuccess(false)
        return true
    }
}
