package ru.melrivel.app2.shared.suggester.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import suggester.SingleListSuggestFragmentViewModel

/**
 * A suggest screen with one result list, the base that SearchSuggestFragment extends (as
 * BaseSingleListSuggestFragment; the tree's file of that name is another version, generic over its
 * view model and binding): the typed query goes to the view model, whose results fill [resultList]
 * through [createSuggestItem]; [setLoading] follows the search and [emptyView] shows when a
 * non-blank query found nothing.
 */
abstract class SingleListSuggestFragment : Fragment() {

    abstract val binding: ViewBinding

    abstract val getSearchEditText: EditText

    abstract val emptyView: View

    abstract val resultList: RecyclerView

    private val adapter = GroupAdapter<GroupieViewHolder>()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getSuggestViewModel(): SingleListSuggestFragmentViewModel<*>

    abstract fun createSuggestItem(data: SuggestResult<*>): Item<*>

    open fun setLoading(isLoading: Boolean) {}

    /**
     * Whether the user may type a query of their own into the search field.
     */
    open fun isSearchEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getSuggestViewModel()
        resultList.adapter = adapter
        with(getSearchEditText) {
            isEnabled = isSearchEnabled()
            // The saved query is shown before the watcher is added, so it is not sent back as an edit.
            setText(viewModel.suggestTextLiveData.value)
            setSelection(text.length)
            doAfterTextChanged { viewModel.onQueryChanged(it?.toString()) }
        }
        viewModel.suggestResultSource.observe(viewLifecycleOwner) { results ->
            adapter.update(results.map { createSuggestItem(it) })
        }
        viewModel.noResultsState.observe(viewLifecycleOwner) { setLoading(it) }
        viewModel.resultEmptyMediator.observe(viewLifecycleOwner) { emptyView.isVisible = it }
    }
}
