package app.image2

import M4.f_2
import Nb.u_2
import Nb.w_2
import android.graphics.drawable.Drawable

class ImageLoadSubscriber(
    private val glideFactory: GlideRequestFactory,
    private val url: String,
    private val color: Int
) : w_2<Boolean> {

    /**
     * Emits true once the image loads and false if it fails, so a failure still completes the
     * emitter.
     */
    override fun a(emitter: u_2<Boolean>) {
        val request = glideFactory
            .buildRequest(color, url)
            .D(ImageLoadListener(emitter))
        // Loads the image at its original size without showing it anywhere
        request.H(f_2<Drawable>(request.w, Int.MIN_VALUE, Int.MIN_VALUE), null, request, P4.e_2.a)
    }
}
