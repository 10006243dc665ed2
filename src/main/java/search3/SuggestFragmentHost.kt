/*
 * Base fragment for suggestion screens built around a search EditText and a RecyclerView fed by a
 * GroupAdapter. In onViewCreated it restores the view model's query into the field, attaches the
 * text watcher and the Done-key listener, and then calls loadData once the adapter is attached.
 * Text edits flow to viewModel.onSearchTextChanged, Done flows through SearchEditorActionListener,
 * and onResume re-syncs the field with viewModel.query. The lifecycle overrides are final, so
 * subclasses customise behaviour only through the open hooks and the abstract views.
 */
package search3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import keyboard.hideKeyboard
import com.xwray.groupie.GroupAdapter
import recycler.ListItem
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import search.SuggestResult
import suggest.MultiChooseSecondaryClickListener
import ui.UiHelper
import ui.ViewUtils
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

abstract class SuggestFragmentHost<R, VM : MultiChooseSecondaryClickListener<R>, VB : ViewBinding> : BaseVMFragment<VM, VB>() {

    val adapter = GroupAdapter<GroupieViewHolder>()

    final override val isSearchable: Boolean = false

    open val isEnterKeySubmit: Boolean = false

    val focusOnStart: Boolean = true

    /**
     * Defaults to focusOnStart, which is true; subclasses override this to skip the initial focus
     * and keyboard.
     */
    open val isFocusRequested: Boolean
        get() = focusOnStart

    override val isPagingEnabled: Boolean = false

    abstract val recyclerView: RecyclerView

    abstract val headerView: View

    abstract val editText: EditText

    open val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is forwarded as null rather than an empty string.
            viewModel.onSearchTextChanged(sequence?.toString())
        }

        override fun afterTextChanged(p0: Editable?) = Unit
    }

    abstract fun loadData()

    open fun onQueryChanged(query: String?) = Unit

    open fun onItemLoaded(item: R?) = Unit

    abstract fun createDelegate(result: SuggestResult<R>): ListItem<*>

    /**
     * Detaching the adapter, the layout manager and the editor listener before super stops these
     * fragment-owned objects from holding on to the destroyed view hierarchy.
     */
    final override fun onDestroyView() {
        recyclerView.adapter = null
        recyclerView.layoutManager = null
        editText.setOnEditorActionListener(null)
        super.onDestroyView()
    }

    final override fun onPause() {
        view.hideKeyboard()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val query = viewModel.query.value
        // Only differing text is rewritten; setText here fires the attached watcher, so the view
        // model hears the restored query once.
        if (editText.text.toString() != query) {
            editText.setText(query)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editText.apply {
            UiHelper.applyToViews(this)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(SearchEditorActionListener(this@SuggestFragmentHost, this))
            // The watcher is removed before setText so restoring the query is not reported as a
            // user edit, and removing first also prevents registering it twice.
            removeTextChangedListener(textWatcher)
            val query = viewModel.query.value
            setText(query)
            // Puts the cursor at the end, for example 3 for "abc", or 0 for a null query.
            setSelection(query?.length ?: 0)
            addTextChangedListener(textWatcher)
            if (isFocusRequested) {
                requestFocus()
                // Posted so the keyboard is requested after the view is attached and focused.
                post { ViewUtils.showKeyboard(this) }
            }
            setOnClickListener { viewModel.onSearchClicked() }
        }

        recyclerView.adapter = adapter
        // Runs after the adapter is set, so items loaded by subclasses have somewhere to go.
        loadData()
    }
}
