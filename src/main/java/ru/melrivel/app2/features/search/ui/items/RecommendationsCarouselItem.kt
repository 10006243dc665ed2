/*
 * Renders a horizontal, snapping carousel of selectable titles driven by the selectedPosition
 * LiveData of a VelveRexViewModel built from the initial sections. createViewHolder configures the
 * RecyclerView. bind attaches the item's single adapter. On each emission of a position and its
 * handlers, it rebuilds one title per handler with only the matching index selected, then posts a
 * centering scroll. Tapping a title writes a new pair back to selectedPosition, which re-runs that
 * observer, and also publishes the index and handler to the analytics profileRepository LiveData.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.SingleTypeSpacingDecoration
import app.banner.items.ScrollToCenteredPositionRunnable
import app.banner.items.SelectableTitleItem
import com.xwray.groupie.GroupAdapter
import lists.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.galdazo.RecommendationSection
import ru.melrivel.app2.components.ui.lists.vm.BaseVMItem
import ru.melrivel.app2.features.search.R
import app.similar.VelveRexViewModel
import app.ui.snap.EdgeAwareSnapHelper
import com.xwray.groupie.GroupieViewHolder

class RecommendationsCarouselItem(
    private val initialItems: List<RecommendationSection>
) : BaseVMItem<Any>() {

    val adapter = GroupAdapter<GroupieViewHolder>()
    val snapHelper = EdgeAwareSnapHelper()

    private val viewModel: VelveRexViewModel by viewModel { parametersOf(initialItems) }

    override fun areItemsTheSame(other: ListItem<*>): Boolean = other is RecommendationsCarouselItem

    /**
     * Contents match only when both items were built from equal section lists.
     */
    override fun areContentsTheSame(other: ListItem<*>): Boolean =
        other is RecommendationsCarouselItem && initialItems == other.initialItems

    override fun getLayoutId(): Int = R.layout.similar_vacancies_carousel

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val holder = GroupieViewHolder(itemView)
        // The layout's root view must be a RecyclerView; any other root fails this cast.
        val recyclerView: RecyclerView = holder.itemView as RecyclerView
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.apply {
            // Turned off so the full replacement of titles on each selection change is not
            // animated.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val offsetStart = resources.getDimensionPixelSize(R.dimen.dimen_16)
            val offsetEnd = resources.getDimensionPixelSize(R.dimen.dimen_16)
            val offsetInternal = resources.getDimensionPixelSize(R.dimen.dimen_8)
            addItemDecoration(
                SingleTypeSpacingDecoration(
                    R.layout.suggestion_item,
                    offsetStart,
                    offsetEnd,
                    offsetInternal
                )
            )
        }
        return holder
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val recyclerView: RecyclerView = viewHolder.itemView as RecyclerView
        recyclerView.adapter = adapter

        viewModel.selectedPosition.observe(viewHolder.lifecycleOwner) { (position, viewsHandlers) ->
            val wasUpdate = adapter.itemCount != 0
            // For example, three handlers with position 1 give titles 0 and 2 unselected and title
            // 1 selected.
            val radios = viewsHandlers.mapIndexed { index, reputationViewHandler ->
                SelectableTitleItem(reputationViewHandler.getTitleText(), index == position) {
                    viewModel.selectedPosition.value = index to viewModel.items
                    viewModel.analytics.profileRepository.liveData.value =
                        index to reputationViewHandler
                }
            }
            adapter.update(radios, true)
            // Posted so the scroll runs after the adapter update has been applied.
            recyclerView.post(
                ScrollToCenteredPositionRunnable(
                    recyclerView,
                    position,
                    this,
                    wasUpdate
                )
            )
        }
    }
}
