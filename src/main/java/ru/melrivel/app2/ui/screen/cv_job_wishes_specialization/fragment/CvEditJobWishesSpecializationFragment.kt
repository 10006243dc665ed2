/*
 * Shows a list that its view model supplies. Once the view exists, the recycler gets one adapter.
 * A loading flag then swaps the recycler and the progress indicator, and each new list is diffed
 * into that adapter with animation.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.fragment

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_cv_job_wishes_specialization.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

internal class CvEditJobWishesSpecializationFragment
    : ScreenOpenDetectorFragment<CvEditJobWishesSpecializationFragmentViewModel>() {

    // The Koin lookup runs on the first read of viewModel rather than at construction, and later
    // reads reuse the same instance.
    private val viewModelDelegate = lazy {
        getViewModel<CvEditJobWishesSpecializationFragmentViewModelImpl>()
    }

    // One adapter lives for the whole fragment and starts empty. New lists go through diffing
    // instead of replacing the adapter.
    private val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter(listOf())

    override val layoutId: Int = R.layout.fragment_cv_job_wishes_specialization

    override val viewModel: CvEditJobWishesSpecializationFragmentViewModel get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.adapter = adapter
        // Both observers are tied to the view lifecycle, not the fragment itself.
        viewModel.isLoading().observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        viewModel.getListData().observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
    }

    private fun onListLoaded(data: List<BaseListItem>) {
        adapter.replaceWithDiffUtil(
            items = data,
            enableAnimation = true
        )
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // The two branches keep exactly one of recycler and progress visible.
        if (isLoading) {
            recycler.hide()
            progress.show()
        } else {
            recycler.show()
            progress.hide()
        }
    }

}
