/*
 * Shows one step of a feedback form, where the user picks a company, a position and how they dealt
 * with that company. Taps go one way into a view model built from the navigation arguments, and
 * the view model's observed values flow back into the fields, error hints and chip group. The
 * toolbar's navigation button cancels straight away, while the system back press first asks for
 * confirmation in a bottom sheet. All listeners and observers are set in onViewCreated and are
 * bound to the view lifecycle.
 */
package ru.melrivel.app2.features.company.feedback.ui.position

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.AlertBottomSheetDialog
import formatter.FilterNameFormatter
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.company.CompanyIdName
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.features.company.feedback.databinding.FragmentPositionZalneViaBinding
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition
import ru.melrivel.app2.features.company.feedback.presentation.position.PositionZalneViaViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.company.feedback.presentation.position.PositionZalneViaViewModel

internal class PositionZalneViaFragment :
    BaseVMFragment<PositionZalneViaViewModel, FragmentPositionZalneViaBinding>() {

    override val layoutId = R.layout.fragment_position_company_feedback

    override val binding: FragmentPositionZalneViaBinding by viewBinding(FragmentPositionZalneViaBinding::bind)

    private val args: PositionZalneViaFragmentArgs by navArgs()

    /**
     * The company and source screen from the navigation arguments reach the view model as
     * construction parameters, and stateViewModel also lets Koin supply it a saved-state handle.
     */
    override val viewModel: PositionZalneViaViewModel by stateViewModel<PositionZalneViaViewModelImpl>(
        parameters = { parametersOf(args.company, args.sourceScreen) }
    )

    /**
     * The callback is enabled from creation, so while the view lives, every system back press
     * opens the close dialog instead of leaving the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = showCloseDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        binding.toolbar.setNavigationOnClickListener { viewModel.onCancelClick() }
        binding.tilCompany.setEndIconOnClickListener { viewModel.onChangeCompanyClick() }
        binding.etCompany.setOnClickListener { viewModel.onChangeCompanyClick() }
        binding.tilPosition.setEndIconOnClickListener { viewModel.onChangePositionClick() }
        binding.etPosition.setOnClickListener { viewModel.onChangePositionClick() }
        // A cleared group or an unknown id maps to null and is not forwarded, so unchecking never
        // reaches the view model. Calls to check in onInteractionChanged also fire this listener,
        // which sends the same value back.
        binding.cgInteraction.setOnCheckedChangeListener { _, checkedId ->
            val interaction = when (checkedId) {
                binding.chipWorkBefore.id -> CompanyInteraction.WORK_BEFORE
                binding.chipWorkNow.id -> CompanyInteraction.WORK_NOW
                binding.chipWorkInterviewed.id -> CompanyInteraction.INTERVIEWED
                else -> null
            }
            interaction?.let(viewModel::onInteractionClick)
        }
        binding.abNext.setOnClickListener { viewModel.onNextClick() }
        // LiveData delivers current values once the view is started, so a recreated view refills
        // its fields from the view model.
        viewModel.company.observe(viewLifecycleOwner, ::onCompanyChanged)
        viewModel.companyHasError.observe(viewLifecycleOwner, ::onCompanyHasErrorChanged)
        viewModel.position.observe(viewLifecycleOwner, ::onPositionChanged)
        viewModel.positionHasError.observe(viewLifecycleOwner, ::onPositionHasErrorChanged)
        viewModel.interaction.observe(viewLifecycleOwner, ::onInteractionChanged)
        viewModel.interactionHasError.observe(viewLifecycleOwner, ::onInteractionHasErrorChanged)
    }

    private fun onCompanyChanged(companyIdName: CompanyIdName?) {
        binding.etCompany.setText(companyIdName?.name)
    }

    private fun onCompanyHasErrorChanged(hasError: Boolean) {
        // The error's words put the field into its error state; null clears the error.
        binding.tilCompany.error = if (hasError) getString(R.string.feedback_company_error) else null
    }

    private fun onPositionChanged(position: FeedbackPosition?) {
        // A null position or name clears the field; otherwise the name goes through
        // FilterNameFormatter before it is shown.
        binding.etPosition.setText(position?.name?.let { FilterNameFormatter.format(it) })
    }

    private fun onPositionHasErrorChanged(hasError: Boolean) {
        binding.tilPosition.error = if (hasError) getString(R.string.feedback_position_error) else null
    }

    /**
     * The exhaustive when keeps the chip group in step with the view model, clearing every chip
     * when no interaction is chosen.
     */
    private fun onInteractionChanged(interaction: CompanyInteraction?) {
        when (interaction) {
            null -> binding.cgInteraction.clearCheck()
            CompanyInteraction.INTERVIEWED -> binding.cgInteraction.check(binding.chipWorkInterviewed.id)
            CompanyInteraction.WORK_NOW -> binding.cgInteraction.check(binding.chipWorkNow.id)
            CompanyInteraction.WORK_BEFORE -> binding.cgInteraction.check(binding.chipWorkBefore.id)
        }
    }

    private fun onInteractionHasErrorChanged(hasError: Boolean) {
        // isInvisible keeps the hint's space in the layout, so showing or hiding it does not move
        // the views around it.
        binding.tvInteractionEmpty.isInvisible = !hasError
    }

    /**
     * Only accepting cancels the flow; declining just dismisses the sheet, and the form keeps its
     * entries.
     */
    fun showCloseDialog() {
        AlertBottomSheetDialog.Builder(
            context = requireContext(),
            title = getString(R.string.feedback_company_close_dialog_title),
            message = getString(R.string.feedback_company_close_dialog_message),
            acceptBtnText = getString(R.string.feedback_company_close_dialog_accept),
            cancelBtnText = getString(R.string.feedback_company_close_dialog_decline),
            onAcceptClick = { viewModel.onCancelClick() },
        ).build().show()
    }
}
