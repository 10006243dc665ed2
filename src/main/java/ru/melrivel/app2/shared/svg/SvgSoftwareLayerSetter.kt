/*
 * Glide listener that sets the target ImageView's layer type by outcome: software when a
 * PictureDrawable loads, none when loading fails. Both callbacks return false, so Glide still
 * delivers the drawable or error to the target as usual.
 */
package ru.melrivel.app2.shared.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

internal class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {
	override fun onLoadFailed(
		e: GlideException?,
		model: Any?,
		target: Target<PictureDrawable>,
		isFirstResource: Boolean
	): Boolean {
		// The target must be an ImageViewTarget whose view is an ImageView; any other target makes
		// this cast throw ClassCastException.
		val view = (target as ImageViewTarget<*>).view
		(view as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
		return false
	}

	override fun onResourceReady(
		resource: PictureDrawable?,
		model: Any?,
		target: Target<PictureDrawable>,
		dataSource: DataSource,
		isFirstResource: Boolean
	): Boolean {
		val view = (target as ImageViewTarget<*>).view
		(view as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
		return false
	}
}
