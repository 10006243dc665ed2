/*
 * Builds Glide requests for company logos sized to the snippet logo dimensions and drawn by
 * FitTopEndTransformation. It also wraps a preload of the same request into a Single.
 */
package ru.melrivel.app2.shared.snippet.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Single

import ru.melrivel.app2.shared.snippet.R

class CompanyLogoRequest(private val context: Context) {

    fun builder(url: String, @ColorInt backgroundColor: Int = Color.WHITE): RequestBuilder<Drawable> {
        // Both sizes come from dimension resources in pixels and are read on every call.
        val logoWidth = context.resources.getDimensionPixelSize(R.dimen.vacancy_snippet_company_logo_width)
        val logoHeight = context.resources.getDimensionPixelSize(R.dimen.vacancy_snippet_company_logo_height)

        val requestOptions = RequestOptions()
            .override(logoWidth, logoHeight)
            .transform(FitTopEndTransformation(backgroundColor))

        return Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .error(null as Drawable?)
    }

    /**
     * The Single emits once, from CompanyLogoPreloadListener, and the load starts only on
     * subscription.
     */
    fun preload(url: String, @ColorInt backgroundColor: Int = Color.WHITE): Single<Boolean> =
        Single.create { emitter ->
            builder(url, backgroundColor)
                .listener(CompanyLogoPreloadListener(emitter))
                .preload()
        }
}
