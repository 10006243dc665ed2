/*
 * Picks the one resume field the user should be prompted to fill and builds the navigation model
 * for it. It checks authorization and loads the required fields from the repository. It then keeps
 * the fields whose fill proportion is below their threshold and takes the one with the highest
 * priority. For skills and experiences it also loads the resume, and for skills it adds
 * recommended skills. An unauthorized user, a failed or null field request, or no qualifying field
 * yields null.
 */
package ru.melrivel.app2.features.lanvoro.domain.usecase

import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase

import kotlinx.coroutines.rx2.await

import skills.GetRecommendationSkillsUseCase

import ru.melrivel.app2.components.models.professional.skills.SkillsRecomendationResult
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationNavigationModel
import ru.melrivel.app2.features.lanvoro.domain.models.LanvoRoData
import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase

import motivation.LanvoRoRepository

class GetLanvoRoUseCase(
    private val repository: LanvoRoRepository,
    private val getAuthorizeUseCase: GetAuthorizeUseCase,
    private val getResumeUseCase: GetResumeUseCase,
    private val getRecommendationSkillsUseCase: GetRecommendationSkillsUseCase
) {

    suspend operator fun invoke(): MotivationNavigationModel? {
        // на эндпоинт уходит запросы только для авторизованных пользователей
        if (!getAuthorizeUseCase()) return null

        // Fields are kept when their fill is below proportion. With skills (0.5, priority 2) at
        // 0.3 and citizenship (0.8, priority 1) at 0.9, only skills passes and is chosen.
        val response = runCatching {
            // получаем список требуемых полей
            repository.getRequiredFields()
        }.getOrNull() ?: return null

        // отфильтровываем поля, заполненные у пользователей больше, чем на пропорцию
        // затем получаем поле с наивысшей важностью
        val requiredField = response.fields
            ?.filter { repository.getFieldFillProportion(response.resumeId, it.name) < it.proportion }
            ?.maxByOrNull { it.priority }
            ?: return null

        // получаем дополнительные данные для навыков и опыта
        var lanvoRo: LanvoRoData? = null
        var recommendationResult: SkillsRecomendationResult? = null
        if (requiredField.name == FIELD_NAME_SKILLS || requiredField.name == FIELD_NAME_EXPERIENCES) {
            // получаем резюме
            val restResume = runCatching {
                // await suspends until the Rx source emits. A failure there is caught, leaving
                // restResume null, so lanvoRo still gets the id but null for all other fields.
                getResumeUseCase(response.resumeId).await()
            }.getOrNull()
            // The photo uses url when present and otherwise falls back to originalUrl.
            lanvoRo = LanvoRoData(
                id = response.resumeId,
                photo = (restResume?.photo?.url ?: restResume?.photo?.originalUrl),
                position = restResume?.position,
                salary = restResume?.salary,
                firstName = restResume?.firstName,
                surname = restResume?.surname,
                salarySign = restResume?.salarySign
            )
        }
        // This call is not wrapped in runCatching, so its exceptions reach the caller.
        if (requiredField.name == FIELD_NAME_SKILLS) {
            // получаем рекомендуемые навыки
            recommendationResult = getRecommendationSkillsUseCase(response.resumeId)
        }

        // формируем модель данных для блока
        val fieldEnum = when (requiredField.name) {
            // A name outside these three constants throws IllegalStateException through error
            // instead of returning null.
            FIELD_NAME_CITIZENSHIP -> MotivationFieldRequired.CITIZENSHIP
            FIELD_NAME_EXPERIENCES -> MotivationFieldRequired.EXPERIENCE
            FIELD_NAME_SKILLS -> MotivationFieldRequired.SKILLS
            else -> error("Field name: \"${requiredField.name}\" not matched with MotivationFieldRequired")
        }
        return MotivationNavigationModel(
            resumeId = response.resumeId,
            name = requiredField.name,
            field = fieldEnum,
            resumeData = lanvoRo,
            recommendationSkills = recommendationResult
        )
    }

    /**
     * Field names as they appear in the repository's list. The filter result is matched against
     * these strings.
     */
    companion object {
        private const val FIELD_NAME_CITIZENSHIP = "citizenship"
        private const val FIELD_NAME_EXPERIENCES = "experiences"
        private const val FIELD_NAME_SKILLS = "skills"
    }
}
