package ru.melrivel.app2.features.search.ui.items.filter

import android.widget.CompoundButton
import androidx.annotation.StringRes
import p00.FilterViewModel
import ru.melrivel.app2.R
import tm.FilterCheckboxBinding
import recycler.ItemHolder as ViewHolder

/**
 * Параметризованные данные - чекбоксчекд или нет
 */
abstract class BaseCheckboxFilterItem<VM : FilterViewModel<Boolean>>(id: Long) :
    BaseFilterItem<Boolean, VM>(id) {

    @StringRes
    protected abstract val titleResId: Int

    /**
     * Held in one field so unbind can detach it before resetting the box, which would otherwise
     * save false.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.save(isChecked)
    }

    override fun bindData(holder: ViewHolder, data: Boolean?) {
        FilterCheckboxBinding.bind(holder.itemView).checkBox.isChecked = data == true
    }

    override fun bind(holder: ViewHolder, position: Int) {
        super.bind(holder, position)
        FilterCheckboxBinding.bind(holder.itemView).apply {
            // A tap on the row toggles the box, and that goes through checkListener into the view
            // model.
            container.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
            checkBox.setOnCheckedChangeListener(checkListener)
            title.setText(titleResId)
        }
    }

    override fun getLayoutId() = R.layout.item_filter_checkbox

    override fun unbind(viewHolder: ViewHolder) {
        super.unbind(viewHolder)
        // The listener is removed first so that clearing the box is not saved as the user's
        // choice.
        FilterCheckboxBinding.bind(viewHolder.itemView).checkBox.apply {
            setOnCheckedChangeListener(null)
            isChecked = false
        }
    }
}
