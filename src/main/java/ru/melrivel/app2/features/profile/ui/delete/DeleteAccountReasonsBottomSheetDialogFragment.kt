/*
 * Shows a bottom sheet where the user picks a reason for deleting their account, can type a
 * comment, and presses next. The view model's state LiveData is split into three mapped,
 * distinctUntilChanged streams: the reasons with the selection, the comment, and the content
 * state. Each stream redraws only its own views when its slice changes. Taps go back to the view
 * model through onSelectReason and onNextPressed, and error events show as toasts. The adapter
 * belongs to the fragment, not to the view, so it is attached in onViewCreated and detached in
 * onDestroyView.
 */
package ru.melrivel.app2.features.profile.ui.delete

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melrivel.app2.features.profile.settings.databinding.DialogDeleteAccountBinding
import deleteaccount.DeleteAccountViewModel
import deleteaccountui.CommentTextWatcher
import settings.DeleteReasonItem
import deleteaccountui.TextInputErrorWatcher
import listadapter.ItemAdapter
import com.xwray.groupie.GroupieViewHolder
import listeners.InputFocusChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.features.profile.presentation.delete.DeleteAccountContentState
import ru.melrivel.app2.features.profile.presentation.delete.DeleteAccountViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import sections.createSection

class DeleteAccountReasonsBottomSheetDialogFragment : BaseVMBottomSheetDialogFragment<DeleteAccountViewModel>() {

    override val layoutId = R.layout.dialog_delete_account

    override val viewModel: DeleteAccountViewModel by viewModel<DeleteAccountViewModelImpl>()
    override val binding by viewBinding(DialogDeleteAccountBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it runs before onCreateDialog, which is why it sits in
        // onCreate.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.BottomSheetDialog_RoundedCorners_Scrollable
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)
                ?.behavior
                ?.apply {
                    isFitToContents = true
                    isDraggable = true
                    // Fitting to contents with the sheet expanded removes the half-height stop, so
                    // the whole reason list opens at once.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    /**
     * The adapter initializer below reads this during construction, so one section instance exists
     * and later renders only update its items.
     */
    private val reasonsGroup by lazy {
        createSection()
    }
    /**
     * This adapter lives as long as the fragment and is reattached to each new RecyclerView.
     */
    private val adapter = ItemAdapter<GroupieViewHolder>().apply {
        add(reasonsGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            etComment.addTextChangedListener(CommentTextWatcher(this@DeleteAccountReasonsBottomSheetDialogFragment))
            etComment.onFocusChangeListener = InputFocusChangeListener(tilComment, 1)
            etComment.addTextChangedListener(TextInputErrorWatcher(tilComment))

            // Change animations are turned off so a changed selection redraws the rows in place
            // instead of cross-fading them.
            rvContent.adapter = adapter
            (rvContent.itemAnimator as? SimpleItemAnimator)?.run { supportsChangeAnimations = false }

            abNext.setOnClickListener {
                viewModel.onNextPressed()
            }

            viewModel.state.apply {
                // Pair equality means typing a comment or a change of content state does not
                // rebuild the list; only new reasons or a new selection do.
                map {
                    Pair(it.reasons, it.selectedReason)
                }.distinctUntilChanged()
                    .observe(viewLifecycleOwner) {
                        val reasons = it.first
                        val selectedReason = it.second

                        // With reasons of ids 1, 2 and 3 and selected id 2, only the second item
                        // is marked selected; with no selection, none are.
                        val reasonsAdapterItems = reasons.map { reason ->
                            DeleteReasonItem(
                                reason = reason,
                                isSelected = reason.id == selectedReason?.id,
                                onItemClicked = viewModel::onSelectReason
                            )
                        }
                        reasonsGroup.update(reasonsAdapterItems)
                        // A null selection yields false, so the comment field stays hidden until a
                        // reason that requires a comment is chosen.
                        tilComment.isVisible = selectedReason?.isCommentRequired == true
                    }

                map { it.comment }
                    .distinctUntilChanged()
                    .observe(viewLifecycleOwner) { comment ->
                        if (etComment.text?.toString() != comment) etComment.setText(comment)
                    }

                map { it.contentState }
                    .distinctUntilChanged()
                    .observe(viewLifecycleOwner) {
                        // Any other content state leaves the current visibility unchanged.
                        when (it) {
                            DeleteAccountContentState.Loading -> {
                                rvContent.isVisible = false
                                pbContent.isVisible = true
                                tvTitle.isVisible = false
                                abNext.isVisible = false
                            }
                            is DeleteAccountContentState.Content -> {
                                pbContent.isVisible = false
                                rvContent.isVisible = true
                                tvTitle.isVisible = true
                                // a blank error only marks the field as invalid
                                val error = if (it.showCommentError) " " else null
                                tilComment.error = error
                                abNext.isVisible = true
                            }
                            else -> {}
                        }
                    }
            }

            viewModel.errorEvent.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clearing the adapter unregisters the RecyclerView from the fragment-owned adapter, so the
     * adapter does not keep the destroyed view alive.
     */
    override fun onDestroyView() {
        // bound from the view itself: the binding delegate refuses a fragment that is being removed
        DialogDeleteAccountBinding.bind(requireView()).rvContent.adapter = null
        super.onDestroyView()
    }
}
