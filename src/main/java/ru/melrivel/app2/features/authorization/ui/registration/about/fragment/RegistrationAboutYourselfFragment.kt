/*
 * Collects a name, surname, birth date and one contact value, and passes them to the view model's
 * saveSettings. When the view model reports the save, it finishes the host activity. The arguments
 * read in onCreate decide the contact field: with no email, the user types a mail address; with
 * one, the email goes into the hidden mail field and a phone field is shown instead. Loading swaps
 * the form container for a progress view. Submit clicks and API errors are logged with vacancy and
 * search parameters attached.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.parseDateFromString
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.extensions.addPhoneMaskTextWatcher
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentRegistrationAboutYourselfBinding
import ru.melrivel.app2.features.authorization.presentation.registration.about.fragment.RegistrationAboutYourselfFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.registration.about.fragment.RegistrationAboutYourselfFragmentViewModelImpl
import ru.melrivel.app2.features.authorization.ui.registration.about.activity.RegistrationAboutYourselfActivityArgs
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class RegistrationAboutYourselfFragment :
    BaseVMFragment<RegistrationAboutYourselfFragmentViewModel, FragmentRegistrationAboutYourselfBinding>() {

    override val binding: FragmentRegistrationAboutYourselfBinding by viewBind(
        FragmentRegistrationAboutYourselfBinding::bind
    )

    /**
     * Assigned in onCreate; every view callback and both parameter maps read it afterwards, so it
     * must not be touched earlier.
     */
    private lateinit var args: RegistrationAboutYourselfActivityArgs

    /**
     * Holds a vacancy_id entry only for positive ids, for example vacancyId 15 gives
     * {vacancy_id=15} while 0 or a negative id gives an empty map. Being lazy, it first reads args
     * at the first analytics event, after onCreate.
     */
    private val vacancyIdParams: Map<String, Any> by lazy {
        args.vacancyId
            .takeIf { it > 0 }
            ?.let { mapOf("vacancy_id" to it) }
            .orEmpty()
    }

    /**
     * Filled in onCreate and left empty when searchId is null.
     */
    private var searchIdParams: Map<String, Any> = emptyMap()

    override val viewModel: RegistrationAboutYourselfFragmentViewModel
            by viewModel<RegistrationAboutYourselfFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_registration_about_yourself

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from the host activity's intent; empty arguments are used without an activity
        args = activity?.navArgs<RegistrationAboutYourselfActivityArgs>()?.value
            ?: RegistrationAboutYourselfActivityArgs.fromBundle(Bundle.EMPTY)
        searchIdParams = args.searchId?.let { mapOf("search_id" to it) }.orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each change also calls updateUI, so field visibility follows the email argument whenever
        // the container reappears.
        viewModel.isLoading().observe(viewLifecycleOwner, { isLoading ->
            onLoadingChanged(isLoading)
        })

        // Any emitted value closes the host activity, whatever its content.
        viewModel.isSaved().observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // Focus is placed on the parent layout before the date field's focus listener is attached.
        binding.aboutYourselfParent.requestFocus()

        binding.buttonNext.setOnClickListener {
            sendAnalyticNextClick()
            save()
        }

        // Focusing the date field opens the picker, seeded with the field's current text, instead
        // of taking typed input.
        binding.editTextDateOfBirth.onFocused {
            showDatePicker(binding.editTextDateOfBirth.text.toString().trim())
        }

        binding.editTextPhone.addPhoneMaskTextWatcher()

        updateUI()
    }

    private fun updateUI() {
        if (args.email == null) {
            binding.textInputPhone.hide()
            binding.textInputMail.show()
        } else {
            binding.editTextMail.setText(args.email)
            binding.textInputMail.hide()
            binding.textInputPhone.show()
        }
    }

    /**
     * Name, surname and mail become null when blank after trimming. The date text is parsed with
     * the same pattern the picker writes. The final saveSettings flag is true for a phone contact
     * and false for mail.
     */
    private fun save() {
        Utils.hideKeyboardEditInFragment(requireActivity())

        val name = binding.editTextName.text.toString().trim().takeIf { it.isNotBlank() }
        val surname =
            binding.editTextSurname.text.toString().trim().takeIf { it.isNotBlank() }
        val dateOfBirth = parseDateFromString(uiDateFormat,
            binding.editTextDateOfBirth.text.toString().trim())
        if (args.email == null) {
            val mail =
                binding.editTextMail.text.toString().trim().takeIf { it.isNotBlank() }

            viewModel.saveSettings(name, surname, dateOfBirth, mail, false)
        } else {
            // The phone text goes through Utils.formatPhone with no blank check, unlike the other
            // fields.
            val phone = Utils.formatPhone(binding.editTextPhone.text.toString().trim())

            viewModel.saveSettings(name, surname, dateOfBirth, phone, true)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.progress.show()
            binding.container.gone()
        } else {
            binding.progress.gone()
            binding.container.show()
        }
        updateUI()
    }

    private fun showDatePicker(startDate: String) {
        // Clearing focus here lets a later tap focus the field again and reopen the picker.
        binding.editTextDateOfBirth.clearFocus()
        binding.aboutYourselfParent.requestFocus()
        // With no attached activity, no picker is shown. The dialog writes into the date field
        // using uiDateFormat for both input and output, matching what save parses.
        activity?.let {
            val datePicker = SpinnerDatePickerDialog(
                getString(R.string.date_of_birth),
                it,
                binding.editTextDateOfBirth,
                InputOutputDateFormatDataClass(uiDateFormat, uiDateFormat)
            )

            datePicker.setNeedForBirthDay(true)
            datePicker.show()
        }
    }

    /**
     * Base handling runs first, and then the error is logged to analytics.
     */
    override fun onApiV3ErrorOccurred(apiV3Error: ApiV3Error) {
        super.onApiV3ErrorOccurred(apiV3Error)
        sendAnalyticsError(apiV3Error.toAnalyticsString())
    }

    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        super.onApiV4ErrorOccurred(apiV4Error)
        sendAnalyticsError(apiV4Error.toAnalyticsString())
    }

    private fun sendAnalyticNextClick() {
        analyticWrapper.logEvent(
            TAG,
            "REGISTRATION-FORM_CLICK_SUBMIT",
            vacancyIdParams + searchIdParams
        )
    }

    private fun sendAnalyticsError(errors: String) {
        // The maps use distinct keys, so nothing is overwritten. For example, vacancyId 15 with no
        // searchId logs {vacancy_id=15, errors=…}.
        val params = vacancyIdParams + ("errors" to errors) + searchIdParams

        analyticWrapper.logEvent(
            TAG,
            "REGISTRATION-FORM_SHOW_ERRORS",
            params
        )
    }

    companion object {
        /**
         * Shared by the date picker and by parsing in save; changing it on one side alone would
         * break reading the chosen date.
         */
        private const val uiDateFormat = "d MMMM yyyy"
        private val TAG = RegistrationAboutYourselfFragment::class.java.simpleName
    }
}
