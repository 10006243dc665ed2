package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import fragmentresult.sendFragmentResult
import jm.i_2
import language.LanguageItem
import languageitems.LanguageSuggestItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.features.resume.create.presentation.suggesters.foreignlanguage.ForeignLanguageSuggesterViewModel
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChooseSuggestFragment
import suggest.SuggestData

class ForeignLanguageSuggesterFragment : MultiChooseSuggestFragment<LanguageItem, Any>() {
    private var levelBottomSheet: LanguageLevelBottomSheet? = null

    private val navArgs: LanguageSuggesterFragmentArgs by navArgs()
    private val viewModel: ForeignLanguageSuggesterViewModel by viewModel {
        parametersOf(navArgs.existedItems, navArgs.showPlaceholder)
    }

    override fun createSuggestItem(data: SuggestData<LanguageItem>): i_2 {
        return LanguageSuggestItem(data) {
            viewModel.onLanguageClick(data.value)
            requireActivity().hideKeyboard()
        }
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.showLanguageLevel.observe(viewLifecycleOwner) { language ->
            if (levelBottomSheet?.isShowing != true) {
                levelBottomSheet =
                    LanguageLevelBottomSheet(
                        requireContext(),
                        language,
                        viewModel.languageLevels.value,
                        onLevelSelected = { adapter.notifyDataSetChanged() },
                    )

                levelBottomSheet?.show()
            }
        }

        viewModel.languageLevels.observe(viewLifecycleOwner) { levels ->
            levelBottomSheet?.updateLevels(levels!!)
        }

        viewModel.selectedResult.observe(viewLifecycleOwner) { selected ->
            sendFragmentResult(
                bundleOf("foreign_result" to selected),
                this@ForeignLanguageSuggesterFragment,
                this@ForeignLanguageSuggesterFragment::class.java.simpleName,
            )
        }
    }

    override fun viewModel(): ForeignLanguageSuggesterViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)

        binding.searchInput.etSearch.hint = getString(R.string.foreign_language_hint)
        // Clears the layout hint so only the field's own hint is shown.
        binding.searchInput.tilSearch.hint = String()

        binding.btnSave.text = getString(R.string.save_txt)
    }
}
