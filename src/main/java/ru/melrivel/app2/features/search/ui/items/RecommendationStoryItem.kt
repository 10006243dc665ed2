/*
 * Story row for the recommendations entry: it reuses the generic story layout with a fixed title,
 * a hidden vacancy counter and a circular placeholder avatar loaded through Glide. A tap calls
 * onStoryClick, and every bind reports "recommendation" to onShow.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import androidx.core.view.isInvisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemStoryBinding
import ru.melrivel.app2.features.search.domain.models.RecommendationStory
import com.bumptech.glide.Glide

class RecommendationStoryItem(
    private val recommendationStory: RecommendationStory,
    private val onStoryClick: () -> Unit,
    private val onShow: (String) -> Unit
) : BindableItem<ItemStoryBinding>(recommendationStory.hashCode().toLong()) {

    override fun getLayout() =
        R.layout.item_story

    override fun bind(
        viewBinding: ItemStoryBinding,
        position: Int
    ) {
        with(viewBinding) {
            tvStoryName.text =
                root.resources.getString(R.string.recommendation_story_title)
            // isInvisible hides the counter but keeps its layout space, unlike gone.
            tvStoryVacancyCount.isInvisible = true
            Glide
                .with(ivStoryIcon)
                .load(R.drawable.avatar_placeholder)
                .circleCrop()
                .into(ivStoryIcon)
            root.setOnClickListener {
                onStoryClick()
            }
        }
        onShow("recommendation")
    }

    override fun initializeViewBinding(view: View) =
        ItemStoryBinding.bind(view)

    /**
     * Content equality follows RecommendationStory equality, which matches the item id taken from
     * its hashCode.
     */
    override fun hasSameContentAs(other: Item<*>) =
        other is RecommendationStoryItem && recommendationStory == other.recommendationStory

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
