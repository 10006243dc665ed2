/*
 * Filter row that shows the excluded words as one comma-separated line of text and calls
 * clearAction when tapped. bind runs the base binding, then renders the view model's current
 * filterValue. bindData renders a value passed to it. Both go through the shared bindList helper.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView

import ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords.ExcludedWordFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords.ExcludedWordFilterViewModelImpl

import ru.melrivel.app2.R

class ExclusionWordsFilterItem(
    filterId: Long,
    private val clearAction: () -> Unit,
) : BaseFilterItem<List<String>, ExcludedWordFilterViewModel>(filterId) {

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_filter_excluded_words

    override val viewModel: ExcludedWordFilterViewModel by itemViewModel<ExcludedWordFilterViewModelImpl>()

    override fun bindData(holder: GroupieViewHolder, value: List<String>?) {
        value as List<String>?
        bindList(holder, value)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)

        bindList(holder, viewModel.filterValue.value)

        // The listener sits on the whole root view, so a tap anywhere on the row invokes
        // clearAction.
        holder.itemView.setOnClickListener {
            clearAction()
        }
    }

    companion object {
        @JvmStatic
        fun bindList(
            holder: GroupieViewHolder,
            list: List<String>?,
        ) {
            // The item's root view is the text view itself
            (holder.itemView as AppCompatTextView).apply {
                // For example, ["sales", "night"] shows "sales, night", and a null list sets null
                // text, which leaves the view empty.
                text = list?.joinToString(", ")
            }
        }
    }
}
