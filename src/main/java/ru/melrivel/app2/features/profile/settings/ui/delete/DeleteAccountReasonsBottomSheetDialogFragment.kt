/*
 * Shows a bottom sheet where the user picks a reason for deleting their account and, for reasons
 * that require it, writes a comment. Typing, picking a reason and pressing the action button are
 * sent to the view model. Its state comes back through three observers: one rebuilds the reason
 * list, one syncs the comment field, and one switches between a loading layout and the ready form.
 * Messages from navigationEvents appear as toasts.
 */
package ru.melrivel.app2.features.profile.settings.ui.delete

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import account.delete.ScreenView
import androidx.core.widget.doAfterTextChanged
import settings.DeleteReasonItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.profile.settings.R
import ru.melrivel.app2.features.profile.settings.databinding.DialogDeleteAccountBinding
import ru.melrivel.app2.features.profile.settings.presentation.delete.DeleteAccountViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.delete.DeleteSettingsState
import ru.melrivel.app2.shared.core.extensions.distinctUntilChangedMap
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import utils.createSection
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment

class DeleteAccountReasonsBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<ScreenView>() {

    override val layoutId: Int = R.layout.list_form

    private val binding by viewBindingFragment(DialogDeleteAccountBinding::bind)

    private val viewModel: ScreenView by viewModel<DeleteAccountViewModelImpl>()

    /**
     * Lazy, but it is first read when adapter is built on the next line, so the section exists
     * before the adapter holds it and is later updated in place.
     */
    private val reasonsGroup by lazy { createSection(items = emptyList()) }

    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(reasonsGroup) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless style with the bottom-sheet theme, so the sheet's own layout supplies the
        // visible frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With a safe cast, a dialog that is not a BottomSheetDialog keeps its default behavior
        // and the settings below are skipped.
        val behavior = ((dialog as? BottomSheetDialog)?.behavior)
        behavior?.isDraggable = true
        // With skipCollapsed set, dragging the open sheet down goes straight to hidden instead of
        // stopping half-open.
        behavior?.skipCollapsed = true
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchInput = binding.searchInput
        // Reports every edit to the view model; a null Editable is passed on as null.
        searchInput.doAfterTextChanged { viewModel.onUserCommentChange(it?.toString()) }
        val inputLayout = binding.inputLayout
        // Focusing the comment, or typing in it, clears its error
        searchInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) inputLayout.error = null }
        searchInput.doAfterTextChanged { inputLayout.error = null }
        binding.recyclerView.let { recyclerView ->
            recyclerView.adapter = adapter
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        binding.actionButton.setOnClickListener { viewModel.onDeleteAccountClick() }

        viewModel.state
            .distinctUntilChangedMap { it.reasons to it.currentAnswer }
            .observe(viewLifecycleOwner) { (reasons, currentAnswer) ->
                reasonsGroup.update(reasons.map { reason ->
                    DeleteReasonItem(reason = reason,
                        checked = currentAnswer?.id == reason.id) { viewModel.onSelectReason(it) }
                })
                // The comment field is shown only when the selected reason needs a comment, and is
                // hidden when nothing is selected.
                binding.inputLayout.visibility =
                    if (currentAnswer?.isNeedComment == true) VISIBLE else GONE
            }
        viewModel.state.distinctUntilChangedMap { it.userComment }
            .observe(viewLifecycleOwner) { text ->
                if (binding.searchInput.text.toString() != (text ?: "")) binding.searchInput.setText(text)
            }
        viewModel.state.distinctUntilChangedMap { it.accountDeletionProcessState }.observe(viewLifecycleOwner) {
            when (it) {
                is DeleteSettingsState.Idle -> {
                    // Idle shows only the progress bar, hiding the list, title and button.
                    binding.recyclerView.visibility = GONE
                    binding.progressBar.visibility = VISIBLE

                    binding.titleView.visibility = GONE
                    binding.actionButton.visibility = GONE
                }

                is DeleteSettingsState.Ready -> {
                    binding.progressBar.visibility = GONE
                    binding.recyclerView.visibility = VISIBLE

                    binding.titleView.visibility = VISIBLE
                    // A one-space error puts the field into its error state without visible
                    // message text.
                    binding.inputLayout.error = if (it.commentError) " " else null
                    binding.actionButton.visibility = VISIBLE
                }
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { text ->
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
