/*
 * Shows one popular area of activity: its short name, an icon picked by the area's numeric id, and
 * a click that hands the whole data object to a callback. The data id is also the Groupie item id,
 * so two areas with the same id count as one item when the list is diffed. Content equality
 * compares the data objects with equals, so a rebind happens only when they differ.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.databinding.ItemPopularWorkAreasBinding

/**
 * Элемент популярной сферы деятельности
 */
class PopularWorkAreaItem(
    val data: DataPopularWorkAreas,
    private val onClick: (DataPopularWorkAreas) -> Unit
) : BindableItem<ItemPopularWorkAreasBinding>(data.id.toLong()) {

    /**
     * Bind sets the label text, then the icon, then the click listener. Each call replaces the
     * previous listener, so a recycled view always reports this item's data.
     */
    override fun bind(viewBinding: ItemPopularWorkAreasBinding, position: Int) {
        with(viewBinding) {
            with(textWork) {
                text = data.shortName
            }

            with(imageWork) {
                // The id is matched against a fixed set of ids, each with its own drawable named
                // after it, and each id appears in only one branch, so their order does not
                // matter. Showing a new area with its own icon needs a matching drawable and a new
                // branch here.
                val res = when (data.id) {
                    2 -> {
                        R.drawable.ic_icon_sphere_2
                    }
                    3320 -> {
                        R.drawable.ic_icon_sphere_3320
                    }
                    3250 -> {
                        R.drawable.ic_icon_sphere_3250
                    }
                    3251 -> {
                        R.drawable.ic_icon_sphere_3251
                    }
                    3254 -> {
                        R.drawable.ic_icon_sphere_3254
                    }
                    3255 -> {
                        R.drawable.ic_icon_sphere_3255
                    }
                    3256 -> {
                        R.drawable.ic_icon_sphere_3256
                    }
                    3258 -> {
                        R.drawable.ic_icon_sphere_3258

                    }
                    3259 -> {
                        R.drawable.ic_icon_sphere_3259

                    }
                    3260 -> {
                        R.drawable.ic_icon_sphere_3260

                    }
                    3261 -> {
                        R.drawable.ic_icon_sphere_3261

                    }
                    3263 -> {
                        R.drawable.ic_icon_sphere_3263
                    }
                    3264 -> {
                        R.drawable.ic_icon_sphere_3264
                    }
                    3265 -> {
                        R.drawable.ic_icon_sphere_3265
                    }
                    3266 -> {
                        R.drawable.ic_icon_sphere_3266
                    }
                    3267 -> {
                        R.drawable.ic_icon_sphere_3267
                    }
                    3268 -> {
                        R.drawable.ic_icon_sphere_3268
                    }
                    3269 -> {
                        R.drawable.ic_icon_sphere_3269
                    }
                    3270 -> {
                        R.drawable.ic_icon_sphere_3270
                    }
                    3271 -> {
                        R.drawable.ic_icon_sphere_3271
                    }
                    3272 -> {
                        R.drawable.ic_icon_sphere_3272
                    }
                    3273 -> {
                        R.drawable.ic_icon_sphere_3273
                    }
                    3274 -> {
                        R.drawable.ic_icon_sphere_3274
                    }
                    3275 -> {
                        R.drawable.ic_icon_sphere_3275
                    }
                    3276 -> {
                        R.drawable.ic_icon_sphere_3276
                    }
                    4487 -> {
                        R.drawable.ic_icon_sphere_4487
                    }
                    4533 -> {
                        R.drawable.ic_icon_sphere_4533
                    }
                    4488 -> {
                        R.drawable.ic_icon_sphere_4488
                    }
                    4489 -> {
                        R.drawable.ic_icon_sphere_4489
                    }
                    4614 -> {
                        R.drawable.ic_icon_sphere_4614
                    }
                    3315 -> {
                        R.drawable.ic_icon_sphere_3315
                    }
                    3333 -> {
                        R.drawable.ic_icon_sphere_3333
                    }
                    3335 -> {
                        R.drawable.ic_icon_sphere_3335
                    }
                    3336 -> {
                        R.drawable.ic_icon_sphere_3336
                    }
                    3339 -> {
                        R.drawable.ic_icon_sphere_3339
                    }
                    3329 -> {
                        R.drawable.ic_icon_sphere_3329
                    }
                    3344 -> {
                        R.drawable.ic_icon_sphere_3344
                    }
                    else -> {
                        // Any id without its own branch falls back to the same drawable as id
                        // 3255. For example, id 1 matches no branch and shows that icon rather
                        // than none.
                        R.drawable.ic_icon_sphere_3255
                    }
                }
                // The image is set on every bind, so a recycled view never keeps the icon of a
                // previous area.
                this.setImageResource(res)
            }

            // The callback receives the full data object, not just its id.
            root.setOnClickListener {
                onClick.invoke(data)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_popular_work_areas

    override fun initializeViewBinding(view: View): ItemPopularWorkAreasBinding {
        return ItemPopularWorkAreasBinding.bind(view)
    }

    /**
     * Content matches when other is this instance, or has exactly this class and equal data.
     * Subclasses never match because javaClass is compared exactly, and the cast is only reached
     * after that check.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = when (this) {
        other -> true
        else -> when (this.javaClass) {
            other.javaClass -> {
                when (this.data) {
                    (other as PopularWorkAreaItem).data -> true
                    else -> false
                }
            }
            else -> false
        }
    }
}
