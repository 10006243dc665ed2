/*
 * Search-query row in the filter list that shows the current query next to a search icon and
 * passes the current value to onQueryChanged when tapped. bind runs the base binding, then styles
 * the input with a hint, left padding and an icon. It then fills the input from the view model's
 * filterValue and sets the click listener. bindData only refreshes the text from a passed-in
 * value.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import android.annotation.SuppressLint

import androidx.annotation.LayoutRes

import ru.melrivel.app2.databinding.ItemFilterInputDisabledBinding

import ru.melrivel.app2.features.search.presentation.filter.items.query.QueryFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.query.QueryFilterViewModelImpl

import ru.melrivel.app2.R

class QueryFilterItem(
    filterId: Long,
    private val onQueryChanged: (String) -> Unit
) : BaseFilterItem<String, QueryFilterViewModel>(filterId) {

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_filter_input_disabled

    override val viewModel: QueryFilterViewModel by itemViewModel<QueryFilterViewModelImpl>()

    override fun bindData(holder: GroupieViewHolder, value: String?) {
        value as String?
        ItemFilterInputDisabledBinding.bind(holder.itemView).apply {
            // A null value is turned into an empty string, so the field is cleared.
            fieldInputFilter.setText(value ?: "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: GroupieViewHolder, position: Int) {
        super.bind(holder, position)

        ItemFilterInputDisabledBinding.bind(holder.itemView).apply {
            fieldInputFilter.apply {
                setHint(R.string.filter_query_hint)

                // Only the left padding is replaced by the dimension resource, while top, right
                // and bottom keep the view's current values.
                val left = context.resources.getDimensionPixelSize(R.dimen.filter_city_left_padding)
                compoundDrawablePadding =
                    context.resources.getDimensionPixelSize(R.dimen.filter_city_drawable_padding)
                setPadding(left, paddingTop, paddingRight, paddingBottom)

                // The icon goes on the left side, and the zeros mean no drawable on the top, right
                // or bottom.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_search, 0, 0, 0)
            }

            ItemFilterInputDisabledBinding.bind(holder.itemView).fieldInputFilter.setText(
                viewModel.filterValue.value ?: ""
            )

            // The callback gets the view model's value as read at tap time, or an empty string
            // when that value is null.
            fieldInputFilter.setOnClickListener {
                onQueryChanged(viewModel.filterValue.value ?: "")
            }
        }
    }
}
