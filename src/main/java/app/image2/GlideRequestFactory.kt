package app.image2

import com.bumptech.glide.request.RequestOptions as e_2
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder as h_2

class GlideRequestFactory(
    private val context: Context
) {

    /**
     * The target size comes from two dimension resources, and the fit transformation paints the
     * given color as background.
     */
    fun buildRequest(color: Int, url: String): h_2<Drawable> {
        val width: Int = context.resources.getDimensionPixelSize(2131166397)
        val height: Int = context.resources.getDimensionPixelSize(2131166395)
        val fitTopEndTransform: FitTopEndTransformation = FitTopEndTransformation(color)
        val imageSize: e_2 =
            e_2().override(width, height)
        val transRequestOptions: e_2 =
            imageSize.transform(fitTopEndTransform)
        val request: h_2<Drawable> =
            Glide.with(context)
                .load(url)
                .apply(transRequestOptions)
                .listener(null)
        return request
    }
}
