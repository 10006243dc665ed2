/*
 * Chooses the screen to open when the user responds to a vacancy. It reads the autoresponse
 * setting and the user's existing responses, then switches to the main dispatcher to open one of
 * four screens.
 */
package ru.melrivel.app2.shared.response.domain

import app.holders.VacancyHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import navigation.Navigator
import responses.ResponseRepository
import resumes.EducationMapper
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase

class ResponseOpenScenarioV2(
    private val responseRepository: ResponseRepository,
    private val profileRepository: VacancyHolder,
    private val navigator: Navigator,
    private val scenario: CheckResumeCreateLimitUseCase,
) {
    suspend operator fun invoke(vacancy: DataVacancy) {
        // isArchive is the inverse of isActive; it picks between the confirm and success
        // screens below.
        val isArchive = !vacancy.isActive
        // Awaits the Rx source; missing settings or a null flag count as autoresponse off.
        val autoResponseSettings = profileRepository.source.getAutoresponse().await()
        val isAutoResponse = autoResponseSettings?.isAutoresponseEnabled ?: false

        val responses = responseRepository.api.getResponses()

        // Any throwable from the education check counts as no education, so the flow falls through
        // to the limit check instead of failing.
        val hasEducation = try {
            responses.any { EducationMapper.hasEducation(it) }
        } catch (e: Throwable) {
            false
        }

        val responseVacancyData = ResponseVacancyData(
            id = vacancy.id,
            vacancyName = vacancy.name,
            salaryTo = vacancy.salaryTo,
            salaryFrom = vacancy.salaryFrom,
            city = vacancy.city,
            isArchive = isArchive
        )

        // Navigation runs on the main thread
        withContext(Dispatchers.Main) {
            // Branches are checked in order: autoresponse wins over education. The limit check
            // runs only when both are false, with the number of existing responses, and its
            // callback then opens the screen for an archived or an active vacancy.
            when {
                isAutoResponse -> navigator.openAutoresponse()
                hasEducation -> navigator.openResponseScreen(responseVacancyData)
                else -> scenario.checkLimit(responses.size) {
                    if (isArchive) navigator.openResponseConfirm(responseVacancyData)
                    else navigator.openResponseSuccess(responseVacancyData)
                }
            }
        }
    }
}
