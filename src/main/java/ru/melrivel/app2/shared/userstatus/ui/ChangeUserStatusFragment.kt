/*
 * Shows a selectable list of user statuses and lets the user apply one. The view model owns all
 * state, and the fragment only renders it and forwards clicks. Navigation arguments supply the
 * view model's resume id and source, and the source also picks the action button's label. The
 * state stream is split into two distinct-until-changed projections: one rebuilds the list rows,
 * the other toggles the list, progress and error views. Back and action clicks go to the view
 * model, whose events either show a snackbar or hand the chosen status back under the key
 * "status".
 */
package ru.melrivel.app2.shared.userstatus.ui

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.components.ui.viewbinding.viewBinding
import ui.decoration.RectOffsetDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.deliverResult
import ru.melrivel.app2.components.extensions.showSnackbar
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.components.ui.snackbar.SnackbarType
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.userstatus.R
import ru.melrivel.app2.shared.userstatus.databinding.FragmentStatusesBinding
import ru.melrivel.app2.shared.userstatus.presentation.ChangeUserStatusViewModelImpl
import statusargs.ChangeUserStatusArgs
import app.userstatus2.UserStatusItem
import statusmodel.ChangeUserStatusViewModel

internal class ChangeUserStatusFragment : BaseVMFragment<ChangeUserStatusViewModel, FragmentStatusesBinding>() {

    override val layoutId = R.layout.fragment_statuses

    override val binding by viewBinding(FragmentStatusesBinding::bind)

    /**
     * Koin parameters are positional, so the id must stay first and the source second to match the
     * view model's definition; for example, resumeId 7 passes 7 and resumeId 0 passes null.
     */
    override val viewModel: ChangeUserStatusViewModel by viewModel<ChangeUserStatusViewModelImpl> {
        parametersOf(
            // a non-positive id means there is no resume yet
            args.resumeId.takeIf { it > 0 },
            args.source
        )
    }

    override val hasBackNavigation = false

    private val args: ChangeUserStatusArgs by navArgs()

    /**
     * The Section is the only group in the adapter, and update() diffs the new rows against the
     * current ones instead of replacing the whole list.
     */
    private val itemsAdapter = Section()
    private val concatAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(itemsAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it is removed with the view; system back
        // closes through the view model, the same way the back button does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.close()
            }
        })
        binding.backButton.setOnClickListener { viewModel.close() }
        with(binding.rvStatuses) {
            adapter = concatAdapter
            addItemDecoration(
                RectOffsetDecoration(bottom = resources.getDimensionPixelSize(R.dimen.divider_size))
            )
        }
        binding.abAction.text = getString(
            if (args.source == UserStatusSource.CREATE_RESUME) {
                R.string.user_status_done
            } else {
                R.string.user_status_apply
            }
        )
        binding.abAction.setOnClickListener { viewModel.saveUserStatus() }

        binding.emptyState.actionButton.setOnClickListener { viewModel.retry() }
        // Only a change in the list or the selection rebuilds rows, so toggling the loading flags
        // never re-renders them. A row is checked only when its itemId equals the selected one's;
        // with no selection, every row is unchecked.
        viewModel.state
            .map { Pair(it.statuses, it.selectedStatus) }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { (statuses, selected) ->
                itemsAdapter.update(statuses.map { status ->
                    UserStatusItem(
                        { selectedStatus -> viewModel.onUserStatusChanged(selectedStatus) },
                        SelectableData(status, selected != null && status.itemId == selected.itemId)
                    )
                })
            }
        // For example, loading alone shows only the progress bar, an error alone shows only the
        // empty state with its retry button, and neither shows the list and the action button.
        viewModel.state
            .map { Pair(it.isLoading, it.isError) }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { (isLoading, isError) ->
                binding.rvStatuses.isVisible = !isLoading && !isError
                binding.abAction.isVisible = !isLoading && !isError
                binding.progressBar.isVisible = isLoading
                binding.emptyState.root.isVisible = isError
            }
        // The event's payload is ignored, so every message shows the same save-error text.
        viewModel.messageEvent().observe(viewLifecycleOwner) {
            requireActivity().showSnackbar(null, null, getString(R.string.user_status_save_error), SnackbarType.DEFAULT)
        }
        viewModel.statusResultEvent().observe(viewLifecycleOwner) { status ->
            deliverResult(bundleOf("status" to status), this, javaClass.simpleName)
        }
    }
}
