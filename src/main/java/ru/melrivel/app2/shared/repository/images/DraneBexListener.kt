/*
 * Bridges a Glide image request to an RxJava SingleEmitter, turning every load outcome into a
 * DraneBex success, so the Single never signals an error. Failures and null resources become a
 * result flagged false. A loaded drawable becomes a result flagged true that carries the drawable.
 */
package ru.melrivel.app2.shared.repository.images

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.SingleEmitter
import ru.melrivel.app2.components.models.image.DraneBex

class DraneBexListener(
    private val emitter: SingleEmitter<DraneBex>,
    private val url: String
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        emitter.onSuccess(DraneBex(url, false))
        // Returning true tells Glide the event was handled, so the target is not notified.
        return true
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val result = resource?.let { DraneBex(url, true, it) } ?: DraneBex(url, false)
        emitter.onSuccess(result)
        return true
    }
}
