/*
 * Shows the rate-us prompt as a bottom sheet and passes each button tap to a view model that is
 * created with the navigation argument source. It then watches two events from that view model.
 * The close event dismisses the dialog. The rate event opens the app market and then dismisses.
 */
package ru.melrivel.app2.shared.ratingui.ui.rateus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.ratingui.ui.rateus.RateUsDialogFragmentArgs
import ru.melrivel.app2.components.utils.market.AppMarketOpener
import ru.melrivel.app2.shared.ratingui.R
import ru.melrivel.app2.shared.ratingui.databinding.DialogFragmentRateUsBinding

internal class RateUsDialogFragment : BottomSheetDialogFragment() {

    private val navArgs by navArgs<RateUsDialogFragmentArgs>()

    private val binding by viewBinding(DialogFragmentRateUsBinding::bind)

    /**
     * The view model gets navArgs.source as its constructor parameter, so every analytics event it
     * logs carries the source passed through navigation.
     */
    private val viewModel: RateUsDialogFragmentViewModel by viewModel<RateUsDialogFragmentViewModelImpl> { parametersOf(navArgs.source) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate because the dialog style must be in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Melrivel_Theme_RateUs_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_fragment_rate_us, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnRateCancel.setOnClickListener { viewModel.onLaterClick() }
        binding.btnRateAccept.setOnClickListener { viewModel.onRateClick() }
        // The close button logs a dismiss just like cancel.
        binding.btnRateClose.setOnClickListener { viewModel.onCloseClick() }

        // Observing with the view lifecycle owner removes the observers when the view is
        // destroyed, so they do not pile up when the view is recreated.
        viewModel.close.observe(viewLifecycleOwner) { dialog?.dismiss() }

        viewModel.rate.observe(viewLifecycleOwner) {
            AppMarketOpener(requireContext()).openAppMarket()
            dialog?.dismiss()
        }
    }
}
