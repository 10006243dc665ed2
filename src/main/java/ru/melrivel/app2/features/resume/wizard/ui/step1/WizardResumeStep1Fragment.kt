package ru.melrivel.app2.features.resume.wizard.ui.step1

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import args.WizardResumeStep1Args
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.CommonDialog
import ru.melrivel.app2.components.extensions.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import params.ViewModelParams
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.features.resume.wizard.databinding.FragmentWizardResumeStep1Binding
import ru.melrivel.app2.features.resume.wizard.presentation.step1.WizardResumeStep1FragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import views.hideKeyboardInteractive
import views.setupInputFields

class WizardResumeStep1Fragment :
    BaseVMFragment<WizardResumeStep1FragmentViewModelImpl, FragmentWizardResumeStep1Binding>() {

    private val navArgs by navArgs<WizardResumeStep1Args>()

    override val viewModel: WizardResumeStep1FragmentViewModelImpl by viewModel {
        parametersOf(
            ViewModelParams(
                navArgs.data?.vacancyId,
                navArgs.data?.vacancyName,
                navArgs.data?.phone,
                navArgs.data?.email,
                this@WizardResumeStep1Fragment,
                navArgs.paramsBundle,
                navArgs.wizardSource,
                navArgs.sourceTag
            )
        )
    }

    override val layoutRes = R.layout.fragment_wizard_resume_step1

    override val binding: FragmentWizardResumeStep1Binding by viewBinding(FragmentWizardResumeStep1Binding::bind)

    /**
     * Back is always intercepted while the view exists; it logs the click and asks for
     * confirmation through closeDialogEvent instead of leaving the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.analytics.logEvent("RESUME-WIZARD-CONTACT-DATA", "RESUME-WIZARD_CLICK_BACK")
            viewModel.closeDialogEvent.value = Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner so the callback is removed when the view is destroyed
        // and re-added on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // The view model observes the view lifecycle, not the fragment's, so it follows view
        // recreation.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        binding.root.hideKeyboardInteractive()

        setupInputFields(binding.nameInput, binding.phoneInput, binding.emailInput)

        binding.closeIcon.setOnClickListener {
            // The close icon goes through the dispatcher so it shares the same confirmation path
            // as the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.nameInput.doAfterTextChanged {
            viewModel.setText(it.toString(), WizardResumeStep1Field.NAME)
        }

        binding.phoneInput.doAfterTextChanged {
            viewModel.setText(it.toString(), WizardResumeStep1Field.PHONE)
        }

        binding.emailInput.doAfterTextChanged {
            viewModel.setText(it.toString(), WizardResumeStep1Field.EMAIL)
        }

        binding.emailInput.dismissErrorOnTextChange(binding.emailLayout)
        binding.nameInput.dismissErrorOnTextChange(binding.nameLayout)
        binding.phoneInput.dismissErrorOnTextChange(binding.phoneLayout)

        binding.button.setOnClickListener {
            viewModel.onSendInfo(WizardResumeStep1Fragment::class.java.simpleName)
        }
        binding.tvLogin.setOnClickListener {
            viewModel.onLoginClicked()
        }

        // A vacancy id in the nav args selects the variant of the title, and of the abort dialog
        // text below.
        val vacancyIdFromTransferFields = navArgs.data?.vacancyId
        if (vacancyIdFromTransferFields != null) {
            binding.titleText.text = getString(2132018776)
        } else {
            binding.titleText.text = getString(2132018775)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.content.isGone = isLoading

            // The keyboard is hidden while loading because the inputs are hidden behind the
            // progress indicator.
            if (isLoading)
                binding.hideKeyboard()
        }

        viewModel.fieldErrors.observe(viewLifecycleOwner) { errors ->

            errors.forEach { (field, error) ->
                val layout = when (field) {
                    WizardResumeStep1Field.NAME -> binding.nameLayout
                    WizardResumeStep1Field.EMAIL -> binding.emailLayout
                    WizardResumeStep1Field.PHONE -> binding.phoneLayout
                }

                // Errors are only ever set here, never cleared; clearing relies on
                // dismissErrorOnTextChange when the user edits the field.
                layout.error = error
                layout.isErrorEnabled = true

                // The requirement marker stays hidden for a null or blank error even though the
                // layout's error is enabled.
                layout.findViewById<View>(R.id.err_requirement).isGone = error.isNullOrBlank()
            }
        }

        viewModel.closeDialogEvent.observe(viewLifecycleOwner) {
            // The dialog is rebuilt for every emission of closeDialogEvent, so each back press
            // shows a new dialog.
            val dialogDescription =
                if (navArgs.data?.vacancyId != null) 2132018636
                else 2132018635
            CommonDialog.Builder(requireContext()).apply {
                title = string(2132018637)
                description = string(dialogDescription)
                positive = string(2132018634)
                negative = string(2132017416)
                // Only the positive button leaves the wizard; the negative one just dismisses the
                // dialog and keeps the entered data on screen.
                onPositiveClick = {
                    val resumeId = viewModel.wizardInteractor.repository.getResume().resumeId
                    // resume_id is attached only for a positive id
                    val analyticsParams: Map<String, Any> =
                        resumeId?.takeIf { it.toInt() > 0 }?.let { mapOf("resume_id" to it.toInt()) } ?: emptyMap()
                    viewModel.analytics.logEvent(
                        "RESUME-WIZARD-CONTACT-DATA",
                        "RESUME-WIZARD_CLICK_ABORT-CONFIRM",
                        analyticsParams
                    )
                    viewModel.router.navigateBack()
                }
            }.build().show()
        }

        viewModel.descriptionRes.observe(viewLifecycleOwner) { description ->
            binding.descriptionText.text = getString(description)
        }

        viewModel.offerVisible.observe(viewLifecycleOwner) {
            binding.tvOffer.isVisible = it

            // The offer text is initialised only when it becomes visible.
            if (it) {
                binding.tvOffer.initOffer()
            }
        }

        viewModel.loginVisible.observe(viewLifecycleOwner) {
            binding.tvLogin.isVisible = it
        }

        viewModel.name.observe(viewLifecycleOwner) {
            // Only push the view-model value back into the field when it differs ignoring
            // surrounding whitespace; setting it on every emission would fire doAfterTextChanged,
            // feed setText again and reset the cursor on each keystroke.
            if (it?.trim() != binding.nameInput.text?.toString()?.trim()) {
                binding.nameInput.setText(it)
            }
        }

        viewModel.phone.observe(viewLifecycleOwner) {
            // Null on either side is treated as empty text, so a null value against an empty field
            // causes no setText.
            val oldText = binding.phoneInput.text?.toString() ?: ""
            val newText = it ?: ""

            if (oldText.trim() != newText.trim()) {
                binding.phoneInput.setText(newText)
            }
        }

        viewModel.email.observe(viewLifecycleOwner) {
            if (it?.trim() != binding.emailInput.text?.toString()?.trim()) {
                binding.emailInput.setText(it)
            }
        }
    }
}
