package ru.melrivel.app2.shared.resume.ui.language

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import items.LanguageItem
import app.resume.languages.LanguageProficiencyPresenter
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragment
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentLanguageProficiencyBinding
import ui.decoration.IncludingOffsetDecoration
import ui.decoration.ListTypeLastDividerDecoration
import ui.decoration.ViewTypeListDecoration

/**
 * Hosts a two-row list, native language then foreign languages, in the order they are added to the
 * adapter; each row forwards clicks to the view model.
 */
abstract class BaseLanguageProficiencyFragment : BaseClosableInputFragment<LanguageProficiencyPresenter, FragmentLanguageProficiencyBinding>() {

    final override val layoutId: Int
        get() = R.layout.fragment_language_proficiency
    final override val binding by viewBinding(FragmentLanguageProficiencyBinding::bind)

    private val nativeItem by lazy {
        LanguageItem(R.string.language_proficiency_native_language, R.string.language_proficiency_enter_native_language, clickListener = { viewModel.onNativeLanguageClick() })
    }

    private val foreignItem by lazy {
        LanguageItem(R.string.language_proficiency_foreign_language, R.string.language_proficiency_enter_foreign_languages, clickListener = { viewModel.onForeignLanguagesClick() })
    }

    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            add(nativeItem)
            add(foreignItem)
        }
    }

    val mediumMargin by lazy { resources.getDimensionPixelSize(R.dimen.margin_medium) }

    private val dividerMargin by lazy { resources.getDimensionPixelSize(R.dimen.divider_height) }

    /**
     * Listeners are registered after super so the binding and view model are ready; result
     * listeners are set on every view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { viewModel.onSubmitButtonClick() }
        configureRecyclerView()
        initObservers()
        subscribeOnResultApi()
    }

    final override fun findToolbar(): Toolbar = binding.toolbar

    /**
     * All three decorations key on the item view type R.layout.item_language: the two divider
     * decorations skip language rows while the offset decoration applies only to them, so changing
     * the item layout id changes spacing and dividers together.
     */
    private fun configureRecyclerView() = with<RecyclerView, Unit>(binding.recyclerView) {
        adapter = groupAdapter
        addItemDecoration(
            ViewTypeListDecoration(
                offset = dividerMargin,
                dividerColor = ContextCompat.getColor(context, R.color.denim_divider),
                leftInset = mediumMargin,
                rightInset = mediumMargin,
                viewTypeIdsToSkip = listOf(R.layout.item_language)
            )
        )
        addItemDecoration(
            ListTypeLastDividerDecoration(
                offset = dividerMargin,
                dividerColor = ContextCompat.getColor(context, R.color.denim_divider),
                leftInset = mediumMargin,
                rightInset = mediumMargin,
                viewTypeIdsToSkip = listOf(R.layout.item_language)
            )
        )
        addItemDecoration(
            IncludingOffsetDecoration(
                topOffset = mediumMargin,
                bottomOffset = mediumMargin,
                leftOffset = mediumMargin,
                rightOffset = mediumMargin,
                viewTypeIdsToInclude = listOf(R.layout.item_language)
            )
        )
    }

    /**
     * Observers use viewLifecycleOwner so they detach when the view is destroyed; the lazily built
     * items and adapter outlive the view, so each new view re-binds the same item instances.
     */
    private fun initObservers() = with(viewModel) {
        foreignLanguagesText.observe(viewLifecycleOwner) { languages ->
            foreignItem.apply {
                // Setting valueName alone does not redraw the row; notifyChanged tells the adapter
                // to rebind this item.
                valueName = languages
                notifyChanged()
            }
        }
        nativeLanguageText.observe(viewLifecycleOwner) { nativeLanguage ->
            nativeItem.apply {
                valueName = nativeLanguage
                notifyChanged()
            }
        }
        // Content and progress bar are toggled as a pair, so exactly one of them is shown for any
        // loading value.
        loading.observe(viewLifecycleOwner) { isLoading ->
            binding.clContent.isGone = isLoading
            binding.pbLoading.isVisible = isLoading
        }
    }

    /**
     * The request keys and bundle keys here must match the strings the suggester fragments use
     * when setting their results; a mismatch silently drops the selection.
     */
    private fun subscribeOnResultApi() {
        // A missing or null list is ignored rather than passed on, so the view model never
        // receives a null selection.
        setFragmentResultListener("ForeignLanguageSuggesterFragment") { _, bundle ->
            bundle.getParcelableArrayList<Parcelable>("foreign_result")?.let { languages -> viewModel.onForeignLanguagesSelected(languages) }
        }

        setFragmentResultListener("NativeLanguageSuggesterFragment") { _, bundle ->
            bundle.getParcelable<NativeLanguage>("native_language")?.let { nativeLanguage -> viewModel.onNativeLanguageSelected(nativeLanguage) }
        }
    }
}
