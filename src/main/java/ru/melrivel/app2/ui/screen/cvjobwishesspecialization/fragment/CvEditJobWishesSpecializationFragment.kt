/*
 * A screen that shows a list of items from its view model and swaps between that list and a
 * progress indicator. Once the view exists, the recycler gets the adapter. Two LiveData streams
 * then drive the UI: the loading flag toggles which view is visible, and each new list is diffed
 * into the adapter.
 */
package ru.melrivel.app2.ui.screen.cvjobwishesspecialization.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvJobWishesSpecializationBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class CvEditJobWishesSpecializationFragment :
    BaseVMFragment<CvEditJobWishesSpecializationFragmentViewModel, FragmentCvJobWishesSpecializationBinding>() {

    override val layoutId: Int = R.layout.fragment_cv_job_wishes_specialization
    override val increaseScreenCountForRating: Boolean = false
    override val binding: FragmentCvJobWishesSpecializationBinding by viewBind(
        FragmentCvJobWishesSpecializationBinding::bind
    )

    override val viewModel: CvEditJobWishesSpecializationFragmentViewModel by viewModel<CvEditJobWishesSpecializationFragmentViewModelImpl>()
    /**
     * These standard flags resize the window around the keyboard and keep the keyboard hidden when
     * the screen opens.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    /**
     * The adapter starts empty and is filled only through onListLoaded.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        // Observers use the view lifecycle as lifecycle owner rather than the fragment itself.
        viewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.listData.observe(viewLifecycleOwner, ::onListLoaded)
    }

    private fun onListLoaded(data: List<BaseListItem>) = adapter.replaceWithDiffUtil(data, true)

    /**
     * While loading, only the progress indicator is visible; otherwise only the list is shown.
     */
    private fun onLoadingChanged(isLoading: Boolean) = if (isLoading) {
        binding.recycler.hide()
        binding.progress.show()
    } else {
        binding.recycler.show()
        binding.progress.hide()
    }
}
