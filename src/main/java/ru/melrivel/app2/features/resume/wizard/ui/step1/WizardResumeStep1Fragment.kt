/*
 * Runs the contact step of a resume wizard. It forwards each edit of the name, phone and email
 * fields to the view model. In return it mirrors the view model's LiveData into the fields, the
 * loading state, per-field errors and a close-confirmation dialog. A back press and the view
 * model's close event both lead to the same dialog, whose confirm action logs an event and closes
 * the screen through the router. Every observer and the back callback are bound to
 * viewLifecycleOwner, so they are removed when the view is destroyed.
 */
package ru.melrivel.app2.features.resume.wizard.ui.step1

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.resume.wizard.ui.step1.WizardResumeStep1FragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.CommonDialog
import ru.melrivel.app2.components.extensions.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resumewizard.WizardResumeStep1FragmentParams
import ru.melrivel.app2.features.resume.wizard.R
import ru.melrivel.app2.features.resume.wizard.databinding.FragmentWizardResumeStep1Binding
import ru.melrivel.app2.features.resume.wizard.presentation.step1.WizardResumeStep1FragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import views.hideKeyboardInteractive
import views.setupInputFields
import views.dismissErrorOnTextChange

internal class WizardResumeStep1Fragment :
    BaseVMFragment<WizardResumeStep1FragmentViewModelImpl, FragmentWizardResumeStep1Binding>() {

    private val navArgs by navArgs<WizardResumeStep1FragmentArgs>()

    /**
     * The parameters are built lazily from navArgs when the view model is first needed. When
     * userData is absent, the vacancy id, name, phone and email are all passed as null. The
     * fragment itself goes in as the fifth argument.
     */
    override val viewModel: WizardResumeStep1FragmentViewModelImpl by viewModel {
        parametersOf(
            WizardResumeStep1FragmentParams(
                navArgs.userData?.vacancyId,
                navArgs.userData?.name,
                navArgs.userData?.phone,
                navArgs.userData?.email,
                this@WizardResumeStep1Fragment,
                null, // this version's args carry only the user's data (no analytics bundle,
                null, // wizard source or page tag)
                null
            )
        )
    }

    override val layoutId = R.layout.fragment_wizard_resume_step1

    override val binding: FragmentWizardResumeStep1Binding by viewBinding(FragmentWizardResumeStep1Binding::bind)

    /**
     * The callback is enabled from the start, so it replaces the default back action. It does not
     * close anything itself: it fires closeDialogEvent, whose observer shows the confirmation
     * dialog.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.analyticsTracker.logEvent("RESUME-WIZARD-CONTACT-DATA", "RESUME-WIZARD_CLICK_BACK")
            viewModel.closeDialogEvent.value = Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // The view model receives the view's lifecycle events, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        binding.root.hideKeyboardInteractive()

        setupInputFields(binding.etName, binding.etPhone, binding.etEmail)

        // This listener also fires when the name observer calls setText, so the view model gets
        // its own value back. The trimmed comparison in that observer keeps the exchange from
        // repeating.
        binding.etName.doAfterTextChanged {
            viewModel.setText(it.toString(), WizardResumeStep1Field.NAME)
        }

        binding.etPhone.doAfterTextChanged {
            viewModel.setText(it.toString(), WizardResumeStep1Field.PHONE)
        }

        binding.etEmail.doAfterTextChanged {
            viewModel.setText(it.toString(), WizardResumeStep1Field.EMAIL)
        }

        binding.etEmail.dismissErrorOnTextChange(binding.tilEmail)
        binding.etName.dismissErrorOnTextChange(binding.tilName)
        binding.etPhone.dismissErrorOnTextChange(binding.tilPhone)

        binding.btnContinue.setOnClickListener {
            // The name is always sent as a non-null string, while phone and email may be null.
            // Validation results arrive through fieldErrors.
            viewModel.validateFields(binding.etName.text?.toString().orEmpty(), binding.etPhone.text?.toString(), binding.etEmail.text?.toString())
        }

        viewModel.titleRes.observe(viewLifecycleOwner) { binding.tvTitle.text = getString(it) }

        // The progress indicator and the content are never visible together, and the keyboard is
        // hidden whenever loading starts.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.content.isGone = isLoading

            if (isLoading)
                requireActivity().hideKeyboard()
        }

        // Only fields present in the map are touched. A null or blank error still enables error
        // mode, but it hides the layout's err_requirement view when one exists.
        viewModel.fieldErrors.observe(viewLifecycleOwner) { errors ->

            errors.forEach { (field, error) ->
                val layout = when (field) {
                    WizardResumeStep1Field.NAME -> binding.tilName
                    WizardResumeStep1Field.EMAIL -> binding.tilEmail
                    WizardResumeStep1Field.PHONE -> binding.tilPhone
                }

                layout.error = error
                layout.isErrorEnabled = true

                layout.findViewById<View>(R.id.err_requirement)?.isGone = error.isNullOrBlank()
            }
        }

        viewModel.closeDialogEvent.observe(viewLifecycleOwner) {
            // The description depends on whether a vacancyId was passed: with a vacancy id the
            // response variant is used, otherwise the general one.
            val dialogDescription =
                if (navArgs.userData?.vacancyId != null) R.string.wizard_resume_close_description_response
                else R.string.wizard_resume_close_description
            CommonDialog.Builder(requireContext()).apply {
                title = string(R.string.wizard_resume_close_title)
                description = string(dialogDescription)
                positive = string(R.string.wizard_resume_close_positive)
                negative = string(R.string.wizard_resume_close_negative)
                // The abort event is logged and the screen closed only on the positive button.
                onPositiveClick = {
                    // At this version's contact step no resume exists yet (it is created on step 2),
                    // so the event carries no resume_id.
                    viewModel.analyticsTracker.logEvent(
                        "RESUME-WIZARD-CONTACT-DATA",
                        "RESUME-WIZARD_CLICK_ABORT-CONFIRM",
                        emptyMap()
                    )
                    viewModel.router.closeScreen()
                }
            }.build().show()
        }

        viewModel.name.observe(viewLifecycleOwner) {
            // setText runs only when the trimmed texts differ. For example, a view model value of
            // "abc" against field text "abc " counts as equal, so typing is not overwritten.
            if (it?.trim() != binding.etName.text?.toString()?.trim()) {
                binding.etName.setText(it)
            }
        }

        viewModel.phone.observe(viewLifecycleOwner) {
            // Unlike name and email, null is mapped to "" on both sides here. A null value against
            // an empty field is therefore equal and leaves the field alone, whereas for name or
            // email the same case calls setText(null).
            val oldText = binding.etPhone.text?.toString() ?: ""
            val newText = it ?: ""

            if (oldText.trim() != newText.trim()) {
                binding.etPhone.setText(newText)
            }
        }

        viewModel.email.observe(viewLifecycleOwner) {
            if (it?.trim() != binding.etEmail.text?.toString()?.trim()) {
                binding.etEmail.setText(it)
            }
        }
    }
}
