/*
 * Shows the work-experience filter options as a list tied to the view model. Once the view exists,
 * the fragment attaches the adapter and rebuilds the rows from each listData emission using a
 * diff. It shows or hides a progress bar from the loading flag. Item clicks go to the view model
 * by position.
 */
package ru.melrivel.app2.ui.screen.work_experience.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.work_experience.fragment.item.ItemWorkExperience

class WorkExperienceFragment : ScreenOpenDetectorFragment<WorkExperienceFragmentViewModel>() {

    override val viewModel: WorkExperienceFragmentViewModel by viewModel<WorkExperienceFragmentViewModelImpl>()
    /**
     * Created once per fragment instance and empty at first; each listData emission replaces its
     * contents.
     */
    private val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter(emptyList())
    override val layoutId: Int = R.layout.fragment_work_experience

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()
    }

    private fun initList() {
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // Observing with the view lifecycle removes observers when the view is destroyed, so
        // only one set is active each time the view is rebuilt.
        viewModel.listData.observe(viewLifecycleOwner, Observer<List<DataFilterWorkExperience>> { list ->
            adapter.replaceWithDiffUtil(
                list.map { ItemWorkExperience(dataFilter = it, ::onItemClick) },
                true
            )
        })

        // Each emission looks up the progress bar again through requireView. This works because
        // the observer stops when the view lifecycle ends.
        viewModel.isLoading().observe(viewLifecycleOwner, Observer<Boolean> { doLoading ->
            if (doLoading) requireView().findViewById<ProgressBar>(R.id.progress).show()
            else requireView().findViewById<ProgressBar>(R.id.progress).hide(true)
        })
    }

    /**
     * Each ItemWorkExperience gets this as its click callback; the position it receives goes to
     * the view model unchanged.
     */
    fun onItemClick(position: Int) {
        viewModel.onItemClick(position)
    }
}
