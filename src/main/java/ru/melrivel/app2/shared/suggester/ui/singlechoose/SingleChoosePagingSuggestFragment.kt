package ru.melrivel.app2.shared.suggester.ui.singlechoose

import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestSingleChooseBinding
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import views.attachTo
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
abstract class SingleChoosePagingSuggestFragment<V, VM> : BasePagingSuggestFragment<V, VM, FragmentSuggestSingleChooseBinding>() {

    /**
     * The bind function must match the layout returned by getLayoutId, so the binding and the
     * inflated view always describe the same fragment_suggest_single_choose layout.
     */
    final override val binding: FragmentSuggestSingleChooseBinding by viewBinding(FragmentSuggestSingleChooseBinding::bind)

    final override val suggestInput: EditText
        get() = binding.etSuggestInput
    final override val placeholder: View?
        get() = binding.placeholder
    final override val resultList: RecyclerView
        get() = binding.rvSuggestResult

    /**
     * Final here: the progress view is the only loading indicator, and subclasses cannot redirect
     * it.
     */
    final override fun setLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    final override val layoutId: Int get() {
        return R.layout.fragment_suggest_single_choose
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Only delegates to the base setup; subclasses that override it must still call super so
        // input, list and placeholder get wired.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Ties the submit button to the fragment's lifecycle scope so its work stops with the
     * fragment.
     */
    override fun bindSubmitButton() {
        binding.submitButton.attachTo(
            lifecycleScope
        )
    }
}
