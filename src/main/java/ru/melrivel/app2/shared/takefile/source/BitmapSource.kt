/*
 * Wraps a Bitmap as a Source whose bytes are that bitmap compressed in the chosen format.
 */
package ru.melrivel.app2.shared.takefile.source

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

class BitmapSource(
	bitmap: Bitmap,
	private val compressFormat: Bitmap.CompressFormat
) : Source<Bitmap>(bitmap) {

	override fun toByteArray(): ByteArray {
		val stream = ByteArrayOutputStream()
		// Quality 100 is the highest setting; lossless formats such as PNG ignore it.
		source.compress(compressFormat, 100, stream)
		return stream.toByteArray()
	}

}
