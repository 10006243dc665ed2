/*
 * Screen that collects a resume's personal details: name, surname, birthday, phone, email, gender,
 * relocation city, citizenship and work permission. Each edit or tap on a view is forwarded to the
 * view model. Observers then map the view model's state to single fields and write those values
 * back into the views. Results returned by the region, citizenship and contact-confirmation
 * screens are also passed to the view model. While loading, the form and save button are swapped
 * for a progress bar.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.userinfo

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import android.util.Log
import app.text.watchers.GenderRadioListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogGenderPickerBinding
import locale.LocaleProvider
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import resume.userinfo.CreateResumeUserInfoViewModel
import ru.melrivel.app2.shared.core.extensions.distinctUntilChangedMap
import ru.melrivel.app2.components.extensions.showMessage
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeUserInfoFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.ui.insets.setResizeInsetsCallback

class CreateResumeUserInfoFragment :
    BaseVMFragment<CreateResumeUserInfoViewModel, CreateResumeUserInfoFragmentBinding>() {

    override val layoutId: Int
        get() = R.layout.create_resume_user_info_fragment
    /**
     * The view model comes from Koin's state-aware delegate, with this fragment given as an
     * injection parameter.
     */
    override val viewModel: CreateResumeUserInfoViewModel by stateViewModel<CreateResumeUserInfoViewModelImpl> {
        parametersOf(this)
    }
    override val binding by viewBinding(CreateResumeUserInfoFragmentBinding::bind)

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setResizeInsetsCallback()

        with(binding) {
            // A null Editable becomes "", so the view model always gets a non-null string.
            etName.doAfterTextChanged { viewModel.onNameChanged(it?.toString().orEmpty()) }
            etSurname.doAfterTextChanged { viewModel.onSurnameChanged(it?.toString().orEmpty()) }
            abBirthdayDate.setOnClickListener(BirthDatePickerClickListener(this@CreateResumeUserInfoFragment))
            // The platform formatting watcher rewrites the number as the user types, so the text
            // sent to onPhoneChanged can include the separators it inserts.
            etPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            etPhone.doAfterTextChanged { viewModel.onPhoneChanged(it?.toString().orEmpty()) }
            etMail.doAfterTextChanged { viewModel.onMailChanged(it?.toString().orEmpty()) }
            abGender.setOnClickListener { viewModel.onGenderClicked() }
            acbRelocation.setOnClickListener { viewModel.onRelocationClicked() }
            abCitizenship.setOnClickListener { viewModel.onCitizenshipClicked() }
            cbHasWorkPermission.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onHasPermissionChanged(isChecked)
            }
            abSave.setOnClickListener { viewModel.onSaveClicked() }
            abEmailVerify.setOnClickListener { viewModel.onConfirmEmailClicked() }
            abPhoneVerify.setOnClickListener { viewModel.onConfirmPhoneClicked() }

            // Each observer picks one field out of the shared state, so a view is only touched
            // when its own field is emitted, not on every state change.
            viewModel.state.distinctUntilChangedMap { it.loading }.observe(viewLifecycleOwner) { isLoading ->
                onLoadingChanged(isLoading)
            }
            // The text is only set when it differs from the field, because setText would fire
            // doAfterTextChanged again, send the same value back to the view model and reset the
            // cursor.
            viewModel.state.distinctUntilChangedMap { it.name }.observe(viewLifecycleOwner) { name ->
                if (etName.text?.toString() != name) etName.setText(name)
            }
            viewModel.state.distinctUntilChangedMap { it.surname }.observe(viewLifecycleOwner) { surname ->
                if (etSurname.text?.toString() != surname) etSurname.setText(surname)
            }
            // Uses the pattern "d MMMM yyyy", so a timestamp on 15 January 2000 shows as "15
            // January 2000" with the month name in the provider's locale; a null birthday clears
            // the text.
            viewModel.state.distinctUntilChangedMap { it.birthday }.observe(viewLifecycleOwner) { birthday ->
                abBirthdayDate.setText(birthday?.let { LocaleProvider.formatDate(it, "d MMMM yyyy") })
            }
            viewModel.state.distinctUntilChangedMap { it.email }.observe(viewLifecycleOwner) { email ->
                if (etMail.text?.toString() != email) etMail.setText(email)
            }
            viewModel.state.distinctUntilChangedMap { it.phone }.observe(viewLifecycleOwner) { phone ->
                if (etPhone.text?.toString() != phone) etPhone.setText(phone)
            }
            // A missing confirmation state counts as "no confirmation needed", so the verify
            // button stays hidden.
            viewModel.state.distinctUntilChangedMap { it.phoneConfirmationState?.isNeedConfirm }
                .observe(viewLifecycleOwner) { needConfirm ->
                    val visibility = needConfirm ?: false
                    with(abPhoneVerify) {
                        isVisible = visibility
                    }
                }
            viewModel.state.distinctUntilChangedMap { it.emailConfirmationState?.isNeedConfirm }
                .observe(viewLifecycleOwner) { needConfirm ->
                    val visibility = needConfirm ?: false
                    with(abEmailVerify) {
                        isVisible = visibility
                    }
                }
            // Only an explicit true shows the hint. False or null clears the error and turns off
            // the layout's error area so it takes no space.
            viewModel.state.distinctUntilChangedMap { it.phoneConfirmationState?.errorVisible }
                .observe(viewLifecycleOwner) {
                    if (it == true) {
                        tilPhone.error = getString(R.string.resume_tap_confirm_phone)
                    } else {
                        tilPhone.isErrorEnabled = false
                        tilPhone.error = null
                    }
                }
            viewModel.state.distinctUntilChangedMap { it.emailConfirmationState?.errorVisible }
                .observe(viewLifecycleOwner) {
                    if (it == true) {
                        tilMail.error = getString(R.string.resume_tap_confirm_mail)
                    } else {
                        tilMail.isErrorEnabled = false
                        tilMail.error = null
                    }
                }

            // A null gender sets null text, leaving the button empty.
            viewModel.state.distinctUntilChangedMap { it.gender }.observe(viewLifecycleOwner) { gender ->
                val genderStringRes = when (gender) {
                    DataGender.MALE -> R.string.auth_user_info_male
                    DataGender.FEMALE -> R.string.auth_user_info_female
                    null -> null
                }
                abGender.setText(genderStringRes?.let(::getString))
            }

            // Loading can also arrive through this separate stream besides state.loading, so
            // whichever emits last decides what is visible.
            viewModel.loading.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }

            // The gender picker (the built gender sheet's layout): a pick goes to the view model and closes it.
            viewModel.genderPickerEvent.observe(viewLifecycleOwner) { selectedGender ->
                val bottomSheet = BottomSheetDialog(requireContext())
                val genderBinding = DialogGenderPickerBinding.inflate(bottomSheet.layoutInflater)
                // Pre-selects the current gender: MALE checks rbMale, any other non-null value
                // checks rbFemale, and null leaves both unchecked. This happens before the
                // listener is attached, so the pre-selection is not reported as a pick.
                selectedGender?.let { genderBinding.rgGender.check(if (it == DataGender.MALE) genderBinding.rbMale.id else genderBinding.rbFemale.id) }
                genderBinding.rgGender.setOnCheckedChangeListener(GenderRadioListener(this@CreateResumeUserInfoFragment, bottomSheet))
                genderBinding.btnClose.setOnClickListener { bottomSheet.dismiss() }
                bottomSheet.setContentView(genderBinding.root)
                bottomSheet.show()
            }

            viewModel.state.distinctUntilChangedMap { it.citizenship }.observe(viewLifecycleOwner) { dataCitizen ->
                abCitizenship.setText(dataCitizen?.country?.name)
                // The permission checkbox only shows for countries that require a permission.
                // Setting isChecked from code fires the checked-change listener when the value
                // changes, which sends the value back to onHasPermissionChanged.
                cbHasWorkPermission.isVisible = dataCitizen?.country?.isPermissionRequired == true
                cbHasWorkPermission.isChecked = dataCitizen?.hasPermission == true
            }
            viewModel.state.distinctUntilChangedMap { it.city }.observe(viewLifecycleOwner) { dataRegion ->
                acbRelocation.setText(dataRegion?.name)
            }
        }

        // The request keys and bundle keys must match the ones used by the screens sending the
        // results; a missing parcelable is passed on as null.
        setFragmentResultListener("CreateResumeRegionSuggesterFragment") { _, bundle ->
            viewModel.onRegionSelected(bundle.getParcelable<DataRegion>("region"))
        }
        setFragmentResultListener("CreateResumeCitizenshipSuggesterFragment") { _, bundle ->
            viewModel.onCitizenshipSelected(bundle.getParcelable<DataDictionaryCountry>("citizenship"))
        }
        setFragmentResultListener("CreateSoltaRaRootFragment") { _, bundle ->
            val data = bundle.getParcelable<ConfirmationResponseData>("CONTACT_CONFIRMATION_DATA")
            // If the confirmation data is absent, contact id 0 is reported.
            val id = data?.resumeContactId ?: 0
            val type = bundle.getParcelable<TypeLogin>("CONTACT_TYPE")
            // Only EMAIL and PHONE results are forwarded; a null or any other type is ignored.
            when (type) {
                TypeLogin.EMAIL -> viewModel.onMailVerified(id)
                TypeLogin.PHONE -> viewModel.onPhoneVerified(id)
                else -> {}
            }
        }

        // Opens the support-message intent. If no app can handle it, a warning is logged and a
        // message is shown, unless the fragment has no activity anymore, in which case nothing is
        // shown.
        viewModel.toSendMessageToService.observe(viewLifecycleOwner) { intent ->
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w("CreateResumeUserInfoFragment", "sendSupportMessage: ", e)
                val activity = activity ?: return@observe
                activity.showMessage(getString(ru.melrivel.app2.R.string.text_write_to_support_no_app))
            }
        }
    }

    /**
     * Progress bar and form are always shown in opposite states, and the save button is hidden
     * together with the form.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        with(binding) {
            progressBar.isVisible = isLoading
            scrollView.isVisible = !isLoading
            abSave.isVisible = !isLoading
        }
    }
}
