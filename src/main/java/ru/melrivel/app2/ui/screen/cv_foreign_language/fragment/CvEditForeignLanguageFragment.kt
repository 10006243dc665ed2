/*
 * Edits one foreign-language entry of a CV through two autocomplete fields, one for the language
 * and one for its level. An optional id from the fragment arguments goes to a Koin-built view
 * model. Input reaches the view model in two ways: raw field text through insertLanguage when the
 * add button is pressed, and chosen dictionary entries through setLanguage and setLanguageLevel.
 * Results come back through observed streams for loading, per-field errors, prefill data,
 * dictionary lists and a flag that closes the screen. Typing in a field clears that field's error
 * state, so an error lasts only until the user edits again.
 */
package ru.melrivel.app2.ui.screen.cv_foreign_language.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.observe
import kotlinx.android.synthetic.main.fragment_cv_edit_foreign_language.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataDictionaryLanguage
import ru.melrivel.app2.components.models.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv_foreign_language.item.ItemLanguageLevelAutocomplete
import ru.melrivel.app2.ui.screen.cv_languages.item.ItemLanguageAutocomplete

class CvEditForeignLanguageFragment :
    ScreenOpenDetectorFragment<CvEditForeignLanguageFragmentViewModel>() {

    /**
     * Koin resolves the Impl with the id converted to Long, or null when there is no id. A
     * fragment without arguments falls back to Bundle.EMPTY rather than failing on a null bundle.
     */
    override val viewModel: CvEditForeignLanguageFragmentViewModel by viewModel<CvEditForeignLanguageFragmentViewModelImpl> {
        parametersOf(CvEditForeignLanguageFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).id?.toLong())
    }

    override val layoutId: Int = R.layout.fragment_cv_edit_foreign_language



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().editText_language.apply {
            // Done closes the suggestion popup and the keyboard, then returns true to consume the
            // action. Other actions return false so the default editor handling still runs.
            setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        dismissDropDown()
                        hideKeyboard()
                        true
                    }

                    else -> false
                }
            }

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    super.onTextChanged(s, start, before, count)

                    // The error observer sets two things, a message and an error background, so
                    // both are reset here on every text change.
                    requireView().textInput_language.isErrorEnabled = false
                    requireView().textInput_language.setBackgroundResource(R.drawable.edit_bg)
                }
            })
        }

        // Same wiring as the language field, but aimed at the level input and its own error state.
        requireView().editText_language_level.apply {
            setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        dismissDropDown()
                        hideKeyboard()
                        true
                    }

                    else -> false
                }
            }

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    super.onTextChanged(s, start, before, count)

                    requireView().textInput_language_level.isErrorEnabled = false
                    requireView().textInput_language_level.setBackgroundResource(R.drawable.edit_bg)
                }
            })
        }


        // The raw text of both fields is sent even if no suggestion was picked. Validation is left
        // to the view model, which answers through getError.
        requireView().button_language_add.setOnClickListener {
            activity?.hideKeyboard()
            viewModel.insertLanguage(
                requireView().editText_language.text.toString(),
                requireView().editText_language_level.text.toString(),
            )
        }

        viewModel.run {
            // Observers are tied to the view's lifecycle, so each one calls requireView() only
            // while the view exists.
            isLoading().observe(viewLifecycleOwner) { showLoading ->
                onLoadingChanged(showLoading)
            }

            // The four foreign-language error types each set the message from errorType.errorRes
            // and switch the matching input to the error background. Any other type is ignored on
            // this screen.
            getError().observe(viewLifecycleOwner) { errorType ->
                when (errorType) {
                    ErrorType.EMPTY_FOREIGN_LANGUAGE -> {
                        requireView().textInput_language.error =
                            getString(errorType.errorRes)
                        requireView().textInput_language.setBackgroundResource(R.drawable.edit_err_bg)
                    }
                    ErrorType.WRONG_FOREIGN_LANGUAGE -> {
                        requireView().textInput_language.error =
                            getString(errorType.errorRes)
                        requireView().textInput_language.setBackgroundResource(R.drawable.edit_err_bg)
                    }
                    ErrorType.EMPTY_FOREIGN_LANGUAGE_LEVEL -> {
                        requireView().textInput_language_level.error =
                            getString(errorType.errorRes)
                        requireView().textInput_language_level.setBackgroundResource(R.drawable.edit_err_bg)
                    }
                    ErrorType.WRONG_FOREIGN_LANGUAGE_LEVEL -> {
                        requireView().textInput_language_level.error =
                            getString(errorType.errorRes)
                        requireView().textInput_language_level.setBackgroundResource(R.drawable.edit_err_bg)
                    }
                    else -> {
                    }
                }
            }

            // Inside viewModel.run this call resolves to the view model's isAdded(), not
            // Fragment.isAdded(). A true value hides the keyboard and pops this screen; false does
            // nothing.
            isAdded().observe(viewLifecycleOwner) {
                if (it) {
                    activity?.hideKeyboard()
                    navController?.navigateUp()
                }
            }

            // setText fires the text watchers above, so prefilling also clears any error state on
            // both fields.
            getLanguageData().observe(viewLifecycleOwner) {
                requireView().editText_language.setText(it.name)
                requireView().editText_language_level.setText(it.level)

            }

            // Each emission builds a new adapter, replacing any earlier suggestion list for the
            // language field.
            getLanguagesDictionaryData().observe(viewLifecycleOwner) {

                requireView().editText_language.let { autocomplete ->
                    setupLanguageSuggestions(
                        view = autocomplete,
                        data = it,
                        onClick = this@CvEditForeignLanguageFragment::onLanguageSuggestionClicked
                    )
                }
            }

            getLanguageLevelsDictionaryData().observe(viewLifecycleOwner) {

                requireView().editText_language_level.let { autocomplete ->
                    setupLanguageLevelSuggestions(
                        view = autocomplete,
                        data = it,
                        onClick = this@CvEditForeignLanguageFragment::onLanguageLevelSuggestionClicked
                    )
                }
            }
        }
    }

    /**
     * Each dictionary entry is wrapped in an item that carries the click callback, so a tap
     * reaches the callback with the original entry. The click listener opens the dropdown even
     * before anything is typed.
     */
    private fun setupLanguageSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryLanguage>,
        onClick: (DataDictionaryLanguage) -> Unit
    ) {
        view.setAdapter(
            FilterableBaseRecyclerAdapter(
                data.map { dicItem ->
                    ItemLanguageAutocomplete(
                        dicItem,
                        onClick,
                    )
                },
                3
            )
        )
        view.setOnClickListener {
            view.showDropDown()
        }
    }

    /**
     * The view model is told the chosen entry before the field text is replaced. The setText call
     * then also triggers the watcher that clears the language error.
     */
    private fun onLanguageSuggestionClicked(dictionaryItem: DataDictionaryLanguage) {
        viewModel.setLanguage(dictionaryItem)
        requireView().editText_language.run {
            setText(dictionaryItem.name)
            dismissDropDown()
            hideKeyboard()
        }
    }

    /**
     * Mirrors setupLanguageSuggestions for level entries, with the same adapter argument of 3.
     */
    private fun setupLanguageLevelSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryLanguageLevel>,
        onClick: (DataDictionaryLanguageLevel) -> Unit
    ) {
        view.setAdapter(
            FilterableBaseRecyclerAdapter(
                data.map { dicItem ->
                    ItemLanguageLevelAutocomplete(
                        dicItem,
                        onClick,
                    )
                },
                3
            )
        )
        view.setOnClickListener {
            view.showDropDown()
        }
    }

    /**
     * The field shows the level entry's name. The prefill path instead writes the level property
     * of the language data into this field.
     */
    private fun onLanguageLevelSuggestionClicked(dictionaryItem: DataDictionaryLanguageLevel) {
        viewModel.setLanguageLevel(dictionaryItem)
        requireView().editText_language_level.run {
            setText(dictionaryItem.name)
            dismissDropDown()
            hideKeyboard()
        }
    }

    /**
     * While loading, the content and the add button are hidden, so no second insert can start
     * until loading ends.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().content.hide()
            requireView().button_language_add.hide()
            requireView().progress.show()
        } else {
            requireView().content.show()
            requireView().button_language_add.show()
            requireView().progress.hide()
        }
    }
}
