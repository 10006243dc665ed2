/*
 * Stores the autoresponse-disabled flag from an edit-parts response through the use case's
 * settings, with no success check before writing it.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import kotlin.jvm.functions.Function1
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse

internal class UpdateResumeWishWorkUseCaseInvoke7(
    private val useCase: UpdateResumeWishWorkUseCase
) : Function1<ApiV4EditPartsResponse, Unit> {
    override fun invoke(response: ApiV4EditPartsResponse) {
        useCase.autoresponseSettings.setAutoresponseDisabled(response.autoresponseWasDisabled)
    }
}
