/*
 * Replaces a resume's portfolio items on the server in the same way as the diploma update. Each
 * item's document is base64-encoded inside rxSingle, the request goes through the repository, and
 * the autoresponse-disabled flag from a successful reply is stored.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import android.content.Context
import android.net.Uri
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxSingle
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumePortfolioUpdate
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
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
    operator fun invoke(
        resumeId: Int,
        portfolios: List<ResumePortfolioUpdate>
    ): Completable = rxSingle {
        // Encoding runs inside the coroutine started by rxSingle, so it happens on subscription,
        // not when invoke is called.
        ApiV4EditPortfolios(
            resumeId = resumeId,
            portfolios = portfolios.map {
                // A missing name is sent as an empty string, while a missing document stays null.
                val name = it.name.orEmpty()
                // Falls back to the item's existing value when the file could not be encoded
                val value = it.document?.let { uri -> Uri.parse(uri)?.imageToBase64(context) { uri } }
                return@map ApiV4EditPortfolio(
                    name = name,
                    document = value
                )
            }
        )
    }.flatMap { data -> resumeRepository.updatePortfolios(ApiV4EditPortfoliosRequest(data)) }
        .doOnSuccess {
            // If isSucceed is false the flag is left unchanged, and the Completable still
            // completes without an error.
            if (it.isSucceed)
                autoresponseSettings.setAutoresponseDisabled(it.autoresponseWasDisabled)
        }
        .ignoreElement()
}
