package ru.melrivel.app2.shared.scenarios

import io.reactivex.Single
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.usecase.response.CreateResponseUseCase
import java.util.Optional

/**
 * Sends the user's response with a resume to a vacancy. The response request answers no
 * motivation of its own, so the result is an empty one: the caller then just closes its flow.
 */
class SendResponseUseCase(
    private val createResponseUseCase: CreateResponseUseCase
) {
    /**
     * [sessionId] names the flow the response is sent from and [motivationLetter] its letter;
     * the response request carries neither.
     */
    fun execute(
        sessionId: String,
        resumeId: Int,
        vacancyId: Int,
        motivationLetter: String?
    ): Single<Optional<DataResponseMotivation>> =
        createResponseUseCase(vacancyId = vacancyId, resumeId = resumeId)
            .toSingleDefault(Optional.empty())
}
