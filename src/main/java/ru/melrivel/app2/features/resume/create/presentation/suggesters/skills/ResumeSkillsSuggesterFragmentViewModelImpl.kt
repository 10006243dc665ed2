/*
 * Backs the resume skills picker. It pages skill suggestions for the resume's position and can
 * create a new skill from free text. A created skill is emitted on the shared flow that
 * getSkillFlow returns. Failures go to the inherited apiV4Error or errorData, and loading is
 * cleared either way.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.skills

import usecases.ResumeAttachmentUseCase
import app.resume8.ResumeDraftUseCase
import suggester.SkillSuggester
import androidx.paging.PagingSource
import app.network3.ApiErrorParser
import app.soltara.ResumeWizardView
import app.suggester.base.BaseSubwayPagingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

internal class ResumeSkillsSuggesterFragmentViewModelImpl(
    position: String?,
    private val selectedSkills: List<ProfessionalSkill>,
    private val skillsSourceFactory: ResumeDraftUseCase,
    private val router: ResumeWizardView,
    private val skillCreator: ResumeAttachmentUseCase //создание скилл
) : BaseSubwayPagingViewModel<ProfessionalSkill>(), SkillSuggester {

    /**
     * A blank position, or one equal to this placeholder literal, becomes null and is passed to
     * the paging source as no position.
     */
    private val position = position?.takeIf {
        it != "Должность не указана" && !it.isBlank()
    }

    /**
     * The paging source gets the position, the current query and the ids of the skills already
     * selected.
     */
    override fun createPagingSource(query: String): PagingSource<Int, ProfessionalSkill> =
        skillsSourceFactory.createPagingSource(position, query, selectedSkills.map { it.id })

    override fun isMatch(resultData: ProfessionalSkill, query: String) =
        resultData.name.startsWith(query, ignoreCase = true)

    /**
     * Picking an existing suggestion only navigates back.
     */
    override fun onItemClick(data: ProfessionalSkill) {
        router.goBack()
    }

    override fun onDoneClick(data: String?) {
        // Null or blank input does nothing: no loading state and no request.
        if (!data.isNullOrBlank()) {
            isLoading.value = true

            ioJobWithErrorHandler({ throwable ->
                uiJob {
                    // Failure handling runs in a UI job. An error the parser turns into a server
                    // error goes to apiV4Error, and anything else goes to errorData.
                    val serverError = ApiErrorParser.parse(throwable)
                    if (serverError != null) {
                        apiV4Error.value = serverError
                    } else {
                        errorData.value = throwable
                    }
                    isLoading.value = false
                }
            }) {
                // Creation runs in the IO job and waits on the Rx result through await. Emitting
                // the skill and resetting loading then switch to Main.
                val skill = skillCreator.repository.create(data).await()

                withContext(Dispatchers.Main) {
                    skillFlow.emit(skill)

                    isLoading.value = false
                }
            }
        }
    }

    /**
     * This flow has no replay. While there are collectors, emit waits until they all receive the
     * skill; with no collector, the skill is lost.
     */
    private val skillFlow = MutableSharedFlow<ProfessionalSkill>()

    override fun getSkillFlow() = skillFlow
}
