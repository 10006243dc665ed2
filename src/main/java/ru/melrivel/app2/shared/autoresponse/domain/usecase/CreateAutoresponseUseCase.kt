/*
 * Turns the repository's per-resume create responses into a map from resume id to
 * AutoresponseResult. Items without a resume id are dropped. Items whose isSucceed is true become
 * AutoresponseSuccess, with metadata built from the given source and the item's criteria id. Every
 * other item becomes one AutoresponseFailure that lists each of its errors, translated into a
 * typed error by its code.
 */
package ru.melrivel.app2.shared.autoresponse.domain.usecase

import autoresponserepository.AutoresponseRepository
import app.autoresponse5.AutoresponseFailure
import app.autoresponse5.AutoresponseHasHiddenField
import app.autoresponse5.AutoresponseResult
import app.autoresponse5.AutoresponseSuccess
import app.autoresponse5.AutoresponseUnknownError
import app.autoresponse5.EmptyAutoresponseHandler
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseTypeEnabled
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume

class CreateAutoresponseUseCase(private val repository: AutoresponseRepository) {
    /**
     * The source is never sent to the repository; it is only copied into the metadata of each
     * success. If two items share a resume id, toMap keeps the later one.
     */
    suspend operator fun invoke(
        resumeIds: List<Int>,
        isModeratorPassed: Boolean?,
        enabled: AutoresponseTypeEnabled,
        source: AutoresponseSource?
    ): Map<Int, AutoresponseResult> = repository.createAutoresponses(
        resumeIds,
        isModeratorPassed,
        enabled
    )
        .mapNotNull { item ->
            when {
                item.resumeId == null -> null
                // isSucceed is nullable, so both false and null fall through to the failure
                // branch.
                item.isSucceed == true ->
                    item.resumeId!! to AutoresponseSuccess(
                        AutoresponseMetadata(source, item.criteriaId, null)
                    )
                else -> {
                    // A failed item whose errors are null gives an AutoresponseFailure with an
                    // empty list.
                    item.resumeId!! to item.errors.orEmpty()
                        .map {
                            when (it.code) {
                                "AUTORESPONSE_REQUIRED_FIELD_IN_RESUME" -> {
                                    // If getByName finds no field for the error's name, the error
                                    // is kept and recorded as UNKNOWN rather than dropped.
                                    val field =
                                        AutoresponseFieldInResume.getByName(it.field)
                                    val message = it.userMessage
                                    when {
                                        field != null -> {
                                            // Fields in hiddenFields become
                                            // AutoresponseHasHiddenField, which
                                            // ProcessAutoresponseErrorsScenario routes to a
                                            // different screen than required fields.
                                            if (AutoresponseFieldInResume.hiddenFields.contains(field)) {
                                                AutoresponseHasHiddenField(field, message)
                                            } else {
                                                AutoresponseRequiredFieldInResume(field, message)
                                            }
                                        }
                                        else -> {
                                            AutoresponseRequiredFieldInResume(
                                                AutoresponseFieldInResume.UNKNOWN,
                                                message
                                            )
                                        }
                                    }
                                }
                                "RESUME_NOT_PUBLISHED" -> EmptyAutoresponseHandler.instance
                                else -> AutoresponseUnknownError(it.userMessage)
                            }
                        }
                        .run { AutoresponseFailure(this) }
                }
            }
        }.toMap()
}
