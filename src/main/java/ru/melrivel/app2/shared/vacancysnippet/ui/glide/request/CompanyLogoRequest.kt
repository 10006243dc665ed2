/*
 * Builds Glide requests for company logos at the fixed logo size, reshaped by
 * FitTopEndTransformation against a background color. builder returns the configured request, and
 * preload adds a listener to that request, starts a preload and reports the outcome as a
 * Single<Boolean>.
 */
package ru.melrivel.app2.shared.vacancysnippet.ui.glide.request

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import io.reactivex.Single

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.vacancysnippet.ui.glide.util.FitTopEndTransformation

class CompanyLogoRequest(private val context: Context) {

    fun builder(url: String, parentBackground: Int = Color.WHITE): RequestBuilder<Drawable> {
        val width = context.resources.getDimensionPixelSize(R.dimen.vacancy_snippet_company_logo_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.vacancy_snippet_company_logo_height)

        // Both sizes come from dimension resources, and override passes them to the transformation
        // as its output width and height.
        val requestOptions =
            RequestOptions()
                .override(width, height)
                .transform(FitTopEndTransformation(parentBackground))

        // The cast picks the Drawable overload of error, so a failed load shows no error drawable.
        return Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .error(null as Drawable?)
    }

    fun preload(url: String, parentBackground: Int = Color.WHITE): Single<Boolean> {
        // The Single emits once per subscription, and a failed load comes through as false rather
        // than as an error.
        return Single.create { emitter ->
            builder(url, parentBackground)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        emitter.onSuccess(false)
                        // Returning true marks the event as handled, so Glide does not pass it on
                        // to the preload target.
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
                })
                .preload()
        }
    }
}
