package ru.melrivel.app2.features.resume.offer.branches.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

/**
 * Lambda, обновляющая код отображения списка отраслей.
 *
 * @param branches список всех отраслей
 * @param selectedBranches список выбранных отраслей
 * @param placeholder строка-плейсхолдер для текста отрасли
 * @param onBranchClick коллбэк нажатия на отрасль
 * @param changed флаги изменений вызывающей композиции
 */
internal class OfferBranchesListUpdate(
    private val branches: List<OfferBranches>,
    private val selectedBranches: List<OfferBranches>,
    private val placeholder: String,
    private val onBranchClick: (OfferBranches) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Re-enters OfferBranchesList with the captured arguments; the argument order here is
     * placeholder, selectedBranches, branches, unlike the constructor order.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        // Setting bit 0 of the changed flags before updateChangedFlags forces the recomposition to
        // run rather than be skipped.
        OfferBranchesList(placeholder, selectedBranches, branches, onBranchClick, p1, updateChangedFlags(changed or 1))
    }
}
