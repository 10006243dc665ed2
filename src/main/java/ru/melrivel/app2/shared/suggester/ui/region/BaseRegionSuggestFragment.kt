package ru.melrivel.app2.shared.suggester.ui.region

import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragment
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel

/**
 * Базовый класс для фрагмента подсказчика регионов.
 * На его представление навешивается слойка суггеста и логика его взаимодействия со вью моделью
 * */
abstract class BaseRegionSuggestFragment<VM : BaseRegionSuggestFragmentViewModel> :
    SingleChoosePagingSuggestFragment<DataRegion, VM>() {

    /**
     * As with positions, onItemSelected runs before the view model hears about the click, and both
     * receive the same clicked value.
     */
    override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> = RegionSuggestItem(
        onItemSelect = {
            onSuggestSelected(it)
            viewModel.onSuggestItemClick(it)
        },
        suggestResult = data
    )
}
