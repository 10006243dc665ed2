/*
 * Builds the non-paged single-choose screen on the V2 layout. The single-list base fragment
 * receives the input field, a placeholder as the empty state, the result list, the progress view
 * and a header item. Every override except onViewCreated is final, so subclasses supply only types
 * and a view model. onViewCreated calls the base setup first and then adds horizontal row padding.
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
import ru.melrivel.app2.shared.suggester.ui.base.BaseSingleListSuggestFragment
import suggester.SingleListSuggestFragmentViewModel

/**
 * Фрагмент для выбора одного значения из списка
 */
abstract class SingleChooseSuggestFragmentV2<V : Any, VM : SingleListSuggestFragmentViewModel<V>> : BaseSingleListSuggestFragment<V, VM, FragmentSuggestSingleChooseV2Binding>() {

    final override val binding: FragmentSuggestSingleChooseV2Binding by viewBinding(
        FragmentSuggestSingleChooseV2Binding::bind
    )

    final override fun getEditText(): EditText = binding.etSuggestInput
    final override fun getEmptyView(): AppCompatTextView? = binding.placeholder
    final override fun getRecyclerView(): RecyclerView = binding.rvSuggestResult

    /**
     * Final here, unlike in the paged V2 fragment, so every screen of this type shows the header
     * built from the header_suggest string.
     */
    final override fun getInitialItems(): Item<*> {
            return SuggestHeaderItem(
                getString(R.string.header_suggest)
            )
        }

    final override fun setLoading(isLoading: Boolean) {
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
        // The padding is limited by view type, with layout ids used as Groupie does by default,
        // and both sides get the same pixel value. Adding the decoration here ties it to this
        // view's RecyclerView, which is recreated together with the view.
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
