/*
 * Builds a Glide request that loads an image URL at a fixed size read from two dimension
 * resources. It applies FitTopEndTransformation with the given color.
 */
package app.image2

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class GlideRequestFactory(
    private val context: Context
) {

    fun buildRequest(color: Int, url: String): RequestBuilder<Drawable> {
        val width: Int = context.resources.getDimensionPixelSize(2131166397)
        val height: Int = context.resources.getDimensionPixelSize(2131166395)
        val fitTopEndTransform: FitTopEndTransformation = FitTopEndTransformation(color)
        // override makes width x height the target size that Glide passes to the transformation's
        // transform call.
        val imageSize: RequestOptions =
            RequestOptions().override(width, height)
        val transRequestOptions: RequestOptions =
            imageSize.transform(fitTopEndTransform)
        val request: RequestBuilder<Drawable> =
            Glide.with(context)
                .load(url)
                .apply(transRequestOptions)
                .listener(null)
        return request
    }
}
