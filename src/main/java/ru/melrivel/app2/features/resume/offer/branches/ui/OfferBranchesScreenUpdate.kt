package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.features.resume.offer.branches.presentation.specialization.OfferBranchesSpecializationViewModelImpl

/**
 * Lambda, обновляющая код отображения экрана выбора отраслей.
 *
 * @param viewModel [OfferBranchesSpecializationViewModelImpl] для работы с данными из UI
 * @param changed флаги изменений вызывающей композиции
 */
internal class OfferBranchesScreenUpdate(
    private val viewModel: OfferBranchesSpecializationViewModelImpl,
    private val onBackClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Rebuilds the screen with the same view model and back callback; bit 0 in changed forces
        // it to recompose instead of skipping.
        OfferBranchesSpecializationScreen(viewModel, onBackClick, p1, updateChangedFlags(changed or 1))
    }
}
