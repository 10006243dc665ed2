/*
 * Shows a two-row list for picking a native language and foreign languages, with each subclass
 * supplying the view model that does the work. onViewCreated tells the view model the page is
 * shown, wires the save button and toolbar arrow to navigateBack, then sets up the list, the
 * observers and the result listeners. Row taps call into the view model, the view model's LiveData
 * pushes text back into the same row objects, and results from the suggester screens are handed
 * back to the view model.
 */
package ru.melrivel.app2.shared.resume.ui.language

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesDividerDecoration
import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesInsetDecoration
import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesLastDividerDecoration
import ru.melrivel.app2.features.resume.create.databinding.FragmentLanguageProficiencyBinding
import ru.melrivel.app2.features.resume.create.ui.lists.items.LanguageProficiencyItem
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.presentation.language.BaseLanguageProficiencyViewModel

abstract class BaseLanguageProficiencyFragment : BaseFragment<FragmentLanguageProficiencyBinding>() {

    final override val layoutId: Int
        get() = R.layout.fragment_language_proficiency
    final override val binding by viewBinding(FragmentLanguageProficiencyBinding::bind)

    /**
     * Called anew at every use, including inside row click lambdas, observers and result
     * listeners.
     */
    abstract fun getViewModel(): BaseLanguageProficiencyViewModel

    /**
     * Lazy, so the adapter and the observer share this one row object; the language starts as null
     * until the observer sets it.
     */
    private val nativeItem by lazy {
        LanguageProficiencyItem(R.string.language_proficiency_native_language, R.string.language_proficiency_enter_native_language, null) { getViewModel().onNativeLanguageClick() }
    }

    private val foreignItem by lazy {
        // Tapping the foreign row calls onLanguagesNextClicked, not a foreign-specific handler.
        LanguageProficiencyItem(R.string.language_proficiency_foreign_language, R.string.language_proficiency_enter_foreign_languages, null) { getViewModel().onLanguagesNextClicked() }
    }

    /**
     * Insertion order fixes display order: native row first, foreign row second.
     */
    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            add(nativeItem)
            add(foreignItem)
        }
    }

    val mediumMargin by lazy { resources.getDimensionPixelSize(R.dimen.margin_medium) }

    private val dividerMargin by lazy { resources.getDimensionPixelSize(R.dimen.divider_size) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are registered, so anything it posts reaches them only if the
        // LiveData keeps its last value.
        getViewModel().onShowPage()
        // Each pick is saved as it comes back, so the button and the toolbar's arrow leave the screen
        binding.btnSave.setOnClickListener { getViewModel().navigateBack() }
        binding.toolbar.setNavigationOnClickListener { getViewModel().navigateBack() }
        configureRecyclerView()
        initObservers()
        subscribeOnResultApi()
    }

    /**
     * All three decorations key on the row view type R.layout.item_additional_item, as the
     * resume's language screen has them.
     */
    private fun configureRecyclerView() = with(binding.rvContent) {
        adapter = groupAdapter
        addItemDecoration(
            ViewTypesDividerDecoration(
                dividerHeight = dividerMargin,
                dividerColor = ContextCompat.getColor(context, R.color.blue_very_light_gray),
                viewTypes = listOf(R.layout.item_additional_item),
                leftInset = mediumMargin,
                rightInset = mediumMargin
            )
        )
        addItemDecoration(
            ViewTypesLastDividerDecoration(
                dividerHeight = dividerMargin,
                dividerColor = ContextCompat.getColor(context, R.color.blue_very_light_gray),
                viewTypes = listOf(R.layout.item_additional_item),
                leftInset = mediumMargin,
                rightInset = mediumMargin
            )
        )
        addItemDecoration(
            ViewTypesInsetDecoration(
                viewTypes = listOf(R.layout.item_additional_item),
                left = mediumMargin,
                top = mediumMargin,
                right = mediumMargin,
                bottom = mediumMargin
            )
        )
    }

    /**
     * Inside this block, foreignLanguagesText, nativeLanguageState and isLoading() resolve against
     * the view model.
     */
    private fun initObservers() = with(getViewModel()) {
        foreignLanguagesText.observe(viewLifecycleOwner) { languages ->
            foreignItem.apply {
                // Setting the value alone does not redraw the row; notifyChanged tells the adapter
                // to rebind this item.
                language = languages
                notifyChanged()
            }
        }
        // Same rebind pattern as the foreign row, applied to the native row.
        nativeLanguageState.observe(viewLifecycleOwner) { nativeLanguage ->
            nativeItem.apply {
                language = nativeLanguage
                notifyChanged()
            }
        }
        // true hides the content and shows the progress bar; false does the reverse, so exactly
        // one of the two is visible.
        isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.clContent.isGone = isLoading
            binding.pbLoading.isVisible = isLoading
        }
    }

    /**
     * The request keys and bundle keys here must match the ones the suggester screens use when
     * setting their results, or these listeners never fire.
     */
    private fun subscribeOnResultApi() {
        // A missing or null "foreign_result" list is skipped, so the view model's foreign
        // languages stay unchanged.
        setFragmentResultListener("ForeignLanguageSuggesterFragment") { _, bundle ->
            bundle.getParcelableArrayList<ForeignLanguage>("foreign_result")?.let { languages -> getViewModel().onForeignLanguagesChanged(languages) }
        }

        // Likewise, a bundle without "native_language" leaves the native language untouched.
        setFragmentResultListener("NativeLanguageSuggesterFragment") { _, bundle ->
            bundle.getParcelable<NativeLanguage>("native_language")?.let { nativeLanguage -> getViewModel().onNativeLanguageChanged(nativeLanguage) }
        }
    }
}
