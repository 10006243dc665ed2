/*
 * Shows a work schedule list. After the view is created, it attaches one adapter to the
 * RecyclerView and subscribes to two view model streams. Each list emission is wrapped into
 * ItemWorkSchedule rows whose click callback passes the row position back to the view model. The
 * loading flag shows or hides the progress bar.
 */
package ru.melrivel.app2.ui.screen.work_schedule.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.work_schedule.item.ItemWorkSchedule

class WorkScheduleFragment : ScreenOpenDetectorFragment<WorkScheduleFragmentViewModel>() {

    /**
     * Lazy, so Koin resolves the implementation class on first access, while the property is typed
     * by the interface.
     */
    override val viewModel: WorkScheduleFragmentViewModel by lazy {
        getViewModel<WorkScheduleFragmentViewModelImpl>()
    }

    override val layoutId: Int = R.layout.fragment_work_schedule

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    /**
     * Created once per fragment instance with no items, and attached again to the RecyclerView
     * each time initList runs.
     */
    private val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter(listOf())

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Observers use the view lifecycle, so they are removed with the view and requireView()
        // is valid when they fire.
        viewModel.getListData().observe(
            viewLifecycleOwner,
            Observer {
                // Every emission rebuilds all row wrappers, and each one is bound to this
                // fragment's onItemClick.
                adapter.replaceWithDiffUtil(
                    it.map { item -> ItemWorkSchedule(item, this@WorkScheduleFragment::onItemClick) },
                    true
                )
            }
        )

        viewModel.isLoading().observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progress_shedule).show()
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_shedule).hide(true)
            }
        })
    }

    fun onItemClick(pos: Int) {
        viewModel.onItemClick(pos)
    }
}
