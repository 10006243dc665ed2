/*
 * Chooses which resume field to prompt an authorized user to fill, and packages it for navigation.
 * Fields from the repository are kept only when their filled count is below requiredShow, and the
 * one with the highest weight wins. Its name maps to a MotivationFieldRequired value. Skills and
 * experiences also load resume details, and only skills fetches recommendations. An unauthorized
 * user, a failed load or no eligible field each give null.
 */
package ru.melrivel.app2.shared.lanvoro.domain.usecase

import skills.ResumeSearchUseCase
import kotlinx.coroutines.rx2.await
import motivation.LanvoRoRepository
import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import ru.melrivel.app2.shared.lanvoro.domain.models.LanvoRoData
import auth.AuthorizationChecker

class GetLanvoRoUseCase(
    private val motivationRepository: LanvoRoRepository,
    private val authorizationChecker: AuthorizationChecker,
    private val getResumeUseCase: GetResumeUseCase,
    private val skillsRecommendationUseCase: ResumeSearchUseCase
) {

    suspend operator fun invoke(): MotivationNavigationModel? = run {
        if (authorizationChecker.isAuthorized) {
            // A failed motivation load is swallowed and becomes a null result instead of
            // propagating.
            val motivation = runCatching {
                motivationRepository.getLanvoRo()
            }.getOrNull() ?: return@run null

            // Keep fields shown fewer times than required, then pick the heaviest one
            val filteredFields = motivation.fields
                ?.mapNotNull { field ->
                    field
                        .takeIf {
                            // For example, filled 2 with requiredShow 3 keeps the field, while
                            // filled 3 drops it.
                            motivationRepository.getFieldFilled(motivation.resumeId, it.name)
                                .let { filled -> filled < it.requiredShow }
                        }
                }?.maxByOrNull { field -> field.weight }

            // With equal weights, maxByOrNull keeps the first field in list order. A null or fully
            // filtered list skips building and returns null.
            return@run filteredFields?.let {
                // Any field name other than the three mapped ones throws IllegalStateException out
                // of invoke, because this mapping is not wrapped in runCatching.
                MotivationNavigationModel(
                    resumeId = motivation.resumeId,
                    name = it.name,
                    field = when (it.name) {
                        "skills" -> MotivationFieldRequired.SKILLS
                        "citizenship" -> MotivationFieldRequired.CITIZENSHIP
                        "experiences" -> MotivationFieldRequired.EXPERIENCE
                        else -> throw IllegalStateException("Field name: \"${it.name}\" not matched with MotivationFieldRequired")
                    },
                    resumeData = if (it.name == "skills" || it.name == "experiences") {
                        // If the resume load fails, LanvoRoData is still built, holding the id
                        // with all other values null.
                        val resume = runCatching {
                            getResumeUseCase(motivation.resumeId).await()
                        }.getOrNull()
                        // The photo prefers the original-size URL and falls back to the small one.
                        LanvoRoData(
                            id = motivation.resumeId,
                            photo = resume?.photo?.urlOriginal ?: resume?.photo?.urlSmall,
                            position = resume?.position,
                            salary = resume?.salaryFrom,
                            firstName = resume?.firstName,
                            surname = resume?.surname,
                            salarySign = resume?.currencySign,
                        )
                    } else {
                        null
                    },
                    recommendationSkills =
                        if (it.name == "skills") skillsRecommendationUseCase(motivation.resumeId) else null
                )
            }
        } else {
            return@run null
        }
    }
}
