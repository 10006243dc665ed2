/*
 * Shows a résumé's work-experience entries as one list: a header, the entries, then an "add"
 * footer, all held in a single GroupAdapter. The view model's LiveData replaces only the middle
 * section, and clicking an entry opens the editor at that entry's index. Item decorations pick
 * spacing by view type. A one-shot layout listener pads the list's bottom by the action button's
 * height.
 */
package ru.melrivel.app2.features.lanvoro.ui.experience

import com.xwray.groupie.GroupAdapter
import adapter.ItemSection
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.decoration.IncludingOffsetDecoration
import ui.decoration.ListTypeLastDividerDecoration
import header.HeaderDescriptionItem
import app.cv.items.ExperienceItem
import app.cv.items.TextActionItem
import motivator.popup.MotivatorExperiencePopupViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.features.lanvoro.R
import ru.melrivel.app2.features.lanvoro.databinding.FragmentExperienceListBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class ExperienceListFragment :
    BaseVMFragment<Any, FragmentExperienceListBinding>() {

    override val viewModel: MotivatorExperiencePopupViewModel by stateViewModel(state = { arguments ?: Bundle() })
    override val binding: FragmentExperienceListBinding by viewBinding(FragmentExperienceListBinding::bind)

    /**
     * With hide-when-empty set, an empty list shows no entries while the header and footer stay
     * visible.
     */
    private val experienceAdapter = ItemSection().apply { setHideWhenEmpty(true) }
    /**
     * Built lazily on first access in onViewCreated. The order of the add calls sets the display
     * order: header, entries, footer.
     */
    private val adapter: GroupAdapter by lazy {
        GroupAdapter().apply {
            add(headerDescriptionList)
            add(experienceAdapter)
            add(addExperienceFooterItem)
        }
    }

    private val headerDescriptionList: HeaderDescriptionItem by lazy {
        HeaderDescriptionItem()
    }
    /**
     * Lazy because getString and the view model need an attached fragment. A click forwards to
     * onAddExperienceClick.
     */
    private val addExperienceFooterItem: TextActionItem by lazy {
        TextActionItem(
            getString(R.string.edit_cv_work_create),
            viewModel::onAddExperienceClick
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_cv_experience_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // После первоначального построения вьюхи необходимо скорректировать
            // padding под высоту кнопки, которая перекрывает часть списка
            root.addOnLayoutChangeListener(layoutChangeListener)
            recyclerView.also { rv ->
                rv.adapter = adapter
                rv.layoutManager = LinearLayoutManager(requireContext())

                // These lazy locals read their dimension once, when the first decoration below is
                // built, and reuse it after that.
                val mediumMargin: Int by lazy {
                    rv.resources.getDimensionPixelSize(R.dimen.motivator_actual_popup_space_default)
                }
                val smallMargin: Int by lazy {
                    rv.resources.getDimensionPixelSize(R.dimen.motivator_actual_popup_space_small)
                }
                // This decoration only affects items whose view type is the footer's layout.
                rv.addItemDecoration(
                    ListTypeLastDividerDecoration(
                        smallMargin, 0, 0, 0,
                        listOf(TextActionItem.VIEW_TYPE_LAYOUT)
                    )
                )
                rv.addItemDecoration(
                    IncludingOffsetDecoration(
                        bottom = smallMargin,
                        attachToTypes = listOf(ExperienceItem.VIEW_TYPE_LAYOUT)
                    )
                )
                rv.addItemDecoration(
                    IncludingOffsetDecoration(
                        start = mediumMargin,
                        end = mediumMargin,
                        attachToTypes = listOf(TextActionItem.VIEW_TYPE_LAYOUT)
                    )
                )
                // Attached to items whose view type equals the header layout id, giving it medium
                // padding on three sides and a small bottom gap.
                rv.addItemDecoration(
                    IncludingOffsetDecoration(
                        start = mediumMargin, end = mediumMargin, top = mediumMargin, bottom = smallMargin,
                        attachToTypes = listOf(R.layout.widget_main_header)
                    )
                )
            }
            actionButton.setOnClickListener { viewModel.onActionButtonClick() }

            with(viewModel) {
                // Observing with viewLifecycleOwner stops updates once the view is destroyed,
                // while the view model outlives it.
                resumeLiveData
                    .observe(viewLifecycleOwner, ::updateExperienceList)
            }
        }
    }

    /**
     * Each item's index comes from its position in the emitted list. For example, the third entry
     * opens the editor with index 2 and the current resumeId. Because the index is captured per
     * emission, reordering only takes effect after a new emission.
     */
    private fun updateExperienceList(experienceList: List<DataCvExperience>) {
        val newList = experienceList.mapIndexed { index, item ->
            ExperienceItem(item) { viewModel.interactor.openExperienceEditor(viewModel.resumeId, index) }
        }
        // Replaces the section's whole contents with the new list.
        experienceAdapter.update(newList)
    }

    /**
     * Declared after onViewCreated, but as a property it is created when the fragment is
     * constructed, so it exists before it is registered.
     */
    private val layoutChangeListener: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The height is read after layout, so it reflects the measured button. For a 56 px
            // button, the list gets 56 px of bottom padding and its last item can scroll clear of
            // the button.
            val buttonHeight = binding.actionButton.height
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                buttonHeight
            )
            // The listener removes itself after the first layout, so the padding is set only once.
            // Later changes to the button's height are not applied.
            binding.root.removeOnLayoutChangeListener(this)
        }
    }
}
