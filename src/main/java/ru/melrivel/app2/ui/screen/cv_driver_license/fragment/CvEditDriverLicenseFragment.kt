/*
 * Edits the driver-license part of a CV. In onCreate the fragment reads its navigation arguments
 * and passes them to the Koin-supplied view model, and in onViewCreated it binds the view model's
 * live data to the screen. Vehicle categories flow into a diff-based recycler adapter. The
 * private-car switch and a mutable live value update each other, and a loading flag swaps progress
 * and content visibility. Save hides the keyboard and asks the view model to save, and a true
 * update result navigates back.
 */
package ru.melrivel.app2.ui.screen.cv_driver_license.fragment

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_cv_edit_driver_license.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv_driver_license.item.ItemVehicleCategory

class CvEditDriverLicenseFragment :
    ScreenOpenDetectorFragment<CvEditDriverLicenseFragmentViewModel>() {

    override val viewModel: CvEditDriverLicenseFragmentViewModel by viewModel<CvEditDriverLicenseFragmentViewModelImpl>()

    /**
     * Starts at -1, the same default the arguments class uses when no vacancy id was passed.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false

    private val vehicleCategoriesAdapter by lazy {
        BaseRecyclerAdapter(
            emptyList()
        )
    }

    override val layoutId: Int = R.layout.fragment_cv_edit_driver_license

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, Bundle.EMPTY makes fromBundle return the defaults false and
        // -1.
        val args = CvEditDriverLicenseFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        args.apply {
            // The qualified receiver is needed because inside apply a bare vacancyId resolves to
            // the args property, while isSendAnalytics on the next line only exists on the
            // fragment.
            this@CvEditDriverLicenseFragment.vacancyId = vacancyId
            isSendAnalytics = isSendAbAnalytics
        }
        // This runs in onCreate, before onViewCreated sets up any observers or the save button, so
        // the view model already holds both values before saveData can be called.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclersAndSetAdapters()
        initItems()
        initButtons()
    }

    private fun initItems() {
        viewModel.apply {
            vehicleCategories.observe(this@CvEditDriverLicenseFragment) { list ->
                vehicleCategoriesAdapter.replaceWithDiffUtil(
                    list.map {
                        ItemVehicleCategory(
                            category = it,
                            onItemClick = ::onItemClick
                        )
                    },
                    notifyChanges = true
                )
            }
            hasPrivateCar.observe(this@CvEditDriverLicenseFragment) {
                requireView().switch_has_private_car.isChecked = it
            }
            isUpdate().observe(this@CvEditDriverLicenseFragment, ::updateResult)
            // While loading, only the progress indicator shows. Otherwise the content shows and
            // the progress is hidden.
            isLoading().observe(this@CvEditDriverLicenseFragment) { loading ->
                if (loading) {
                    requireView().progress.show()
                    requireView().content.hide()
                } else {
                    requireView().content.show()
                    requireView().progress.hide(true)
                }
            }
        }
    }

    private fun initRecyclersAndSetAdapters() {
        requireView().recyclerView_vehicle_categories.adapter = vehicleCategoriesAdapter
    }

    private fun initButtons() {
        requireView().button_save.setOnClickListener {
            activity?.hideKeyboard()
            viewModel.saveData()
        }
        // The hasPrivateCar observer then sets isChecked to the value the switch already has. The
        // switch ignores an unchanged state, so this two-way binding does not loop.
        requireView().switch_has_private_car.setOnCheckedChangeListener { _, b ->
            viewModel.hasPrivateCar.value = b
        }
    }

    /**
     * Only a true result leaves the screen, and false keeps the user on the form.
     */
    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate)
            navController?.navigateUp()
    }
}
