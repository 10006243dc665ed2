/*
 * Runs the screen for adding or editing one foreign language entry and its level. The view model
 * is built with an optional id taken from the navigation arguments. The fragment then observes the
 * view model's loading state, errors, added flag, existing entry and two dictionaries. Each
 * dictionary feeds an autocomplete dropdown, and a picked suggestion goes to the view model and
 * fills the field. The add button sends the raw text of both fields to insertLanguage. A returned
 * error marks the matching field, any edit clears that mark, and a true added flag navigates back.
 */
package ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguageLevel
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditForeignLanguageBinding
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cvforeignlanguage.item.ItemLanguageLevelAutocomplete
import ru.melrivel.app2.ui.screen.cvlanguages.item.ItemLanguageAutocomplete

class CvEditForeignLanguageFragment :
    BaseVMFragment<CvEditForeignLanguageFragmentViewModel, FragmentCvEditForeignLanguageBinding>() {

    /**
     * The same cap limits how many filtered suggestions both the language dropdown and the level
     * dropdown show.
     */
    private companion object {
        @Deprecated("")
        private const val MAX_FILTER_ITEMS_COUNT = 3
    }

    override val increaseScreenCountForRating = false

    override val binding by viewBind(FragmentCvEditForeignLanguageBinding::bind)
    override val viewModel: CvEditForeignLanguageFragmentViewModel by viewModel<CvEditForeignLanguageFragmentViewModelImpl> {
        // When arguments is null, Bundle.EMPTY lets fromBundle still run instead of failing on a
        // null bundle.
        val args = CvEditForeignLanguageFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)

        // A null id passes null to the view model, and any other id is passed as a Long.
        parametersOf(args.id?.toLong())
    }
    /**
     * Keeps the keyboard hidden when the screen opens, and resizes the window when the keyboard
     * does appear.
     */
    override val softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup functions are extensions on the binding, so they are called inside
        // with(binding).
        with(binding) {
            setupClickListeners()
            setupTextListeners()
        }
        setupObservers()
    }

    private fun FragmentCvEditForeignLanguageBinding.setupClickListeners() {
        buttonLanguageAdd.setOnClickListener {
            // Both fields are sent exactly as typed, even when no suggestion was picked, and
            // problems with them come back through the error LiveData.
            activity?.hideKeyboard()
            viewModel.insertLanguage(editTextLanguage.text.toString(),
                editTextLanguageLevel.text.toString())
        }
    }

    private fun FragmentCvEditForeignLanguageBinding.setupTextListeners() {
        // Done closes the dropdown and keyboard and returns true to consume the action; other
        // actions return false so the default handling still runs.
        editTextLanguage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editTextLanguage.dismissDropDown()
                editTextLanguage.hideKeyboard()
                true
            } else {
                false
            }
        }
        // Any edit clears the error text and red background that handleError set on the language
        // field.
        editTextLanguage.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)

                with(binding) {
                    textInputLanguage.isErrorEnabled = false
                    textInputLanguage.setBackgroundResource(R.drawable.edit_bg)
                }
            }
        })

        // Same Done handling as the language field, applied to the level field.
        editTextLanguageLevel.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editTextLanguageLevel.dismissDropDown()
                editTextLanguageLevel.hideKeyboard()
                true
            } else {
                false
            }
        }
        // Clears the level field's error state on any edit, the same way as for the language
        // field.
        editTextLanguageLevel.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)

                with(binding) {
                    textInputLanguageLevel.isErrorEnabled = false
                    textInputLanguageLevel.setBackgroundResource(R.drawable.edit_bg)
                }
            }
        })
    }

    private fun setupObservers() {
        with(viewModel) {
            isLoading().observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }

            error.observe(viewLifecycleOwner) {
                handleError(it)
            }

            isAdded.observe(viewLifecycleOwner) {
                onLanguageAdded(it)
            }

            // Fills both fields with the stored entry.
            languageData.observe(viewLifecycleOwner, ::onDataLoaded)

            // Null entries are dropped before items are built, and each new emission replaces the
            // field's adapter.
            languagesDictionaryData.observe(
                viewLifecycleOwner,
                { languages ->
                    with(binding) {
                        setupLanguageSuggestions(
                            editTextLanguage,
                            languages.filterNotNull(),
                            ::onLanguageSuggestionClicked)
                    }
                })

            languageLevelsDictionaryData.observe(viewLifecycleOwner,
                { languageLevels ->
                    with(binding) {
                        setupLanguageLevelSuggestions(
                            editTextLanguageLevel,
                            languageLevels.filterNotNull(),
                            ::onLanguageLevelSuggestionClicked)
                    }
                })
        }
    }

    /**
     * Wraps each dictionary entry in a clickable item, so that a tap on a row reaches onClick with
     * that entry.
     */
    private fun setupLanguageSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryLanguage>,
        onClick: (DataDictionaryLanguage) -> Unit
    ) {
        view.setAdapter(FilterableBaseRecyclerAdapter(
            inputItems = data.map { dataLevel ->
                ItemLanguageAutocomplete(dataLevel, onClick)
            },
            maxCount = MAX_FILTER_ITEMS_COUNT))
        // Tapping the field opens the dropdown without the user typing first.
        view.setOnClickListener { view.showDropDown() }
    }

    private fun onLanguageSuggestionClicked(dataDictionaryLanguage: DataDictionaryLanguage) {
        // The view model gets the picked entry first, and the setText that follows also triggers
        // the text watcher, which clears any error on the field.
        viewModel.setLanguage(dataDictionaryLanguage)
        with(binding.editTextLanguage) {
            setText(dataDictionaryLanguage.name)
            dismissDropDown()
            hideKeyboard()
        }
    }

    private fun setupLanguageLevelSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryLanguageLevel>,
        onClick: (DataDictionaryLanguageLevel) -> Unit
    ) {
        // Builds the level dropdown the same way as the language one, with the same item cap.
        view.setAdapter(FilterableBaseRecyclerAdapter(
            inputItems = data.map { dataLevel ->
                ItemLanguageLevelAutocomplete(dataLevel, onClick)
            },
            maxCount = MAX_FILTER_ITEMS_COUNT))
        view.setOnClickListener { view.showDropDown() }
    }

    private fun onLanguageLevelSuggestionClicked(dataDictionaryLanguageLevel: DataDictionaryLanguageLevel) {
        // Sends the picked level to the view model, then shows its name in the field and closes
        // the dropdown and keyboard.
        viewModel.setLanguageLevel(dataDictionaryLanguageLevel)
        with(binding.editTextLanguageLevel) {
            setText(dataDictionaryLanguageLevel.name)
            dismissDropDown()
            hideKeyboard()
        }
    }

    /**
     * While loading, the form and add button are hidden and only the progress indicator shows, so
     * the button cannot be pressed again mid-request.
     */
    private fun onLoadingChanged(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            content.hide()
            buttonLanguageAdd.hide()
            progress.show()
        } else {
            content.show()
            buttonLanguageAdd.show()
            progress.hide()
        }
    }

    private fun handleError(error: ErrorType?) = with(binding) {
        // Errors for other fields, and a null error, fall to the else branch and change nothing.
        when (error) {
            ErrorType.EMPTY_FOREIGN_LANGUAGE, ErrorType.WRONG_FOREIGN_LANGUAGE -> {
                textInputLanguage.error = getString(error.errorRes)
                textInputLanguage.setBackgroundResource(R.drawable.edit_err_bg)
            }
            ErrorType.EMPTY_FOREIGN_LANGUAGE_LEVEL, ErrorType.WRONG_FOREIGN_LANGUAGE_LEVEL -> {
                textInputLanguageLevel.error = getString(error.errorRes)
                textInputLanguageLevel.setBackgroundResource(R.drawable.edit_err_bg)
            }
            else -> Unit
        }
    }

    private fun onLanguageAdded(isAdded: Boolean) {
        // Only a true value leaves the screen; false keeps the user on the form.
        if (isAdded) {
            activity?.hideKeyboard()
            findNavController().navigateUp()
        }
    }

    private fun onDataLoaded(data: DataLanguage) {
        // Setting the text fires the text watchers, so any error shown on these fields is cleared
        // as well.
        binding.editTextLanguage.setText(data.name)
        binding.editTextLanguageLevel.setText(data.level)
    }

    /**
     * Layout resource that the base fragment uses for this screen.
     */
    override val layoutId: Int = R.layout.fragment_cv_edit_foreign_language
}
