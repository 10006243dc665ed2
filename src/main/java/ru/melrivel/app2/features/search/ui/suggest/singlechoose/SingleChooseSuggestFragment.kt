/*
 * Gives BaseSuggestFragment a concrete layout and view binding, and exposes the binding's input
 * field, result list and empty-state view through the base class's abstract properties. Once the
 * view exists, the base setup runs first, then the toolbar is tied to navigation.
 */
package ru.melrivel.app2.features.search.ui.suggest.singlechoose

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentSuggestSingleChooseBinding
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModel
import ru.melrivel.app2.features.search.ui.suggest.base.BaseSuggestFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

abstract class SingleChooseSuggestFragment<V : Any, VM : SingleChooseSuggestFragmentViewModel<V>>
    : BaseSuggestFragment<V, VM, FragmentSuggestSingleChooseBinding>() {

    override val layoutId: Int = R.layout.fragment_suggest_single_choose

    /**
     * The binding is built from the inflated layout_id view by the generated bind function.
     */
    override val binding: FragmentSuggestSingleChooseBinding by viewBind(FragmentSuggestSingleChooseBinding::bind)

    /**
     * These are getters, not stored fields, so each access reads the current binding rather than a
     * view captured earlier.
     */
    override val suggestInput: EditText
        get() = binding.etSuggestInput
    override val suggestResultList: RecyclerView
        get() = binding.rvSuggestResult
    override val suggestResultEmptyView: View
        get() = binding.tvSearchSuggestEmpty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Super is called first so the base class finishes its setup before the toolbar is wired.
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        with(binding) {
            with(binding.toolbar) {
                // This lets the navigation controller drive the toolbar's title and up button.
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                setupWithNavController(findNavController())
            }
        }
    }
}
