/*
 * Turns any Source into one multipart form-data part: the source's bytes become a request body,
 * sent under the form field pathName with the file name fileName.
 */
package ru.melrivel.app2.shared.takefile.converter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.melrivel.app2.shared.takefile.source.Source

class MultiBodyPartSourceConverter<S : Source<*>>(
	private val pathName: String,
	private val fileName: String
) : SourceConverter<S, MultipartBody.Part>() {

	override fun invoke(source: S): MultipartBody.Part {
		val byteArray = source.toByteArray()
		// The whole source is read into memory before the body is built.
		val requestBody = byteArray.toRequestBody("multipart/form-data".toMediaTypeOrNull())
		return MultipartBody.Part.createFormData(pathName, fileName, requestBody)
	}
}
