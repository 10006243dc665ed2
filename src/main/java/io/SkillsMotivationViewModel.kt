package io

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The skills motivator's sheet: the recommended skills to tick, their title and the resume
 * position the subtitle names; submit adds the ticked skills to the resume.
 */
interface SkillsMotivationViewModel : BaseViewModel {
    fun handleSubmit()

    fun getLoading(): LiveData<Boolean>

    fun getSkills(): LiveData<List<ProfessionalSkill>>

    fun getTitle(): LiveData<String>

    fun getSubtitleValue(): LiveData<String>

    fun isSelected(skill: ProfessionalSkill): Boolean

    fun setSkillSelected(skill: ProfessionalSkill, selected: Boolean)
}
