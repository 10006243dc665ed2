package viewmodel

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.professional.skills.RecommendedProfessionalSkill
import ru.melrivel.app2.shared.resume.presentation.skills.SkillsUIState
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

/**
 * A skills screen: the chosen skills with their limit, the skills recommended for the resume and
 * a paged skill search for more.
 */
interface SkillsViewModel : BasePagingSuggestFragmentViewModel<ProfessionalSkill> {

    val skillsState: LiveData<SkillsUIState>

    val recommendedSkills: LiveData<List<RecommendedProfessionalSkill>>

    /** Fires after a skill is picked, so the screen empties its search field. */
    val messageEvent: LiveData<Unit>

    /** True while a query is typed: the suggestions show instead of the chosen skills. */
    val hasQuery: LiveData<Boolean>

    val loadingState: LiveData<Boolean>

    fun getPosition(): String?

    fun onSkillSelected(data: ProfessionalSkill)

    fun removeSkill(professionalSkill: ProfessionalSkill)
}
