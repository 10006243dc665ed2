package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import android.content.Context
import android.net.Uri
import resumeportfolio.PortfolioItem
import resume.ResumeRepository
import storage.ResumeStorage
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfolio
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfolios
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfoliosRequest
import ru.melrivel.app2.components.utils.imageToBase64

class UpdateResumePortfolioUseCase(
    private val context: Context,
    private val resumeRepository: ResumeRepository,
    private val autoresponseSettings: ResumeStorage
) {
    /**
     * Replaces the resume's portfolio with the given items; every item is sent, even when both its
     * name and value are empty.
     */
    suspend fun updatePortfolios(
        resumeId: Int,
        portfolios: List<PortfolioItem>
    ) {
        val data = ApiV4EditPortfolios(
            resumeId = resumeId,
            portfolios = portfolios.map {
                // A missing name is sent as an empty string rather than null.
                val name = it.name.orEmpty()
                // Falls back to the item's existing value when the file could not be encoded
                val value = it.uri?.let { uri -> Uri.parse(uri)?.imageToBase64(context) { uri } }
                    ?: it.fallback.orEmpty()
                return@map ApiV4EditPortfolio(
                    name = name,
                    uri = value
                )
            }
        )

        resumeRepository.editPortfolios(ApiV4EditPortfoliosRequest(data)).also {
            // The stored autoresponse setting changes only when the edit succeeds.
            if (it.isSucceed)
                autoresponseSettings.setAutoresponseDisabled(it.autoresponseWasDisabled)
        }
    }
}
