/*
 * Turns a decoded AndroidSVG document into a Glide PictureDrawable resource by rendering the SVG
 * once into a Picture and wrapping the drawable in a SimpleResource.
 */
package ru.melrivel.app2.shared.svg

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

	override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
		val picture = toTranscode.get().renderToPicture()
		val drawable = PictureDrawable(picture)
		return SimpleResource(drawable)
	}
}
