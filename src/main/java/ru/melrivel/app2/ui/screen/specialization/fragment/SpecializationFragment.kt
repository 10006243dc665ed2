/*
 * Shows specialization entries from the view model in a RecyclerView and shows or hides a progress
 * bar from the loading flag. After the base setup, the adapter is attached to the recycler, then
 * both LiveData streams are observed with the view lifecycle owner. Each list update becomes items
 * whose click callback sends the position back to the view model.
 */
package ru.melrivel.app2.ui.screen.specialization.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.specialization.item.ItemSpecialization

class SpecializationFragment : ScreenOpenDetectorFragment<SpecializationFragmentViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_specialization

    override val viewModel: SpecializationFragmentViewModel by viewModel<SpecializationFragmentViewModelImpl>()

    /**
     * Belongs to the fragment instance, not the view, so initList attaches it again whenever a new
     * view is created.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        // view!! is non-null here only because initList runs from onViewCreated.
        with(view!!.findViewById<RecyclerView>(R.id.recycler)) {
            adapter = this@SpecializationFragment.adapter
        }

        with(viewModel.getListData()) {
            this.observe(viewLifecycleOwner, Observer {
                // Each entry is wrapped with onItemClick, so a click reaches the view model as a
                // position.
                adapter.replaceWithDiffUtil(it.map { ItemSpecialization(it, ::onItemClick) }, true)
            })
        }

        with(viewModel.isLoading()) {
            this.observe(viewLifecycleOwner, Observer {
                view!!.findViewById<ProgressBar>(R.id.progress)
                        .apply { if (it) show() else hide(true) }
            })
        }

    }

    fun onItemClick(position: Int) {
        viewModel.onItemClick(position)
    }
}
