/*
 * Draws one MelrivelChip for each captured skill inside a flow row, using the skill name as
 * formatted by formatSkillName, in list order.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import formatting.formatSkillName

import layout.FlowRowScope

import androidx.compose.runtime.Composer

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.ui.compose.composables.MelrivelChip

internal class SkillChipsLambda(private val skills: List<ProfessionalSkill>) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        val skipMask: Int = changed and 0b1010001 /*81*/
        // The group is skipped only when the masked change bits equal 16 and the composer reports
        // it may skip; any other combination redraws every chip.
        if (skipMask == 0b10000 /*16*/ && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (element: ProfessionalSkill in this@SkillChipsLambda.skills) {
                MelrivelChip(false, formatSkillName(element.name), null, null, false, null, composer, 24582, 0b00101100)
            }
        }
    }
}
