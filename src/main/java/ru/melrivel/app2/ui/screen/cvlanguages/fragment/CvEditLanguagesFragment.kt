/*
 * Edits a CV's native language and lists its foreign languages, passing user actions to the view
 * model and drawing its LiveData. The native language field suggests entries from the language
 * dictionary. Picking one reports it to the view model and fills the field, while typing clears
 * any error shown on the field. Save and add-language both send the typed native language text to
 * the view model. Add-language then opens the foreign language editor with a null argument, while
 * tapping a listed language passes its id as a string. Every observer is bound to
 * viewLifecycleOwner; loading swaps content for a progress view, and a true isSaved navigates
 * back.
 */
package ru.melrivel.app2.ui.screen.cvlanguages.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryLanguage
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.ui.autocomplete.base.FilterableBaseRecyclerAdapter
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditLanguagesBinding
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cvlanguages.item.ItemForeignLanguage
import ru.melrivel.app2.ui.screen.cvlanguages.item.ItemLanguageAutocomplete

class CvEditLanguagesFragment : BaseVMFragment<CvEditLanguagesFragmentViewModel, FragmentCvEditLanguagesBinding>() {

    override val viewModel: CvEditLanguagesFragmentViewModel by viewModel<CvEditLanguagesFragmentViewModelImpl>()
    override val layoutId: Int
        get() = R.layout.fragment_cv_edit_languages

    /**
     * The keyboard starts hidden when the screen opens, and the window resizes instead of panning
     * once the keyboard appears.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    override val increaseScreenCountForRating: Boolean = false

    override val binding by viewBind(FragmentCvEditLanguagesBinding::bind)

    companion object {
        // Passed as the second argument of the FilterableBaseRecyclerAdapter built in
        // setupLanguageSuggestions.
        private const val MAX_FILTER_ITEMS_COUNT = 3
    }

    /**
     * Lazy, so one adapter is created per fragment instance and reattached in each onViewCreated.
     * It stays empty until foreignLanguages emits a list.
     */
    private val foreignLanguagesAdapter by lazy { BaseRecyclerAdapter(emptyList()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerViewForeignLanguages.adapter = foreignLanguagesAdapter
            editTextNativeLanguage.apply {
                // Returning true consumes the Done action so the default IME handling is skipped.
                // Any other action returns false and keeps its normal behaviour.
                setOnEditorActionListener { _, i, _ ->
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        dismissDropDown()
                        hideKeyboard()
                        true
                    } else {
                        false
                    }
                }
                addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        // Any edit undoes the error text and error background that the error
                        // observer sets.
                        textInputNativeLanguage.isErrorEnabled = false
                        textInputNativeLanguage.setBackgroundResource(R.drawable.edit_bg)
                    }
                })
            }
            buttonSave.setOnClickListener {
                binding.editTextNativeLanguage.hideKeyboard()
                viewModel.saveLanguages(editTextNativeLanguage.text.toString())
            }
            buttonAddLanguage.setOnClickListener {
                binding.editTextNativeLanguage.hideKeyboard()
                // checkNativeLanguage is called and navigation follows at once. The navigation
                // does not wait on, or depend on, any result of that check.
                viewModel.checkNativeLanguage(editTextNativeLanguage.text.toString())
                findNavController().safeNavigate(
                    CvEditLanguagesFragmentDirections.actionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(null)
                )
            }
        }

        with(viewModel) {
            isSaved.observe(viewLifecycleOwner, Observer {
                if (it) {
                    binding.editTextNativeLanguage.hideKeyboard()
                    findNavController().navigateUp()
                }
            })
            // Observed with viewLifecycleOwner, like the other observers, so this observer is
            // removed together with the view.
            apiV3Error.observe(
                viewLifecycleOwner,
                Observer { error ->
                    activity?.displayError(
                        error?.message ?: getString(ru.melrivel.app2.R.string.error_occurred)
                    )
                }
            )
            foreignLanguages.observe(viewLifecycleOwner, Observer {
                updateForeignLanguages(it)
            })
            nativeLanguage.observe(viewLifecycleOwner) {
                // A null emission leaves whatever the user has typed in place.
                if(it != null) {
                    binding.editTextNativeLanguage.setText(it.name)
                }
            }
            languagesDictionary.observe(viewLifecycleOwner, Observer {
                // Until the dictionary is non-null, no suggestion adapter is attached to the
                // field.
                if(it == null) return@Observer

                val autoCompleteEditText = binding.editTextNativeLanguage
                setupLanguageSuggestions(autoCompleteEditText, it, ::onLanguageSuggestionClicked)
            })
            isLoading.observe(viewLifecycleOwner, Observer { onLoadingChanged(it) })
            error.observe(viewLifecycleOwner) {
                // Only these two error types are shown on the native language field. Other values
                // of error are ignored by this observer.
                if (it == ErrorType.EMPTY_NATIVE_LANGUAGE || it == ErrorType.WRONG_NATIVE_LANGUAGE) {
                    with(binding.textInputNativeLanguage) {
                        error = getString(it.errorRes)
                        setBackgroundResource(R.drawable.edit_err_bg)
                    }
                }
            }
        }
    }

    private fun setupLanguageSuggestions(
        view: InstantAutoCompleteTextView,
        data: List<DataDictionaryLanguage>,
        onClick: (item: DataDictionaryLanguage) -> Unit
    ) {

        view.setAdapter(
            FilterableBaseRecyclerAdapter(
                data.map { ItemLanguageAutocomplete(it, onClick) },
                MAX_FILTER_ITEMS_COUNT
            )
        )
        // Tapping the field opens the suggestion list even before anything has been typed.
        view.setOnClickListener { view.showDropDown() }
    }

    private fun onLanguageSuggestionClicked(dataDictionaryLanguage: DataDictionaryLanguage) {
        // setText below fires the text watcher, so choosing a suggestion also clears any error
        // shown on the field.
        with(viewModel) { updateNativeLanguage(dataDictionaryLanguage) }
        binding.editTextNativeLanguage.apply {
            setText(dataDictionaryLanguage.name)
            dismissDropDown()
            hideKeyboard()
        }
    }

    private fun updateForeignLanguages(data: List<DataLanguage>?) {
        // A null list leaves the rows already shown unchanged.
        if(data == null) return
        foreignLanguagesAdapter.replaceElements(
            data.sortedBy { it.offerLanguageId }.map {
                ItemForeignLanguage(it, ::onItemClick, ::onDeleteClick)
            }
        )
        // The whole list is replaced, so every row is redrawn rather than updated one by one.
        foreignLanguagesAdapter.notifyDataSetChanged()
    }

    private fun onItemClick(id: Int?) {
        // Items without an id open nothing.
        if (id == null) return

        findNavController().safeNavigate(
            CvEditLanguagesFragmentDirections.actionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(id.toString())
        )
    }

    private fun onDeleteClick(id: Int?) {
        // Items without an id cannot be deleted from here.
        if (id == null) return

        viewModel.deleteForeignLanguage(id)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                content.hide()
                // constraintLayout3 is hidden together with content, so progress is the only one
                // of the three left visible while loading.
                constraintLayout3.hide()

                progress.show()
            } else {
                content.show()
                constraintLayout3.show()

                progress.hide()
            }
        }
    }
}
