/*
 * Lets the user edit a CV's native language and its list of foreign languages. A Koin-provided
 * view model supplies LiveData for the native language, the language dictionary, the
 * foreign-language list, loading, saved state and errors. onViewCreated binds each of these to the
 * views through observers tied to viewLifecycleOwner. User input goes back to the view model as
 * calls: picking a suggestion calls updateNativeLanguage, the save button sends the typed text to
 * saveLanguages, and the add button calls checkNativeLanguage and then opens the foreign-language
 * editor. A true saved signal closes the screen with navigateUp.
 */
package ru.melrivel.app2.ui.screen.cv_languages.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv_languages.item.ItemForeignLanguage
import ru.melrivel.app2.ui.screen.cv_languages.item.ItemLanguageAutocomplete

class CvEditLanguagesFragment : ScreenOpenDetectorFragment<CvEditLanguagesFragmentViewModel>() {

    /**
     * Koin resolves the concrete implementation, and the viewModel getter below exposes it as the
     * interface type the base fragment is parameterised with.
     */
    private val viewModelImpl by viewModel<CvEditLanguagesFragmentViewModelImpl>()

    /**
     * Created once per fragment instance and attached again to the RecyclerView on every
     * onViewCreated; it stays empty until foreignLanguages emits a non-null list.
     */
    private val foreignLanguagesAdapter by lazy {
        BaseRecyclerAdapter<ItemForeignLanguage>(emptyList())
    }

    override val layoutId: Int = R.layout.fragment_cv_edit_languages

    override val viewModel: CvEditLanguagesFragmentViewModel get() {
        return viewModelImpl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView_foreign_languages).adapter = foreignLanguagesAdapter

        // The Done key closes both the suggestion dropdown and the keyboard and returns true to
        // consume the event; every other action returns false so default handling still runs.
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).let { editText ->
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.dismissDropDown()
                    editText.hideKeyboard()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language)
            .addTextChangedListener(
                object : SimpleTextWatcher() {
                    // Any text change clears the error text and red background that the error
                    // observer sets, so an old error disappears as soon as the field is edited.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(s, start, before, count)
                        requireView().findViewById<TextInputLayout>(R.id.textInput_native_language).isErrorEnabled = false
                        requireView().findViewById<TextInputLayout>(R.id.textInput_native_language).setBackgroundResource(R.drawable.edit_bg)
                    }
                }
            )

        requireView().findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).hideKeyboard()
            // The raw field text is sent, not the chosen dictionary entry; the error observer
            // below shows EMPTY_NATIVE_LANGUAGE and WRONG_NATIVE_LANGUAGE on this field.
            viewModel.saveLanguages(requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).text.toString())
        }
        requireView().findViewById<MaterialButton>(R.id.button_add_language).setOnClickListener {
            requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).hideKeyboard()
            // Navigation follows straight after this call, whatever the check reports, and passes
            // a null argument, whereas onItemClick passes an item's id as a string.
            viewModel.checkNativeLanguage(requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).text.toString())
            (navController)?.navigate(
                CvEditLanguagesFragmentDirections.actionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(
                    null
                )
            )
        }

        // Only a true value closes the screen; false emissions do nothing.
        viewModel.isSaved().observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).hideKeyboard()
                navController?.navigateUp()
            }
        })

        viewModel.apiV3Error.observe(viewLifecycleOwner, Observer {
            (activity)?.run {
                // Falls back to the generic error string when the error or its message is null.
                val text = it?.message ?: getString(R.string.error_occurred)
                displayError(text)
            }
        })

        viewModel.foreignLanguages.observe(viewLifecycleOwner, Observer {
            updateForeignLanguages(it)
        })

        // Null emissions leave whatever text the field already holds.
        viewModel.nativeLanguage.observe(viewLifecycleOwner, Observer {
            it?.let {
                requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language).setText(it.name)
            }
        })

        // Each non-null dictionary emission builds a new adapter and replaces the previous
        // suggestions.
        viewModel.languagesDictionary.observe(viewLifecycleOwner, Observer {
            it?.let {
                setupLanguageSuggestions(
                    requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language),
                    it,
                    ::onLanguageSuggestionClicked
                )
            }
        })

        viewModel.isLoading().observe(viewLifecycleOwner, Observer {
            onLoadingChanged(it)
        })

        // Only the two native-language errors are rendered; every other ErrorType is ignored here.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    ErrorType.EMPTY_NATIVE_LANGUAGE,
                    ErrorType.WRONG_NATIVE_LANGUAGE -> {
                        val layout = requireView().findViewById<TextInputLayout>(R.id.textInput_native_language)
                        layout.error = getString(it.errorRes)
                        layout.setBackgroundResource(R.drawable.edit_err_bg)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun setupLanguageSuggestions(editText: InstantAutoCompleteTextView, data: List<DataDictionaryLanguage>, onSuggestionClickListener: (DataDictionaryLanguage) -> Unit) {
        val adapter = FilterableBaseRecyclerAdapter(data.map { ItemLanguageAutocomplete(it, onSuggestionClickListener) }, 3)
        editText.setAdapter(adapter)
        // A tap opens the dropdown without the user typing first.
        editText.setOnClickListener {
            editText.showDropDown()
        }
    }

    /**
     * The view model is updated before the text is set; setText fires the text watcher, which also
     * clears any error shown on the field.
     */
    fun onLanguageSuggestionClicked(lang : DataDictionaryLanguage) {
        viewModel.updateNativeLanguage(lang)
        val editText = requireView().findViewById<InstantAutoCompleteTextView>(R.id.editText_native_language)
        editText.setText(lang.name)
        editText.dismissDropDown()
        editText.hideKeyboard()
    }

    private fun updateForeignLanguages(data: List<DataLanguage>?) {
        // A null list leaves the adapter unchanged. Items are sorted ascending by offerLanguageId,
        // so ids 7, 2 and 5 are shown as 2, 5 and 7.
        data?.let { unorderedData ->
            unorderedData.sortedBy { it.offerLanguageId }
                .map { ItemForeignLanguage(it, ::onItemClick, ::onDeleteClick) }
                .let { foreignLanguagesAdapter.replaceElements(it) }
            // The whole list is replaced, so every row is redrawn rather than diffed.
            foreignLanguagesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Items with a null id cannot be opened; otherwise the id goes to the editor as a string.
     */
    private fun onItemClick(id: Int?) {
        id?.let {
            (navController)?.navigate(
                CvEditLanguagesFragmentDirections.actionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(
                    it.toString()
                )
            )
        }
    }

    /**
     * A null id is ignored; otherwise deletion is handed to the view model.
     */
    private fun onDeleteClick(id: Int?) {
        id?.let {
            viewModel.deleteForeignLanguage(it)
        }
    }

    /**
     * While loading, the content group and constraintLayout3 are hidden and only the progress bar
     * is visible; a false value reverses all three.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<Group>(R.id.content).hide()
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayout3).hide()
            requireView().findViewById<ProgressBar>(R.id.progress).show()
        } else {
            requireView().findViewById<Group>(R.id.content).show()
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayout3).show()
            requireView().findViewById<ProgressBar>(R.id.progress).hide()
        }
    }
}
