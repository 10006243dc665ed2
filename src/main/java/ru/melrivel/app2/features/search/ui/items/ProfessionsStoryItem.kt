/*
 * Groupie list item for a fixed professions story card: a tap anywhere on the card calls onClick,
 * and every bind passes the localized story title to onShow.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemProfessionsStoryBinding

class ProfessionsStoryItem(
    private val onClick: () -> Unit,
    private val onShow: (String) -> Unit
) : BindableItem<ItemProfessionsStoryBinding>() {

    override fun getLayout() =
        R.layout.item_professions_story

    override fun bind(
        viewBinding: ItemProfessionsStoryBinding,
        position: Int
    ) {
        viewBinding.root.setOnClickListener {
            onClick()
        }
        // This runs on every bind, not only the first display, so onShow fires again each time the
        // row is rebound.
        onShow(viewBinding.root.resources.getString(R.string.story_profession_title))
    }

    override fun initializeViewBinding(view: View) =
        ItemProfessionsStoryBinding.bind(view)

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
