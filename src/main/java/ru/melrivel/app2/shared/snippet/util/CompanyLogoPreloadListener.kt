/*
 * Glide listener that turns a logo load into a Single result: true when a drawable arrives, and
 * false on failure or a null resource, so the Single never signals an error.
 */
package ru.melrivel.app2.shared.snippet.util

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import io.reactivex.SingleEmitter

internal class CompanyLogoPreloadListener(
    private val emitter: SingleEmitter<Boolean>
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        emitter.onSuccess(false)
        // Returning true marks the event as handled, so Glide does not pass it on to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        emitter.onSuccess(resource != null)
        return true
    }
}
