/*
 * Function object that replays ProfessionalIndustryScreen with the captured view model and back
 * callback, given only a composer and a flags value.
 */
package ru.melrivel.app2.features.professional.areas.ui

import androidx.compose.runtime.b_2
import confirmation.ConfirmationMapper
import ru.melrivel.app2.features.professional.areas.presentation.industry.ProfessionalIndustryViewModelImpl

private class ProfessionalIndustryScreenComposable(
    private val viewModel: ProfessionalIndustryViewModelImpl,
    private val onBackClick: () -> Unit,
    private val changed: Int,
) : (b_2, Int) -> Unit {

    override fun invoke(composer: b_2, changed: Int) {
        // Uses the stored changed rather than the argument, ORed with 1 before
        // ConfirmationMapper.updateChangedFlags converts it.
        ProfessionalIndustryScreen(
            viewModel,
            onBackClick,
            composer,
            ConfirmationMapper.updateChangedFlags(this.changed or 1)
        )
    }
}
