/*
 * Drives an abstract screen where the user sets a native language and foreign languages. The
 * screen has a two-row list, a save button and a loading indicator, all backed by the language
 * proficiency contract exposed as wrapper. Row clicks and the save button call wrapper. In the
 * other direction, wrapper's LiveData streams rewrite the row texts and switch between content and
 * progress. Languages chosen on the suggester screens come back as fragment results, are unpacked
 * from the Bundle and are passed to wrapper.
 */
package ru.melrivel.app2.features.resume.create.ui.language.proficiency

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import decorations.ElementAdditionalItemDecoration
import decorations.ItemDecorationMargin
import decorations.SpacingItemDecoration
import items.GeneralWithClearItem
import languageproficiency.LanguageProficiencyContract
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.features.resume.create.databinding.FragmentLanguageProficiencyBinding
import ru.melrivel.app2.shared.core.ui.input.BaseInputFragment

/**
 * Abstract, so concrete screens subclass it; the type arguments tie the base input fragment to
 * this contract and to this layout's binding.
 */
internal abstract class BaseLanguageProficiencyFragment :
    BaseInputFragment<LanguageProficiencyContract, FragmentLanguageProficiencyBinding>() {

    override val binding: FragmentLanguageProficiencyBinding by viewBinding(FragmentLanguageProficiencyBinding::bind)

    /**
     * Lazy, so the adapter and both items are built on first use in onViewCreated; the order of
     * add calls puts native in the first row and foreign in the second.
     */
    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            add(nativeItem)
            add(foreignItem)
        }
    }

    /**
     * The click lambda calls wrapper only when the row is tapped, so wrapper is not touched while
     * the item is constructed.
     */
    private val nativeItem by lazy {
        GeneralWithClearItem(
            nameResId = R.string.resume_language_proficiency_native,
            hintResId = R.string.resume_language_proficiency_native_empty
        ) { wrapper.onNativeLanguageClick() }
    }
    private val foreignItem by lazy {
        GeneralWithClearItem(
            nameResId = R.string.resume_language_proficiency_foreign,
            hintResId = R.string.resume_language_proficiency_foreign_empty
        ) { wrapper.onForeignLanguagesClick() }
    }

    /**
     * Lazy because resources can only be read once the fragment is attached to a context.
     */
    private val mediumMargin by lazy { resources.getDimensionPixelSize(R.dimen.margin_medium) }
    private val dividerMargin by lazy { resources.getDimensionPixelSize(R.dimen.divider_size) }

    override val layoutId: Int get() = R.layout.fragment_language_proficiency

    override val toolbar: Toolbar get() = binding.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSave.setOnClickListener { wrapper.onSaveClick() }

        // All three decorations are limited to the item_additional_item layout list and use the
        // medium margin on the left and right.
        with(binding.rvContent) {
            adapter = groupAdapter
            addItemDecoration(
                ElementAdditionalItemDecoration(
                    dividerMargin,
                    ContextCompat.getColor(context, R.color.blue_very_light_gray),
                    layouts = listOf(R.layout.item_additional_item),
                    leftMargin = mediumMargin,
                    rightMargin = mediumMargin
                )
            )
            addItemDecoration(
                ItemDecorationMargin(
                    dividerMargin,
                    ContextCompat.getColor(context, R.color.blue_very_light_gray),
                    layouts = listOf(R.layout.item_additional_item),
                    leftMargin = mediumMargin,
                    rightMargin = mediumMargin
                )
            )
            addItemDecoration(
                SpacingItemDecoration(
                    layouts = listOf(R.layout.item_additional_item),
                    top = mediumMargin,
                    bottom = mediumMargin,
                    left = mediumMargin,
                    right = mediumMargin
                )
            )
        }

        // Each update stores the new text in the row and calls notifyChanged, so only that row is
        // rebound; observing through viewLifecycleOwner stops updates when the view is destroyed.
        wrapper.foreignLanguagesText().observe(viewLifecycleOwner, Observer {
            foreignItem.value = it
            foreignItem.notifyChanged()
        })

        wrapper.nativeLanguageText().observe(viewLifecycleOwner, Observer {
            nativeItem.value = it
            nativeItem.notifyChanged()
        })

        wrapper.isLoading().observe(viewLifecycleOwner, Observer {
            binding.setLoadingState(it)
        })

        // The request key and the bundle key must match the ones the suggester screen uses when
        // setting its result; if the list is missing, the let block is skipped and wrapper is not
        // called.
        setFragmentResultListener("ForeignLanguageSuggesterFragment") { _, result ->
            result.getParcelableArrayList<Parcelable>("foreign_result")?.let {
                wrapper.onForeignLanguagesSelected(it)
            }
        }

        // Same pattern for a single native language; a missing parcelable is ignored.
        setFragmentResultListener("NativeLanguageSuggesterFragment") { _, result ->
            result.getParcelable<NativeLanguage>("native_language")?.let {
                wrapper.onNativeLanguageSelected(it)
            }
        }
    }

    /**
     * Content and progress bar are kept mutually exclusive: true hides the content and shows the
     * bar, and false does the reverse.
     */
    private fun FragmentLanguageProficiencyBinding.setLoadingState(isLoading: Boolean) {
        clContent.isVisible = !isLoading
        pbLoading.isVisible = isLoading
    }

}
