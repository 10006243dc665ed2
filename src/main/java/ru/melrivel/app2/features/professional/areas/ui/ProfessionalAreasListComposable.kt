/*
 * Wraps one ProfessionalAreasList call as a function object, so it can be invoked later with only
 * a composer and a flags value.
 */
package ru.melrivel.app2.features.professional.areas.ui

import androidx.compose.runtime.b_2
import layoutscope.ContentScope
import confirmation.ConfirmationMapper
import app.resume.area.ProfessionalArea

private class ProfessionalAreasListComposable(
    private val modifier: ContentScope,
    private val areas: List<ProfessionalArea>,
    private val allAreas: List<ProfessionalArea>,
    private val onAreaClick: (ProfessionalArea) -> Unit,
    private val changed: Int,
) : (b_2, Int) -> Unit {
    
    override fun invoke(composer: b_2, changed: Int) {
        // The incoming changed argument is ignored. The stored changed is ORed with 1 and passed
        // through ConfirmationMapper.updateChangedFlags.
        ProfessionalAreasList(
            modifier,
            areas,
            allAreas,
            onAreaClick,
            composer,
            ConfirmationMapper.updateChangedFlags(this.changed or 1)
        )
    }
}
