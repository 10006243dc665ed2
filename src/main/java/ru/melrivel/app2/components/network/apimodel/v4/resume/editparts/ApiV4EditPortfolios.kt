/*
 * Pairs a resume ID, sent as "id", with a nullable list of portfolio entries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditPortfolios(
    @SerializedName("id") val resumeId: Int,
    @SerializedName("portfolios") val portfolios: List<ApiV4EditPortfolio>?,
)
