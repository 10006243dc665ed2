/*
 * Shows the country chosen for a resume's citizenship and lets the user confirm it, open the
 * country list or mark the permission checkbox. The view model is built from saved state with the
 * resume id from navigation arguments. User events go straight to view model calls. State comes
 * back through three mapped, de-duplicated streams that drive the field, the checkbox and the
 * progress bar. A country picked on another screen returns as a fragment result and is passed to
 * selectCountry.
 */
package ru.melrivel.app2.features.lanvoro.ui.citizenship

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import citizenship.CitizenshipSuggesterResultFragmentArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.lanvoro.R
import ru.melrivel.app2.features.lanvoro.databinding.CitizenshipSuggesterResultFragmentBinding
import ru.melrivel.app2.features.lanvoro.presentation.citizenship.result.CitizenshipSuggesterResultViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import viewmodel.CitizenshipSuggesterResultViewModel

/**
 * Экран с выбранной страной
 */
class CitizenshipSuggesterResultFragment :
    BaseVMFragment<CitizenshipSuggesterResultViewModel, CitizenshipSuggesterResultFragmentBinding>() {

    /**
     * The parameters lambda runs only on first access in onViewCreated, so reading navArgs,
     * declared below, is fine.
     */
    override val viewModel: CitizenshipSuggesterResultViewModel by stateViewModel<CitizenshipSuggesterResultViewModelImpl>(
        parameters = { parametersOf(navArgs.resumeId) }
    )

    private val navArgs: CitizenshipSuggesterResultFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.citizenship_suggester_result_fragment

    override val binding by viewBinding(CitizenshipSuggesterResultFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            viewModel.apply()
        }
        // Setting isChecked from state below also fires this listener, so onClick gets the state's
        // own value back.
        binding.cbHasPermission.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onClick(isChecked)
        }
        binding.tvCheckboxTitle.setOnClickListener {
            viewModel.cancelSelectPermissionCountry()
        }
        // The field is not editable: a tap opens the country list instead
        binding.inputField.setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_DOWN == event.action) {
                viewModel.onOpenListOfCountryClicked()
            }
            // Returning false lets the field still handle the touch as usual.
            false
        }
        // Only a changed country resets the text. A null country clears it and hides the checkbox
        // and its title.
        viewModel.state.map { it.country }.distinctUntilChanged().observe(
            viewLifecycleOwner,
            {
                binding.inputField.setText(it?.name)
                // Shown only when isPermissionRequired is exactly true. Both false and null hide
                // it.
                binding.cbHasPermission.isGone = it?.isPermissionRequired != true
                binding.tvCheckboxTitle.isGone = it?.isPermissionRequired != true
            }
        )
        viewModel.state.map { it.hasPermission }.distinctUntilChanged().observe(
            viewLifecycleOwner,
            {
                binding.cbHasPermission.isChecked = it
            }
        )
        viewModel.state.map { it.loading }.distinctUntilChanged().observe(
            viewLifecycleOwner,
            {
                binding.progress.isVisible = it
            }
        )
        // This key and "citizenship" must match what the sending screen puts in its result. A
        // missing entry reaches selectCountry as null.
        setFragmentResultListener(
            "CitizenshipSuggesterFragment",
            { _, bundle: Bundle ->
                viewModel.selectCountry(bundle.getParcelable<DataDictionaryCountry>("citizenship"))
            }
        )
    }
}
