/*
 * Shows a subway station row with a colored marker and a name as a Groupie BindableItem keyed by
 * the given id. hasSameContentAs tells the adapter when the content matches. bind tints the marker
 * from the hex color and sets the row click.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeSubwayStationBinding

import va.CancelButtonClickListener

class ResumeSubwaySuggestItem(
    id: Int,
    private val name: String,
    private val colorHex: String?,
    internal val onClickListener: () -> Unit
) : BindableItem<ItemResumeSubwayStationBinding>(id.toLong()) {

    override fun getLayout(): Int = R.layout.item_resume_subway_station

    /**
     * onClickListener is left out of the comparison, so items that differ only in their callback
     * count as the same content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is ResumeSubwaySuggestItem)
                && other.name == name
                && other.colorHex == colorHex
    }

    override fun bind(binding: ItemResumeSubwayStationBinding, position: Int) {
        // A null hex, or one that makes Color.parseColor throw, yields a null tint list, which
        // clears any tint.
        binding.ivSubwayStationColor.imageTintList =
            colorHex
                ?.let { runCatching { Color.parseColor(colorHex) }.getOrNull() }
                ?.let { ColorStateList.valueOf(it) }
        binding.tvSubwayStationName.text = name
        binding.root.setOnClickListener(CancelButtonClickListener(this))
    }

    override fun initializeViewBinding(view: View): ItemResumeSubwayStationBinding {
        return ItemResumeSubwayStationBinding.bind(view)
    }
}
