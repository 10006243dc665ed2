/*
 * Wraps the portfolio edit; Gson serializes it under the property name "resume".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

data class ApiV4EditPortfoliosRequest(
    val resume: ApiV4EditPortfolios,
)
