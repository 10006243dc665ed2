/*
 * Parcelable navigation payload naming one motivation field for a resume, with optional resume
 * details and skill recommendations that are filled only for some field kinds.
 */
package ru.melrivel.app2.shared.lanvoro.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.features.lanvoro.domain.models.MotivationFieldRequired
import ru.melrivel.app2.components.models.professional.skills.SkillsRecomendationResult

@Parcelize
data class MotivationNavigationModel(
    val resumeId: Int,
    val name: String,
    val field: MotivationFieldRequired,
    val resumeData: LanvoRoData?,
    val recommendationSkills: SkillsRecomendationResult?,
) : Parcelable
