/*
 * Binds the single-choose suggest layout for a paged suggest screen. Its input field, empty-state
 * text, result list and progress view go to the paging base fragment through final overrides, so
 * subclasses add only type parameters and a view model. The binding is built from the fragment's
 * view, so layoutId and the binding class must name the same layout.
 */
package ru.melrivel.app2.shared.suggester.ui.singlechoose

import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestSingleChooseBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.AppCompatTextView
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment

/**
 * Фрагмент для постраничного поиска с возможностью выбора одного значения из списка
 */
abstract class SingleChoosePagingSuggestFragment<V : Any, VM : BasePagingSuggestFragmentViewModel<V>> : BasePagingSuggestFragment<V, VM, FragmentSuggestSingleChooseBinding>() {

    /**
     * bind throws when the view lacks the layout's ids, so this binding must stay in step with
     * layoutId.
     */
    final override val binding: FragmentSuggestSingleChooseBinding by viewBinding(FragmentSuggestSingleChooseBinding::bind)

    final override fun getEditText(): EditText = binding.etSuggestInput
    final override fun getEmptyView(): AppCompatTextView? = binding.tvSearchSuggestEmpty
    final override fun getRecyclerView(): RecyclerView = binding.rvSuggestResult

    final override fun onSuggestInitialLoadingChanged(isLoading: Boolean) {
        // True shows the progress view; false sets it to GONE, so it takes no space.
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
