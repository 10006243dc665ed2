/*
 * A bottom sheet that shows the selected region and lets the user either continue to vacancies or
 * pick another region. Button clicks go to the view model, which is created with the cityFilter
 * navigation argument. The fragment then follows the view model's LiveData streams: it writes the
 * region label, opens the region suggester, navigates up, or shows a toast for errors.
 */
package ru.melrivel.app2.features.search.ui.changeregion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.features.search.presentation.changeregion.ChangeRegionBottomSheetDialogFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.changeregion.ChangeRegionBottomSheetDialogFragmentViewModel
import ru.melrivel.app2.features.search.ui.changeregion.ChangeRegionBottomSheetDialogFragmentDirections.ActionChangeCityToRegionSuggest
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.showToast
import ru.melrivel.app2.databinding.BottomSheetDialogChangeRegionBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class ChangeRegionBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<ChangeRegionBottomSheetDialogFragmentViewModel>() {

    override val layoutId = R.layout.bottom_sheet_dialog_change_region

    private val binding: BottomSheetDialogChangeRegionBinding by viewBinding(BottomSheetDialogChangeRegionBinding::bind)

    // The view model receives the navigation argument as its creation parameter
    val viewModel: ChangeRegionBottomSheetDialogFragmentViewModel by viewModel<ChangeRegionBottomSheetDialogFragmentViewModelImpl> {
        // The Koin viewModel delegate is lazy, so navArgs is read only on first access, after the
        // fragment's arguments are set, even though navArgs is declared below.
        parametersOf(navArgs.cityFilter)
    }
    private val navArgs: ChangeRegionBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the no-frame bottom
        // sheet theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog_BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnShowVacancies.setOnClickListener {
            viewModel.onShowVacanciesClick()
        }

        binding.btnChangeCity.setOnClickListener {
            viewModel.onChangeRegionClick()
        }

        with(viewModel) {
            // The region name is placed into a formatted string resource rather than shown raw.
            currentRegion.observe(viewLifecycleOwner) { regionName ->
                binding.tvRegion.text =
                    getString(R.string.main_search_filter_location_template, regionName)
            }

            showRegionSuggester.observe(viewLifecycleOwner) {
                // The suggester opens with an empty query, so no search text is prefilled.
                findNavController().navigateWithSafeArgs(
                    ActionChangeCityToRegionSuggest(
                        query = ""
                    )
                )
            }

            backToMain.observe(viewLifecycleOwner) {
                // Navigating up closes this dialog and returns to the previous destination.
                findNavController().navigateUp()
            }

            errorMessage.observe(viewLifecycleOwner) {
                // Each emitted value is used as a string resource id and must not be null, or the
                // forced unwrap throws.
                requireActivity().showToast(getString(it!!))
            }
        }
    }
}
