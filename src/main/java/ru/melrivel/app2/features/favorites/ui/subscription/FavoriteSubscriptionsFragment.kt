/*
 * Shows the user's favorite subscriptions as a paged list and reacts to events from the view
 * model. Paging data from the view model is mapped into list rows and handed to a PagingHelper,
 * which sits in one adapter between a placeholder section and a trailing action row. Two paging
 * listeners switch between the list, the empty layout and the error layout; they are attached only
 * between onStart and onStop. View model events open either an action bottom sheet or a
 * confirmation dialog. Both dialogs are kept in fields so they can be replaced and then dismissed
 * in onDestroyView.
 */
package ru.melrivel.app2.features.favorites.ui.subscription

import app.subscription.ui.PlaceholderItem
import app.subscription.ui.SubscriptionItem
import bottombar.BottomBarViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ru.melrivel.app2.components.models.network.DataNetwork
import delegate.LazyFragmentValue
import app.cv.items.TextActionItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import paging.PagingHelper
import ru.melrivel.app2.components.extensions.showMessage
import ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarViewModelImpl
import ru.melrivel.app2.features.favorites.R
import ru.melrivel.app2.databinding.FragmentFavoriteSubscriptionsBinding
import ru.melrivel.app2.features.favorites.presentation.subscriptions.FavoriteSubscriptionsFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import subscription.SubscriptionsViewModel
import ui.decoration.IncludingOffsetDecoration
import ui.decoration.ViewTypeListDecoration
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.map
import com.google.android.material.bottomsheet.BottomSheetDialog

class FavoriteSubscriptionsFragment :
    BaseVMFragment<SubscriptionsViewModel, FragmentFavoriteSubscriptionsBinding>() {

    /**
     * Holds the action sheet so that a new subscription event does not open a second sheet while
     * one is still showing; it is cleared when the view is destroyed.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var pendingBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds the last confirmation dialog, which is dismissed before a new one is built, so only
     * one is on screen at a time.
     */
    private var alertDialog: AlertDialog? = null

    override val layoutId: Int = R.layout.fragment_favorite_subscriptions
    override val binding: FragmentFavoriteSubscriptionsBinding by viewBindingFragment(
        FragmentFavoriteSubscriptionsBinding::bind
    )
    override val viewModel: SubscriptionsViewModel by viewModel<FavoriteSubscriptionsFragmentViewModelImpl>()
    private val sharedViewModel: BottomBarViewModel by sharedViewModel<BottomBarViewModelImpl>()

    private val pagingHelper = PagingHelper<SubscriptionItem>()
    private val preloadSection by lazy { Section() }
    /**
     * The order of the add calls sets the row order: placeholders first, then the paged
     * subscriptions, then the text action row last.
     */
    private val adapter by LazyFragmentValue<GroupAdapter<GroupieViewHolder>>(this) {
        GroupAdapter<GroupieViewHolder>().apply {
            add(preloadSection)
            add(pagingHelper)
            add(addSubscriptionItem)
        }
    }
    private val addSubscriptionItem by lazy {
        TextActionItem(getString(R.string.favorite_subscriptions_add_subscription)) {
            viewModel.onSubscriptionsRefresh()
        }
    }

    /*
     * Прокручивать список наверх только при первоначальной загрузке
     */
    private var scrollToTopPending = true

    /**
     * Works out the layout from the refresh state and the current item count. For example, refresh
     * NotLoading with the end of pagination reached and 0 items shows the empty layout and hides
     * the list. Refresh Loading with 0 items shows placeholders. Refresh Error with 0 items shows
     * the error layout instead of the list.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        val refresh = states.refresh
        val isEmpty =
            refresh is LoadState.NotLoading
                    && states.append.endOfPaginationReached
                    && pagingHelper.differ.itemCount < 1
        binding.layoutEmptyList.isVisible = isEmpty
        val isLoading = refresh is LoadState.Loading && pagingHelper.differ.itemCount < 1
        if (isLoading) {
            // Exactly three placeholder rows are shown, and only while the first load has no items
            // yet; every other state clears the section.
            preloadSection.update(generateSequence { PlaceholderItem() }.take(3).toList())
        } else {
            preloadSection.update(listOf())
        }
        val isError = refresh is LoadState.Error && pagingHelper.differ.itemCount < 1
        binding.layoutError.isVisible = isError
        binding.recyclerViewSubscriptions.isGone = isEmpty || isError
        if (refresh is LoadState.Error && !isError) {
            // Reached only when items are already on screen, so a failed refresh shows a message
            // and keeps the list visible.
            requireActivity().showMessage(resources.getString(R.string.error_load_data))
        }
    }
    /**
     * Runs after the page content changes and recomputes emptiness from the item count alone. The
     * list scrolls to position 0 once, on the first non-empty page, and the flag then stops later
     * pages from jumping back to the top.
     */
    private val pageUpdateListener: () -> Unit = {
        val isEmpty = pagingHelper.differ.itemCount < 1
        binding.layoutEmptyList.isVisible = isEmpty
        binding.recyclerViewSubscriptions.isGone = isEmpty
        if (scrollToTopPending && !isEmpty) {
            binding.recyclerViewSubscriptions.scrollToPosition(0)
            scrollToTopPending = false
        }
    }

    override fun onStart() {
        super.onStart()
        // The listeners are stored in vals, so onStop removes the same instances that onStart
        // added; paging updates reach the views only while the fragment is started.
        pagingHelper.addLoadStateListener(loadStateListener)
        pagingHelper.addPageUpdateListener(pageUpdateListener)
    }

    override fun onStop() {
        super.onStop()
        pagingHelper.removeLoadStateListener(loadStateListener)
        pagingHelper.removePageUpdateListener(pageUpdateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the view model follow the view lifecycle rather than the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        val space = resources.getDimensionPixelSize(R.dimen.padding_small)
        val lineWidth = resources.getDimensionPixelSize(R.dimen.decoration_width)
        binding.recyclerViewSubscriptions.apply {
            adapter = this@FavoriteSubscriptionsFragment.adapter
            // Draws dividers with the given width, colour and spacing, but only around rows of the
            // listed layout types.
            addItemDecoration(
                ViewTypeListDecoration(
                    lineWidth,
                    requireContext().getColor(R.color.colorDividers),
                    space,
                    space,
                    listOf(
                        R.layout.item_favorite_section,
                        R.layout.item_favorite_subscription,
                        R.layout.item_text_action,
                    ),
                )
            )
            // Adds top spacing to subscription rows only.
            addItemDecoration(
                IncludingOffsetDecoration(
                    viewTypes = listOf(R.layout.item_favorite_subscription),
                    top = space,
                )
            )
        }
        binding.buttonFindJob.setOnClickListener {
            viewModel.onSubscriptionsRefresh()
        }
        binding.buttonRetry.setOnClickListener {
            viewModel.onSubscriptionsRefresh()
        }
        // Each PagingData emission is mapped item by item into SubscriptionItem rows, with click
        // callbacks that route back to the view model. Submission is bound to the view lifecycle.
        viewModel.subscriptionsState.observe(viewLifecycleOwner) { data ->
            pagingHelper.submitData(
                lifecycle = viewLifecycleOwner.lifecycle,
                pagingData = data.map { item ->
                    SubscriptionItem(
                        subscription = item,
                        onSecondaryClick = { subscription ->
                            viewModel.onSubscriptionToggle(subscription)
                        },
                        onPrimaryClick = viewModel::onSubscriptionSelect,
                    )
                }
            )
        }
        // The event value is ignored; any navigation event reloads the paged list from the start.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            pagingHelper.refresh()
        }
        viewModel.subscriptionEvents.observe(viewLifecycleOwner) { subscription ->
            val existingDialog = bottomSheetDialog
            // A new sheet is built only when none is showing. An event that arrives while a sheet
            // is open is dropped, and the open sheet keeps its earlier subscription.
            if (existingDialog?.isShowing != true) {
                val newDialog = BottomSheetDialog(requireContext())
                val content = newDialog.layoutInflater.inflate(
                    R.layout.dialog_subscription_select,
                    null,
                    false,
                ) as ConstraintLayout
                content.findViewById<AppCompatTextView>(R.id.open)
                    .setOnClickListener {
                        viewModel.onSubscriptionOpen(subscription)
                    }
                content.findViewById<AppCompatTextView>(R.id.share)
                    .setOnClickListener {
                        viewModel.onSubscriptionShare(subscription)
                    }
                content.findViewById<AppCompatTextView>(R.id.remove)
                    .setOnClickListener {
                        viewModel.onSubscriptionDelete(subscription)
                    }
                content.findViewById<AppCompatImageView>(R.id.close)
                    .setOnClickListener {
                        newDialog.cancel()
                    }
                // A null or blank name falls back to the title_empty string.
                content.findViewById<TextView>(R.id.title).text =
                    subscription.name?.takeUnless(CharSequence?::isNullOrBlank)
                        ?: getString(R.string.title_empty)
                newDialog.setContentView(content)
                // The sheet is stored before it is shown, so the next event can see it through
                // isShowing.
                bottomSheetDialog = newDialog
                newDialog.show()
            }
        }
        // A null, empty or blank name falls back to the title_empty string inside the message.
        viewModel.messageEvents.observe(viewLifecycleOwner) { subscription ->
            val name = subscription.name.takeUnless(CharSequence?::isNullOrBlank).orEmpty()
                .ifEmpty { getString(R.string.title_empty) }
            // Closes any earlier dialog before replacing the reference, so the old one is not left
            // on screen without a handle.
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.favorite_subscription_delete_title).setMessage(
                    getString(
                        R.string.favorite_subscription_delete_message,
                        name,
                    )
                ).setPositiveButton(R.string.favorite_subscription_delete_yes) { _, _ ->
                    viewModel.onSubscriptionShare(subscription)
                }.setNegativeButton(R.string.favorite_subscription_delete_no) { _, _ ->
                    alertDialog?.dismiss()
                }
                .create()
            alertDialog?.show()
        }
        // Clears the favorites badge in the shared bottom bar each time this view is created.
        sharedViewModel.setHasFavoriteBadge(false)
    }

    override fun onDestroyView() {
        // Both dialogs are dismissed and released together with the view, so none stays open after
        // its views and observers are gone.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // Reloads the list only when the network becomes available; losing the network leaves the
        // current data in place.
        if (network.isAvailable) {
            pagingHelper.refresh()
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
    }
}
