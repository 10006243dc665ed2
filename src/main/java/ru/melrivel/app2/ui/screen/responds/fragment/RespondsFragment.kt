package ru.melrivel.app2.ui.screen.responds.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.viewbinding.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import app.responds.RespondsView
import app.responds.ResponsesTabListener
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentRespondsBinding
import ru.melrivel.app2.databinding.ItemRespondBinding
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.responds.item.ItemRespond

/**
 * My responses: one tab per [ResponseTab], the selected tab's responses as a paged list of
 * [ItemRespond] rows (a row opens the response's chat), the tab's empty state when it has none.
 * [RespondsFragmentArgs.cvId] picks one resume's responses (-1: all).
 */
class RespondsFragment : ScreenOpenDetectorFragment<RespondsView>() {

    private val args by lazy { RespondsFragmentArgs.fromBundle(arguments ?: Bundle()) }

    override val viewModel: RespondsView by stateViewModel<RespondsFragmentViewModelImpl> { parametersOf(args.cvId) }

    override val layoutId: Int = R.layout.fragment_responds

    private val adapter = RespondsAdapter()

    /** The view model as the tab listener talks to it. */
    fun responsesView(): RespondsView = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentRespondsBinding.bind(view)
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        binding.recycler.adapter = adapter
        // leaves the empty list, then the view model's way to the search: the main screen's search tab (the tab
        // the list was opened from then shows the screen under it, e.g. the profile)
        binding.buttonFindJob.setOnClickListener {
            findNavController().popBackStack()
            viewModel.showEmpty()
        }
        @Suppress("UNCHECKED_CAST")
        val status = viewModel.getStatus() as LiveData<ResponseTabsUIState>
        // The saved tab is selected before the listener is set, so opening the screen selects nothing anew
        val selected = status.value?.selectedTab ?: ResponseTab.ALL
        ResponseTab.values().forEach { tabs.addTab(tabs.newTab().setText(it.titleRes).setTag(it), it == selected) }
        tabs.addOnTabSelectedListener(ResponsesTabListener(this))

        status.observe(viewLifecycleOwner) { state ->
            tabs.getTabAt(state.selectedTab.ordinal)?.takeIf { !it.isSelected }?.select()
            ResponseTab.values().forEach { tab ->
                val count = state.newResponses[tab] ?: 0
                if (count > 0) tabs.getTabAt(tab.ordinal)?.orCreateBadge?.number = count
                else tabs.getTabAt(tab.ordinal)?.removeBadge()
            }
        }
        viewModel.getResponses().observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
        val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
            val loading = states.refresh is LoadState.Loading
            if (loading) binding.progress.show() else binding.progress.gone()
            val empty = !loading && adapter.itemCount == 0
            showEmptyState(binding, if (empty) ResponseTab.values()[tabs.selectedTabPosition.coerceAtLeast(0)] else null)
        }
        adapter.addLoadStateListener(loadStateListener)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = adapter.removeLoadStateListener(loadStateListener)
        })
    }

    /** The empty state of [tab], or the list when [tab] is null. */
    private fun showEmptyState(binding: FragmentRespondsBinding, tab: ResponseTab?) {
        val emptyViews = listOf(binding.layoutEmptyList, binding.imageViewLargeStar, binding.textViewEmptyList, binding.buttonFindJob)
        if (tab == null) {
            emptyViews.forEach { it.gone() }
            binding.emptyListMessage.gone()
            binding.recycler.show()
            return
        }
        binding.recycler.gone()
        emptyViews.forEach { it.show() }
        binding.imageViewLargeStar.setImageResource(tab.iconRes)
        binding.textViewEmptyList.setText(tab.emptyTitleRes)
        tab.emptySubtitleRes?.let { binding.emptyListMessage.setText(it); binding.emptyListMessage.show() }
            ?: binding.emptyListMessage.gone()
    }

    /** Rows of the paged responses, each bound by its [ItemRespond]. */
    private inner class RespondsAdapter :
        PagingDataAdapter<DataRespond, GroupieViewHolder<ItemRespondBinding>>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupieViewHolder(
            ItemRespondBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_respond, parent, false))
        )

        override fun onBindViewHolder(holder: GroupieViewHolder<ItemRespondBinding>, position: Int) {
            val data = getItem(position) ?: return
            ItemRespond(data, viewModel::showRespond, viewModel::onRespondClick).bind(holder.binding, position)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DataRespond>() {
            override fun areItemsTheSame(oldItem: DataRespond, newItem: DataRespond) = oldItem.responseId == newItem.responseId
            override fun areContentsTheSame(oldItem: DataRespond, newItem: DataRespond) = oldItem == newItem
        }
    }
}
