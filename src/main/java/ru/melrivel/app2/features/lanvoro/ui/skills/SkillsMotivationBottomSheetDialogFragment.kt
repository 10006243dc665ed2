/*
 * A bottom sheet that shows skills as chips, lets the user toggle them and submit the choice. The
 * view model is built from the fragment arguments and supplies the title, subtitle value, skill
 * list and loading flag as observables tied to the view lifecycle. The fragment renders these and
 * sends chip toggles and button taps back. Each chip also updates its own checked state, so a tap
 * redraws only that chip.
 */
package ru.melrivel.app2.features.lanvoro.ui.skills

import com.xwray.groupie.GroupAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.SkillsMotivationViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.components.ui.lists.items.ChipsItem
import ru.melrivel.app2.features.lanvoro.R
import ru.melrivel.app2.features.lanvoro.databinding.SkillsMotivationDialogBinding
import ru.melrivel.app2.features.lanvoro.presentation.skills.SkillsMotivationViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import ui.decoration.IncludingOffsetDecoration
import com.xwray.groupie.GroupieViewHolder

/**
 * Шторка с выбором скилов
 */
internal class SkillsMotivationBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<SkillsMotivationViewModel>() {

    override val layoutId: Int = R.layout.skills_motivation_dialog
    private val binding by viewBinding(SkillsMotivationDialogBinding::bind)

    /**
     * If the fragment has no arguments, an empty Bundle is passed, so the view model always gets a
     * state object.
     */
    private val viewModel: SkillsMotivationViewModel by stateViewModel<SkillsMotivationViewModelImpl>(
        state = { arguments ?: Bundle() }
    )

    /**
     * The adapter is a field and lives longer than the view, so each onViewCreated attaches the
     * same adapter to the new list.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call sits in onCreate because a dialog style only takes effect if set before the
        // dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnRefresh.setOnClickListener {
            viewModel.handleSubmit()
        }

        with(binding.rvList) {
            this.adapter = this@SkillsMotivationBottomSheetDialogFragment.adapter

            // Two horizontal rows let chips of different widths pack side by side and scroll
            // sideways.
            this.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

            // Only views from item_chip get the vertical offset above and below.
            val spacing =
                resources.getDimensionPixelSize(R.dimen.margin_regular)
            this.addItemDecoration(
                IncludingOffsetDecoration(
                    top = spacing,
                    bottom = spacing,
                    viewTypes = listOf(R.layout.item_chip),
                )
            )
        }

        // The refresh button is off while a submit is in progress.
        viewModel.getLoading().observe(viewLifecycleOwner) { inProgress ->
            binding.btnRefresh.isEnabled = !inProgress

        }

        viewModel.getSkills().observe(viewLifecycleOwner) {
            // Every emitted list rebuilds all chips, and each chip's checked state is read from
            // the view model. lateinit lets the click lambda refer to the chip it belongs to.
            val items = it.map { skill ->
                lateinit var chip: ChipsItem
                // The chip reports its state before the tap, so the tap flips it.
                chip = ChipsItem(
                    id = skill.id,
                    title = skill.name,
                    checked = viewModel.isSelected(skill),
                    onClick = { _, wasChecked ->
                        viewModel.setSkillSelected(skill, !wasChecked)
                        chip.checked = !wasChecked
                        chip.notifyChanged()
                    }
                )
                chip
            }
            // Passing true makes the adapter detect moved items when it compares the new list with
            // the old one.
            adapter.update(items, true)
        }

        viewModel.getTitle().observe(viewLifecycleOwner) {
            binding.tvTitle.text = it
        }

        viewModel.getSubtitleValue().observe(viewLifecycleOwner) {
            // The observed value is inserted into the form_refresh_suggestions string template.
            binding.tvSubtitle.text = getString(R.string.form_refresh_suggestions, it)
        }
    }

}
