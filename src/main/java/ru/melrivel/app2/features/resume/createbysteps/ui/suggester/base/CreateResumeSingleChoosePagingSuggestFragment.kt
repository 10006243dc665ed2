/*
 * Shows a one-choice paging suggestion list for step-by-step resume creation and fixes the layout
 * and binding that all such screens share. The paging base gets its list and input field from this
 * binding. Its first-load callback goes through setLoading, which subclasses can override. After
 * the base's onViewCreated runs, setupToolbar sets navigate-up on the toolbar by default, and
 * subclasses can replace that.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.suggester.base

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeSingleChooseSuggestFragmentBinding
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment

abstract class CreateResumeSingleChoosePagingSuggestFragment<V : Any, VM : BasePagingSuggestFragmentViewModel<V>> :
    BasePagingSuggestFragment<V, VM, CreateResumeSingleChooseSuggestFragmentBinding>() {

    /**
     * Final, so every subclass inflates this layout, which the binding below expects.
     */
    final override val layoutId get() = R.layout.create_resume_single_choose_suggest_fragment

    /**
     * Binds to the view inflated from layoutId, so it is valid only while that view exists.
     */
    final override val binding by viewBinding(CreateResumeSingleChooseSuggestFragmentBinding::bind)

    open fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    /** The paging's first load shows as the screen's loading. */
    override fun onSuggestInitialLoadingChanged(isLoading: Boolean) = setLoading(isLoading)

    final override fun getRecyclerView(): RecyclerView = binding.rvSuggestResult
    final override fun getEditText(): EditText = binding.etSuggestInput
    /**
     * Null, so the base gets no empty-state view unless a subclass overrides this.
     */
    override fun getEmptyView(): AppCompatTextView? = null
    /**
     * The layout's bottom view (the paging base does not ask for one).
     */
    fun getBottomView(): View? = binding.bottomView

    open fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the toolbar listener is set once the base setup is done.
        setupToolbar()
    }
}
