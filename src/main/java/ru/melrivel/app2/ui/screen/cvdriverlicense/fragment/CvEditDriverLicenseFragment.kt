/*
 * Shows the vehicle categories and a private-car switch for editing, and saves them through the
 * view model. The navigation arguments are read in onCreate and passed to the view model before
 * any view exists. onViewCreated then attaches the adapter and observes the view model's LiveData.
 * The switch and hasPrivateCar update each other in both directions. Tapping Save hides the
 * keyboard and calls saveData, and a true update result closes the screen.
 */
package ru.melrivel.app2.ui.screen.cvdriverlicense.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditDriverLicenseBinding
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cvdriverlicense.item.ItemVehicleCategory

class CvEditDriverLicenseFragment :
    BaseVMFragment<CvEditDriverLicenseFragmentViewModel, FragmentCvEditDriverLicenseBinding>() {

    override val binding by viewBind(FragmentCvEditDriverLicenseBinding::bind)

    override val viewModel: CvEditDriverLicenseFragmentViewModel by viewModel<CvEditDriverLicenseFragmentViewModelImpl>()

    /**
     * Created lazily and starts with no rows; category rows appear only after vehicleCategories
     * emits.
     */
    private val vehicleCategoriesAdapter by lazy { BaseRecyclerAdapter(emptyList()) }

    /**
     * Keeps -1 and false when the fragment is opened without those arguments.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics = false

    override val layoutId: Int = R.layout.fragment_cv_edit_driver_license
    override val softInputMode: Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
    override val increaseScreenCountForRating: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle is replaced by an empty one, so fromBundle falls back to its
        // defaults instead of failing.
        CvEditDriverLicenseFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).run {
            this@CvEditDriverLicenseFragment.vacancyId = this.vacancyId
            isSendAnalytics = this.isSendAbAnalytics
        }
        // Runs in onCreate, so the view model has both parameters before onViewCreated registers
        // any observers.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewVehicleCategories.adapter = vehicleCategoriesAdapter
        with(viewModel) {
            // Each emission is mapped to rows whose click callback is the view model's
            // onItemClick, and the adapter receives them as one whole new list.
            vehicleCategories.observe(this@CvEditDriverLicenseFragment) { categories ->
                vehicleCategoriesAdapter.replaceWithDiffUtil(categories.map { categoryResponse ->
                    ItemVehicleCategory(categoryResponse, this::onItemClick)
                }, true)
            }

            // Setting isChecked to the value the switch already has does not fire its change
            // listener, so echoing the listener's own write does not loop.
            hasPrivateCar.observe(this@CvEditDriverLicenseFragment) { isChecked ->
                binding.switchHasPrivateCar.isChecked = isChecked
            }

            isUpdate().observe(this@CvEditDriverLicenseFragment) {
                updateResult(it)
            }

            // Progress and content are toggled opposite to each other, so only one of them is
            // visible at a time.
            isLoading().observe(this@CvEditDriverLicenseFragment) {
                if (it) {
                    binding.progress.show()
                    binding.content.hide()
                } else {
                    binding.content.show()
                    binding.progress.hide()
                }
            }
        }
        initButtons()
    }

    private fun initButtons() {
        binding.buttonSave.setOnClickListener {
            activity?.hideKeyboard()
            viewModel.saveData()
        }

        binding.switchHasPrivateCar.setOnCheckedChangeListener { _, isChecked ->
            viewModel.hasPrivateCar.value = isChecked
        }
    }

    private fun updateResult(isSuccess: Boolean) {
        // A false result leaves the user on this screen with their edits.
        if (isSuccess) {
            findNavController().navigateUp()
        }
    }
}
