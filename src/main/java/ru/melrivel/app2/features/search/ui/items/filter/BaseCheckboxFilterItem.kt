/*
 * A list row with a checkbox and title that mirrors a Boolean filter value and sends user changes
 * back to the view model. Values arrive through bindData, which BaseFilterItem's observer calls,
 * and leave through checkListener to updateFilter. Subclasses must supply titleResId and the view
 * model.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import android.widget.CompoundButton
import androidx.annotation.StringRes
import ru.melrivel.app2.features.search.presentation.filter.items.basecheckbox.BaseCheckBoxFilterViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemFilterCheckboxBinding
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * Параметризованные данные - чекбоксчекд или нет
 */
abstract class BaseCheckboxFilterItem(id: Long) :
    BaseFilterItem<Boolean, BaseCheckBoxFilterViewModel>(id) {

    @get:StringRes
    protected abstract val titleResId: Int

    /**
     * One listener per item, reused on every bind, so each check change becomes an updateFilter
     * call.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.updateFilter(isChecked)
    }

    override fun bindData(holder: GroupieViewHolder, data: Boolean?) {
        // A null or false value both leave the box unchecked.
        ItemFilterCheckboxBinding.bind(holder.itemView).cbFilterCheckBox.isChecked = data == true
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)
        ItemFilterCheckboxBinding.bind(holder.itemView).apply {
            // A tap anywhere on the row flips the checkbox, which then reaches updateFilter
            // through checkListener.
            root.setOnClickListener { cbFilterCheckBox.isChecked = !cbFilterCheckBox.isChecked }
            cbFilterCheckBox.setOnCheckedChangeListener(checkListener)
            tvFilterTitle.setText(titleResId)
        }
    }

    override fun getLayout() = R.layout.item_filter_checkbox

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        ItemFilterCheckboxBinding.bind(viewHolder.itemView).cbFilterCheckBox.apply {
            // The listener is detached first, so the reset to false below does not push false into
            // the view model for a recycled row.
            setOnCheckedChangeListener(null)
            isChecked = false
        }
    }
}
