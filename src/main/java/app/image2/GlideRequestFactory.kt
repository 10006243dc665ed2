package app.image2

import L4.e_2
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.h_2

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
            e_2().p(width, height) as e_2
        val transRequestOptions: e_2 =
            imageSize.A(fitTopEndTransform, true) as e_2
        val request: h_2<Drawable> =
            com.bumptech.glide.b_2.c(context)
                .m(url)
                .a(transRequestOptions)
                .l(null) as h_2<Drawable>
        return request
    }
}
