/*
 * Builds the paged single-choose screen on the V2 layout. It wires the same input, list and
 * progress views and uses a placeholder view as the empty state. It also supplies a header item
 * titled from a string resource and adds horizontal padding to result rows. onViewCreated runs the
 * base setup first and then attaches the offset decoration to the newly created list.
 */
package ru.melrivel.app2.shared.suggester.ui.singlechoose

import com.xwray.groupie.Item
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestSingleChooseV2Binding
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import suggest3.SuggestHeaderItem
import ui.decoration.IncludingOffsetDecoration
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel

/**
 * Фрагмент для постраничного поиска с возможностью выбора одного значения из списка
 */
abstract class SingleChoosePagingSuggestFragmentV2<V : Any, VM : BasePagingSuggestFragmentViewModel<V>> : BasePagingSuggestFragment<V, VM, FragmentSuggestSingleChooseV2Binding>() {

    final override val binding: FragmentSuggestSingleChooseV2Binding by viewBinding(
        FragmentSuggestSingleChooseV2Binding::bind
    )

    final override fun getEditText(): EditText = binding.etSuggestInput
    final override fun getEmptyView(): AppCompatTextView? = binding.placeholder
    final override fun getRecyclerView(): RecyclerView = binding.rvSuggestResult

    /**
     * Unlike the other hooks this one is open, so a subclass may replace the header; getString
     * needs the fragment to be attached to a context.
     */
    override fun getInitialItems(): Item<*> {
        return SuggestHeaderItem(
            getString(R.string.header_suggest)
        )
    }

    final override fun onSuggestInitialLoadingChanged(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    final override val layoutId: Int get() {
        return R.layout.fragment_suggest_single_choose_v2
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Применить отступы в итемах списка.
        val offset: Int = resources.getDimensionPixelSize(R.dimen.suggest_left_offset)
        // The three layout ids act as view types, as in Groupie's default where an item's view
        // type is its layout. The same pixel offset goes to left and right; for example, a 16dp
        // dimen at density 2.0 gives 32 px per side. The decoration is added on each view creation
        // because each new view has its own RecyclerView.
        binding.rvSuggestResult.addItemDecoration(
            IncludingOffsetDecoration(
                viewTypes = listOf(
                    R.layout.item_suggest_result_v2,
                    R.layout.item_suggest_previous_v2,
                    R.layout.item_suggest_result_location_v2,
                ),
                left = offset,
                right = offset,
            )
        )
    }

}
