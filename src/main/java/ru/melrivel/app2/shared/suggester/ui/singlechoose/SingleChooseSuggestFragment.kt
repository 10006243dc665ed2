/*
 * Non-paged counterpart of the single-choose screen. It binds the same layout as the paging
 * version and hands its input, empty-state text, list and progress view to the single-list base
 * fragment. Loading is reported through setLoading rather than through a paging initial-load
 * callback.
 */
package ru.melrivel.app2.shared.suggester.ui.singlechoose

import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestSingleChooseBinding
import suggester.SingleListSuggestFragmentViewModel
import androidx.appcompat.widget.AppCompatTextView
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.ui.base.BaseSingleListSuggestFragment

/**
 * Фрагмент для выбора одного значения из списка
 */
abstract class SingleChooseSuggestFragment<V : Any, VM : SingleListSuggestFragmentViewModel<V>> : BaseSingleListSuggestFragment<V, VM, FragmentSuggestSingleChooseBinding>() {

    /**
     * This binding must match the layout named by layoutId, because bind fails when the view lacks
     * the expected ids.
     */
    final override val binding: FragmentSuggestSingleChooseBinding by viewBinding(FragmentSuggestSingleChooseBinding::bind)

    final override fun getEditText(): EditText = binding.etSuggestInput
    final override fun getEmptyView(): AppCompatTextView? = binding.tvSearchSuggestEmpty
    final override fun getRecyclerView(): RecyclerView = binding.rvSuggestResult

    /**
     * Left open, so a subclass can change how loading is shown; true makes the progress view
     * visible, false sets it to GONE.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    final override val layoutId: Int get() {
        return R.layout.fragment_suggest_single_choose
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
