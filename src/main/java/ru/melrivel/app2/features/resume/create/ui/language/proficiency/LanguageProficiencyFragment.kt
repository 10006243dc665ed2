/*
 * Screen with two tappable rows, native and foreign language proficiency, shown in a RecyclerView
 * and saved through the view model. The rows are built lazily and put into the adapter in fixed
 * order, native then foreign. LiveData updates from the view model write each row's language and
 * call notifyChanged to rebind it. Taps go to the view model, and picks come back as fragment
 * results from the suggester screens, which are passed on to the view model. A loading flag swaps
 * a progress bar with the content.
 */
package ru.melrivel.app2.features.resume.create.ui.language.proficiency

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesDividerDecoration
import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesInsetDecoration
import ru.melrivel.app2.components.ui.lists.decorators.ViewTypesLastDividerDecoration
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumeLanguageProficiencyBinding
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.LanguageProficiencyViewModel
import ru.melrivel.app2.features.resume.create.presentation.language.proficiency.LanguageProficiencyViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.lists.items.LanguageProficiencyItem
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import androidx.core.view.isVisible
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage

class LanguageProficiencyFragment : BaseVMFragment<LanguageProficiencyViewModel,
    FragmentResumeLanguageProficiencyBinding>() {

    override val binding by viewBindingFragment(FragmentResumeLanguageProficiencyBinding::bind)

    override val viewModel: LanguageProficiencyViewModel by stateViewModel<LanguageProficiencyViewModelImpl>()

    override val layoutId: Int
        get() = R.layout.fragment_resume_language_proficiency

    /**
     * Rows are created on first access through the adapter, so they exist before the observers in
     * onViewCreated write into them.
     */
    private val nativeItem by lazy(::initNativeItem)
    private val foreignItem by lazy(::initForeignItem)
    /**
     * Being a fragment field, the adapter and its two items outlive the view and are reattached
     * when the view is recreated. Position 0 is native and position 1 is foreign.
     */
    private val adapter by lazy { GroupAdapter<GroupieViewHolder>().apply { add(nativeItem); add(foreignItem) } }

    /**
     * Pixel sizes are resolved once, on first use inside onViewCreated, when resources are
     * available.
     */
    private val marginMedium by lazy { resources.getDimensionPixelSize(R.dimen.margin_medium) }
    private val dividerSize by lazy { resources.getDimensionPixelSize(R.dimen.divider_size) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener { viewModel.onSave() }
        with(binding.rvContent) {
            this.adapter = this@LanguageProficiencyFragment.adapter
            // All three decorations take item_additional_item as their only view type and share
            // the same medium horizontal inset.
            addItemDecoration(
                ViewTypesDividerDecoration(
                    dividerHeight = dividerSize,
                    dividerColor = ContextCompat.getColor(context, R.color.blue_very_light_gray),
                    viewTypes = listOf(R.layout.item_additional_item),
                    leftInset = marginMedium,
                    rightInset = marginMedium
                )
            )
            addItemDecoration(
                ViewTypesLastDividerDecoration(
                    dividerHeight = dividerSize,
                    dividerColor = ContextCompat.getColor(context, R.color.blue_very_light_gray),
                    viewTypes = listOf(R.layout.item_additional_item),
                    leftInset = marginMedium,
                    rightInset = marginMedium
                )
            )
            addItemDecoration(
                ViewTypesInsetDecoration(
                    viewTypes = listOf(R.layout.item_additional_item),
                    left = marginMedium,
                    top = marginMedium,
                    right = marginMedium,
                    bottom = marginMedium
                )
            )
        }
        // Assigning the field alone does not redraw; notifyChanged makes the adapter rebind that
        // row.
        viewModel.foreignLanguage.observe(viewLifecycleOwner) { foreignItem.language = it; foreignItem.notifyChanged() }
        viewModel.nativeLanguage.observe(viewLifecycleOwner) { nativeItem.language = it; nativeItem.notifyChanged() }
        // The progress bar and the content are never visible together: while loading is true, the
        // content is hidden.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.pbLoading.isVisible = it; binding.clContent.isVisible = !it }
        // The request key must match the one the foreign suggester uses when it sets its result. A
        // missing or null list under foreign_result is ignored and does not clear the current
        // selection.
        setFragmentResultListener("ForeignLanguageSuggesterFragment") { _, bundle -> bundle.getParcelableArrayList<ForeignLanguage>("foreign_result")?.let { viewModel.setForeignLanguage(it) } }
        // Works the same way for the native pick, read as a single parcelable under
        // native_language.
        setFragmentResultListener("NativeLanguageSuggesterFragment") { _, bundle -> bundle.getParcelable<NativeLanguage>("native_language")?.let { viewModel.setNativeLanguage(it) } }
    }

    /**
     * The row's click lambda only calls the view model; the row itself holds no further click
     * handling.
     */
    private fun initNativeItem() = LanguageProficiencyItem(
        R.string.resume_language_proficiency_native,
        R.string.resume_language_proficiency_native_empty,
        null,
        { viewModel.onNativeClick() }
    )

    private fun initForeignItem() = LanguageProficiencyItem(
        R.string.resume_language_proficiency_foreign,
        R.string.resume_language_proficiency_foreign_empty,
        null,
        { viewModel.onForeignClick() }
    )
}
