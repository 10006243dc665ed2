/*
 * Holds a list of professional skills and a skill limit as a Parcelable value, so the pair can be
 * stored in a Bundle and restored as one state.
 */
package ru.melrivel.app2.shared.resume.presentation.skills

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill

@Parcelize
data class SkillsUIState(
    val skills: List<ProfessionalSkill>,
    val skillLimit: Int
) : Parcelable
