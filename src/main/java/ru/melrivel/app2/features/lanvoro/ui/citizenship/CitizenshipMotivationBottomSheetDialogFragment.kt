/*
 * Shows a bottom sheet dialog that sends close and confirm taps to a view model and switches
 * between its content and a progress indicator as the loading state changes. The view model is
 * built by Koin from the implementation class, with the `lanvoRo` navigation argument passed in.
 * The fragment only forwards clicks and renders the loading state.
 */
package ru.melrivel.app2.features.lanvoro.ui.citizenship

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import motivation.CitizenshipMotivationViewModel
import app.citizenship.CitizenshipMotivationBottomSheetDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.lanvoro.databinding.CitizenshipMotivationDialogBinding
import ru.melrivel.app2.features.lanvoro.presentation.citizenship.CitizenshipMotivationViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class CitizenshipMotivationBottomSheetDialogFragment() : BaseVMBottomSheetDialogFragment<CitizenshipMotivationViewModel>() {

    private val binding by viewBinding(CitizenshipMotivationDialogBinding::bind)
    private val navArgs: CitizenshipMotivationBottomSheetDialogFragmentArgs by navArgs()

    override val layoutId: Int = 2131558455
    /**
     * The parameters lambda runs when `viewModel` is first read, which is in `onViewCreated`. By
     * then the navigation arguments are attached, so `navArgs.lanvoRo` can be read. Callers see
     * only the interface type.
     */
    private val viewModel: CitizenshipMotivationViewModel by viewModel<CitizenshipMotivationViewModelImpl>(
        parameters = { parametersOf(navArgs.lanvoRo) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setStyle` only takes effect if it is called before the dialog is created, which is why
        // it sits in `onCreate`.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132083010)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonClose.setOnClickListener {
            viewModel.onCloseClick()
        }
        binding.buttonConfirm.setOnClickListener {
            viewModel.onConfirmClick()
        }
        // Observing with `viewLifecycleOwner` drops the observer when the view is destroyed, so it
        // never touches a stale binding.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Content stays laid out but hidden while loading
            val visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.content.visibility = visibility
            binding.subtitle.visibility = visibility
            binding.title.visibility = visibility
            // For `true`, the title, subtitle and content are hidden and the progress shows. For
            // `false`, the progress is removed from the layout entirely.
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
