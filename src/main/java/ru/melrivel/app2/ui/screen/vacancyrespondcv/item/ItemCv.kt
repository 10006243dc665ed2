/*
 * Renders one CV as a selectable row in a Groupie list, showing its position title, its formatted
 * salary and a radio button set from the checked flag. Tapping the row reports the adapter
 * position to onCvClick, while tapping the info icon reports the CV id to onInfoClick, so the two
 * callbacks receive different kinds of number.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.item

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.formatSalary
import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.databinding.ItemCvBinding

class ItemCv(
    val dataCv: DataCv,
    val checked: Boolean,
    private val onCvClick: ((Int) -> Unit)? = null,
    private val onInfoClick: ((Int) -> Unit)? = null
) : BindableItem<ItemCvBinding>(dataCv.id.toLong()) {

    override fun bind(viewBinding: ItemCvBinding, position: Int) {
        viewBinding.textViewCvTitle.text = dataCv.position
        // Whenever formatSalary yields null, the row shows the salary_not_defined string instead.
        viewBinding.textViewCvSalary.text = dataCv.salary?.toInt().formatSalary(true) ?: viewBinding.root.context.getString(R.string.salary_not_defined)
        viewBinding.radioButtonChecked.isChecked = checked

        viewBinding.root.setOnClickListener { onCvClick?.invoke(position) }
        viewBinding.imageViewCvInfo.setOnClickListener { onInfoClick?.invoke(dataCv.id.toInt()) }
    }

    override fun initializeViewBinding(view: View): ItemCvBinding =
        ItemCvBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_cv

    override fun hasSameContentAs(other: Item<*>) =
        if (other !is ItemCv) {
            false
        } else {
            // The checked state counts as content, so toggling the selection rebinds the row even
            // when the CV is unchanged.
            this.dataCv == other.dataCv &&
            this.checked == other.checked
        }
}
