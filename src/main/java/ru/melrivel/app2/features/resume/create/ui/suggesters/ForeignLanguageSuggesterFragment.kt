package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import fragmentresult.sendFragmentResult
import com.xwray.groupie.Item
import ru.melrivel.app2.components.models.language.Language as LanguageItem
import ru.melrivel.app2.features.resume.create.ui.suggesters.items.ForeignLanguageItem as LanguageSuggestItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.shared.resume.presentation.language.suggesters.foreignlanguage.ForeignLanguageSuggestFragmentViewModelImpl as ForeignLanguageSuggesterViewModel
import ru.melrivel.app2.shared.suggester.ui.multichoose.MultiChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult as SuggestData

class ForeignLanguageSuggesterFragment : MultiChooseSuggestFragment<LanguageItem, ForeignLanguageSuggesterViewModel>() {
    private var levelBottomSheet: LanguageLevelBottomSheet? = null

    private val navArgs: ForeignLanguageSuggesterFragmentArgs by navArgs()
    override val viewModel: ForeignLanguageSuggesterViewModel by viewModel {
        parametersOf(navArgs.selectedLanguages, navArgs.nativeLanguageId)
    }

    override fun createSuggestItem(data: SuggestData<LanguageItem>): Item<*> {
        return LanguageSuggestItem(data) {
            viewModel.onItemChecked(data.data)
            requireActivity().hideKeyboard()
        }
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.selectionEvent.observe(viewLifecycleOwner) { language ->
            if (levelBottomSheet?.isShowing != true) {
                levelBottomSheet =
                    LanguageLevelBottomSheet(
                        requireContext(),
                        language,
                        viewModel.levelsData.value,
                        onLevelSelected = { groupAdapter.notifyDataSetChanged() },
                    )

                levelBottomSheet?.show()
            }
        }

        viewModel.levelsData.observe(viewLifecycleOwner) { levels ->
            levelBottomSheet?.updateLevels(levels!!)
        }

        viewModel.resultEvent.observe(viewLifecycleOwner) { selected ->
            sendFragmentResult(
                bundleOf("foreign_result" to selected),
                this@ForeignLanguageSuggesterFragment,
                this@ForeignLanguageSuggesterFragment::class.java.simpleName,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)

        binding.suggest.etSuggestInput.hint = getString(R.string.foreign_language_hint)
        // Clears the layout hint so only the field's own hint is shown.
        binding.suggest.tilSuggestInput.hint = String()

        binding.btnApplyFilter.text = getString(R.string.save_txt)
    }
}
