/*
 * A suggestion row for a relocation city in a single-choice suggest list. It shows the region's
 * name and reuses the base binding, then draws the text flush to the sides on a white background.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.graphics.Color
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.databinding.ItemSearchSuggestBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.SingleChooseSuggestItem

internal class RelocationCitySuggestItem(
    suggestResult: SuggestResult<DataRegion>,
    onItemSelect: (DataRegion) -> Unit
) : SingleChooseSuggestItem<DataRegion>(suggestResult, onItemSelect) {
    /**
     * A null region name becomes an empty string, so suggestText is never null and the row just
     * shows blank text.
     */
    private val cityName = suggestResult.data.name ?: ""

    override fun bind(viewBinding: ItemSearchSuggestBinding, position: Int) {
        // Runs first so that the padding and background set below take effect after the base
        // binding.
        super.bind(viewBinding, position)
        // Clears only the horizontal padding and keeps the existing vertical padding.
        viewBinding.tvSuggestSearchText.setPadding(
            0,
            viewBinding.tvSuggestSearchText.paddingTop,
            0,
            viewBinding.tvSuggestSearchText.paddingBottom
        )
        viewBinding.tvSuggestSearchText.setBackgroundColor(Color.WHITE)
    }

    override val suggestText: CharSequence get() = cityName
}
