package ru.melrivel.app2.features.search.ui.suggest.region.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.search.ui.suggest.region.filter.FilterRegionSuggestFragmentArgs
import filterviewmodel.FilterRegionSuggestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.search.presentation.suggest.region.filter.FilterRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragment
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener

class FilterRegionSuggestFragment : RegionSuggestFragment() {

    private val navArgs by navArgs<FilterRegionSuggestFragmentArgs>()

    /**
     * Built lazily because requireContext() throws before the fragment is attached; one dialog
     * instance is reused for every location event.
     */
    private val settingDialog by lazy {
        ScheduleClickListener(requireContext()).create()
    }

    /**
     * navArgs.params is read inside the lambda, so the arguments are resolved only when the view
     * model is first created.
     */
    override val viewModel: FilterRegionSuggestViewModel by viewModel<FilterRegionSuggestFragmentViewModelImpl> {
        parametersOf(
            navArgs.params,
            requireActivity(),
            this@FilterRegionSuggestFragment
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The secondary action is forced visible here; the loading observer below may hide it
        // again.
        binding.abSecondaryAction.apply {
            visibility = View.VISIBLE
            text = getString(R.string.location_current_location_caption)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ui_pin, 0, 0, 0)
            setOnClickListener {
                viewModel.specCheckAction()
            }
        }

        viewModel.cityEvent.observe(viewLifecycleOwner, {
            //Возвращаемся в предыдущий фрагмент
            findNavController().navigateUp()
        })

        viewModel.locationEvent.observe(viewLifecycleOwner, {
            // Guards against stacking a second show() when location events arrive while the dialog
            // is already open.
            if (!settingDialog.isShowing) {
                settingDialog.show()
            }
        })

        // The progress indicator replaces both the result list and the secondary action, so the
        // current-location button cannot be clicked again mid-load.
        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            binding.apply {
                progress.isVisible = isLoading
                rvSuggestResult.isVisible = !isLoading
                abSecondaryAction.isVisible = !isLoading
            }
        })
    }
}
