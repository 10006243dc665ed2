/*
 * Wraps the image edit; Gson serializes it under the property name "resume".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

data class ApiV4EditImageRequest(
    val resume: ApiV4EditImage,
)
