/*
 * Story row for a DataStory: bind shows the short name and a pluralised vacancy count, loads the
 * SVG image as a PictureDrawable through Glide, passes the story to onStoryClick on tap, and
 * reports the name and id to onShow on each bind. The item id is story.id, and content diffing
 * uses DataStory equality.
 */
package ru.melrivel.app2.features.search.ui.items

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.stories.DataStory
import ru.melrivel.app2.databinding.ItemStoryBinding
import com.bumptech.glide.Glide
import ru.melrivel.app2.shared.svg.SvgSoftwareLayerSetter

class StoryItem(
    private val story: DataStory,
    private val onStoryClick: (DataStory) -> Unit,
    private val onShow: (String, Int) -> Unit
) : BindableItem<ItemStoryBinding>(story.id.toLong()) {

    override fun getLayout() =
        R.layout.item_story

    override fun bind(
        viewBinding: ItemStoryBinding,
        position: Int
    ) {
        with(viewBinding) {
            tvStoryName.text = story.shortName
            tvStoryVacancyCount.text =
                buildString {
                    // A missing vacancyCount counts as zero, so the plural text is still shown,
                    // with 0.
                    val vacanciesCount = story.vacancyCount ?: 0
                    append(
                        tvStoryVacancyCount.resources
                            .getQuantityString(R.plurals.plurals_vacancies, vacanciesCount, vacanciesCount)
                    )
                }
            // The request yields a PictureDrawable with SvgSoftwareLayerSetter as its listener.
            // DiskCacheStrategy.DATA caches the downloaded source data rather than decoded
            // results.
            Glide
                .with(ivStoryIcon)
                .`as`(PictureDrawable::class.java)
                .listener(SvgSoftwareLayerSetter())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(story.image)
                .into(ivStoryIcon)
            root.setOnClickListener {
                onStoryClick(story)
            }
        }
        onShow(story.shortName.orEmpty(), story.id)
    }

    override fun initializeViewBinding(view: View) =
        ItemStoryBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>) =
        other is StoryItem && story == other.story

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
