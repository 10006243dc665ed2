package ru.melrivel.app2.features.resume.createbysteps.ui.suggester.base

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import navigation.Navigable
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeSingleChooseSuggestFragmentBinding
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment

/**
 * Shared base for the single-choice resume suggesters; it fixes the layout and the views the
 * paging base works with, so subclasses only supply the view model and row items.
 */
abstract class CreateResumeSingleChoosePagingSuggestFragment<V : Any, VM : Navigable> :
    BasePagingSuggestFragment<V, VM, CreateResumeSingleChooseSuggestFragmentBinding>() {

    final override fun getLayoutRes() = R.layout.create_resume_single_choose_suggest_fragment

    /**
     * Bound from the layout returned above; the two must change together or the binding will not
     * match the inflated view.
     */
    final override val binding by viewBinding(CreateResumeSingleChooseSuggestFragmentBinding::bind)

    override fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    final override fun getResultList(): RecyclerView = binding.rvSuggestResult
    final override fun getSuggestInput(): EditText = binding.etSuggestInput
    /**
     * Nullable in the base contract, but this layout always provides a bottom view.
     */
    final override fun getBottomView(): View? = binding.bottomView

    override fun setupToolbar() {
        binding.toolbar.setupToolbar(findNavController())
    }
}
