/*
 * Wraps the diploma edit; Gson serializes it under the property name "resume".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

data class ApiV4EditDiplomasRequest(
    val resume: ApiV4EditDiplomas,
)
