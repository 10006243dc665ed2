/*
 * Runs the resume general-info form. User edits and checkbox toggles go to the ViewModel, and the
 * fragment observes the ViewModel's LiveData to fill fields, open pickers, show field errors and
 * switch the loading state. The name and contact texts are copied into the inputs once, when
 * dataLoaded turns true. The picker-backed fields follow their state LiveData on every change.
 * City, citizenship, metro and contact-confirmation results from other screens arrive through
 * fragment result listeners and are passed to the ViewModel. The last edited name field is kept in
 * pendingFocusView, so the next error update can scroll to the invalid field nearest to it.
 */
package ru.melrivel.app2.features.resume.create.ui.generalinfo

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import databinding.DialogGenderPickerBinding
import ru.melrivel.app2.features.resume.create.databinding.FragmentResumeGeneralInfoBinding
import ru.melrivel.app2.components.dateformatter.DateFormatter
import app.ui.sheet.DatePickerClearBottomSheet
import resume.generalinfo.ResumeGeneralInfoFragmentArgs
import generalinfo.TapTouchListener
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation
import ru.melrivel.app2.components.ui.view.BlueNoBorderTextInputLayout
import ru.melrivel.app2.features.resume.create.presentation.generalinfo.ResumeGeneralInfoViewModelImpl
import ru.melrivel.app2.shared.core.ui.input.BaseClosableInputFragmentV2
import ru.melrivel.app2.features.resume.create.presentation.generalinfo.ResumeGeneralInfoViewModel
import ru.melrivel.app2.features.resume.create.R
import viewutils.addAutoHideKeyboardHelper
import viewutils.moveCursorToStartOnFocus

/**
 * Binds the general-info layout to ResumeGeneralInfoViewModelImpl through the base input fragment,
 * which takes the binding, layoutId, toolbar and back-navigation flag from the overrides here.
 */
class ResumeGeneralInfoFragment :
    BaseClosableInputFragmentV2<ResumeGeneralInfoViewModelImpl, FragmentResumeGeneralInfoBinding>() {

    override val binding: FragmentResumeGeneralInfoBinding by viewBinding(FragmentResumeGeneralInfoBinding::bind)

    /**
     * Both args and this delegate are lazy, so args.source is read only when viewModel is first
     * accessed. That access comes in onViewCreated, after navigation has attached the arguments.
     */
    override val viewModel: ResumeGeneralInfoViewModelImpl by stateViewModel<ResumeGeneralInfoViewModelImpl> {
        parametersOf(
            this,
            "EDIT-RESUME-FORM-MAIN",
            args.source
        )
    }

    companion object {
        /**
         * Clears the layout's error on any text change, including programmatic setText calls.
         * Email and phone are not bound here, so their errors stay until the next fieldErrors
         * emission replaces them.
         */
        private fun TextInputEditText.bindErrorCleaner(input: com.google.android.material.textfield.TextInputLayout) {
            doAfterTextChanged { input.error = null }
        }
    }

    private val args: ResumeGeneralInfoFragmentArgs by navArgs()

    /**
     * Holds the name input edited last. It is set in the name change handlers and read and cleared
     * by the fieldErrors observer, so only one scroll happens per edit.
     */
    private var pendingFocusView: View? = null

    override val layoutId: Int
        get() = R.layout.fragment_resume_general_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = null
            root.addAutoHideKeyboardHelper()
            moveCursorToStartOnFocus(etFirstName, etSecondName, etSurname, etEmail, etPhone)
            btnContinue.setOnClickListener { viewModel.onSaveClick() }

            // Each name watcher records its field in pendingFocusView before forwarding the text,
            // and the matching error cleaner drops any stale error on the same change.
            etFirstName.doAfterTextChanged(::onFirstNameChanged)
            etFirstName.bindErrorCleaner(tilFirstName)

            etSecondName.doAfterTextChanged(::onSecondNameChanged)
            etSecondName.bindErrorCleaner(tilSecondName)

            etSurname.doAfterTextChanged(::onLastNameChanged)
            etSurname.bindErrorCleaner(tilSurname)

            etEmail.doAfterTextChanged(::onEmailChanged)

            // The formatter is registered before the change listener, so it gets each edit first
            // and onPhoneChanged receives the formatted text.
            etPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            etPhone.doAfterTextChanged(::onPhoneChanged)

            etBirthday.bindErrorCleaner(tilBirthday)
            // The picker-backed fields respond to taps through the ViewModel instead of typing.
            // Their shown text comes only from the state observers below.
            etBirthday.setOnTouchListener(TapTouchListener { viewModel.onBirthdateClick() })

            etGender.bindErrorCleaner(tilGender)
            etGender.setOnTouchListener(TapTouchListener { viewModel.onGenderPickerRequested() })

            etCity.bindErrorCleaner(tilCity)
            etCity.setOnTouchListener(TapTouchListener { viewModel.onCityFieldClick() })

            etMetroStation.setOnTouchListener(TapTouchListener { viewModel.onMetroStationClick() })
            // Starts hidden and is shown only by the city observer when the chosen city has a
            // subway.
            tilMetroStation.isVisible = false

            etCitizenship.setOnTouchListener(TapTouchListener { viewModel.onCitizenshipClick() })
            etCitizenship.bindErrorCleaner(tilCitizenship)

            cbHasWorkRestriction.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setHasWorkPermission(isChecked)
            }
            // Starts hidden and is shown only by the citizenship observer when the country
            // requires a work permit.
            cbHasWorkRestriction.isVisible = false
            cbMarried.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setIsMarried(isChecked)
            }
            cbHasChildren.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setHasChildren(isChecked)
            }

            abEmailVerify.setOnClickListener { viewModel.onConfirmEmailClick() }

            abPhoneVerify.setOnClickListener { viewModel.onPhoneConfirmClick() }

            // The name and contact inputs have no state observers of their own, so they are filled
            // once here. Each setText fires the watchers above, which sends the values back to the
            // ViewModel. Because the three name setters run in order, pendingFocusView ends at
            // etSurname.
            viewModel.dataLoaded.observe(viewLifecycleOwner) { isLoaded ->
                if (isLoaded) {
                    etFirstName.setText(viewModel.name.value)
                    etSecondName.setText(viewModel.secondNameState.value)
                    etSurname.setText(viewModel.surnameState.value)
                    etEmail.setText(viewModel.emailState.value?.contact)
                    etPhone.setText(viewModel.phoneState.value?.contact)
                }
            }

            // A null gender clears the field to an empty string; each enum value maps to its own
            // fixed text.
            viewModel.genderState.observe(viewLifecycleOwner) { gender ->
                gender?.let {
                    etGender.setText(
                        when (it) {
                            DataGender.MALE -> 2132018473
                            DataGender.FEMALE -> 2132018428
                        }
                    )
                } ?: etGender.setText("")
            }

            // Reformats the stored ISO date for display in the default time zone, for example
            // 1990-05-17 becomes 17.05.1990. A null birthdate clears the field.
            viewModel.birthdateState.observe(viewLifecycleOwner) { birthdate ->
                etBirthday.setText(
                    birthdate?.let { DateFormatter.convertToCurrent("yyyy-MM-dd", "dd.MM.yyyy", it, java.util.TimeZone.getDefault()) }
                )
            }

            // A null city clears the text and hides the metro input, because only a true hasSubway
            // shows it.
            viewModel.cityState.observe(viewLifecycleOwner) { city ->
                etCity.setText(city?.name)
                tilMetroStation.isVisible = city?.hasSubway == true
            }

            // Only the first station of the list is shown; an empty or null list clears the field.
            viewModel.metroStationState.observe(viewLifecycleOwner) { stations ->
                etMetroStation.setText(stations?.firstOrNull()?.name)
            }

            viewModel.citizenshipState.observe(viewLifecycleOwner) { country ->
                etCitizenship.setText(country?.name)
                cbHasWorkRestriction.isVisible = country?.isPermissionRequired == true
            }

            viewModel.hasWorkPermissionState.observe(viewLifecycleOwner) { hasWorkPermission ->
                cbHasWorkRestriction.isChecked = hasWorkPermission == true
            }

            viewModel.isMarriedState.observe(viewLifecycleOwner) { isMarried ->
                cbMarried.isChecked = isMarried == true
            }

            viewModel.hasChildrenState.observe(viewLifecycleOwner) { hasChildren ->
                cbHasChildren.isChecked = hasChildren == true
            }

            // A new bottom sheet is built for each event. The maxDate and currentDate limits are
            // applied only when present, and the chosen date is sent back through onBirthdateSet.
            viewModel.datePickerEvent.observe(viewLifecycleOwner) { dataPickerViewData ->
                DatePickerClearBottomSheet(requireContext()).apply {
                    setTitle(2132018456)

                    dataPickerViewData.maxDate
                        ?.let { datePicker.maxDate = it }
                    dataPickerViewData.currentDate
                        ?.let { datePicker.setCurrentDate(it) }
                    dateSelectedListener = { year, month, dayOfMonth ->
                        viewModel.onBirthdateSet(year, month, dayOfMonth)
                    }
                }.show()
            }

            // Builds a new gender bottom sheet for each event and pre-checks the current selection
            // when one exists. Picking a radio button saves the gender and closes the sheet.
            viewModel.genderEvent.observe(viewLifecycleOwner) { selectedGender: DataGender? ->
                val bottomSheet = BottomSheetDialog(requireContext(), 2132083011)
                val genderBinding = DialogGenderPickerBinding.inflate(bottomSheet.layoutInflater)
                genderBinding.rgGender.setOnCheckedChangeListener { _, checkedId ->
                    viewModel.setGender(
                        when (checkedId) {
                            // Any checked id other than this one maps to FEMALE.
                            2131362916 -> DataGender.MALE
                            else -> DataGender.FEMALE
                        }
                    )
                    bottomSheet.dismiss()
                }
                selectedGender?.let {
                    genderBinding.rgGender.check(
                        when (it) {
                            DataGender.MALE -> 2131362916
                            DataGender.FEMALE -> 2131362914
                        }
                    )
                }
                genderBinding.btnClose.setOnClickListener { bottomSheet.dismiss() }
                bottomSheet.setContentView(genderBinding.root)
                bottomSheet.show()
            }

            // The whole error map is applied at once. Layouts for fields that are absent from
            // errors get null, which clears their previous message.
            viewModel.fieldErrors.observe(viewLifecycleOwner) { errors ->
                val viewFieldMap = mapOf(
                    ResumeGeneralInfoField.GENDER to tilGender,
                    ResumeGeneralInfoField.BIRTHDATE to tilBirthday,
                    ResumeGeneralInfoField.CITIZENSHIP to tilCitizenship,
                    ResumeGeneralInfoField.CITY to tilCity,
                    ResumeGeneralInfoField.METRO_STATION to tilMetroStation,
                    ResumeGeneralInfoField.FIRST_NAME to tilFirstName,
                    ResumeGeneralInfoField.SECOND_NAME to tilSecondName,
                    ResumeGeneralInfoField.SURNAME to tilSurname,
                    ResumeGeneralInfoField.EMAIL to tilEmail,
                    ResumeGeneralInfoField.PHONE to tilPhone
                )

                val errorViews = mutableSetOf<View>()
                ResumeGeneralInfoField.values().forEach { field ->
                    val layout = viewFieldMap.getValue(field)
                    val error = errors[field]
                    layout.error = error
                    if (error != null) {
                        errorViews.add(layout)
                    }
                }

                // The helper text is hidden only when the field has a non-blank error. For
                // example, an empty-string PHONE error still leaves tvPhoneAdditional visible.
                tvPhoneAdditional.isVisible = !(errors.containsKey(ResumeGeneralInfoField.PHONE) && !errors[ResumeGeneralInfoField.PHONE].isNullOrBlank())
                tvEmailAdditional.isVisible = !(errors.containsKey(ResumeGeneralInfoField.EMAIL) && !errors[ResumeGeneralInfoField.EMAIL].isNullOrBlank())

                // Bring into view the error field vertically closest to the pending focus view
                pendingFocusView?.let { focused ->
                    errorViews.minByOrNull { abs(it.y - focused.y) }?.let { nearest ->
                        nearest.parent?.requestChildFocus(nearest, nearest)
                    }
                    // Cleared even when no error exists, so later error updates that were not
                    // caused by a name edit do not scroll.
                    pendingFocusView = null
                }
            }

            // The content, divider and continue button are hidden during loading while only the
            // progress indicator shows.
            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                svContent.isVisible = !isLoading
                progress.isVisible = isLoading
                actionDivider.isVisible = !isLoading
                btnContinue.isVisible = !isLoading
            }

            // Passes emailState's isNeedConfirm on only when it changes or first becomes non-null.
            // For example, stored null and incoming false emits false; stored false and incoming
            // false emits nothing; stored true and incoming null emits null and hides the button.
            MediatorLiveData<Boolean?>().let { data ->
                var notified = false
                data.addSource(viewModel.emailState) { contacts ->
                    val storedValue = data.value
                    val value = contacts?.isNeedConfirm
                    if (notified || (storedValue == null && value != null) || (storedValue != null && storedValue != value)) {
                        notified = false
                        data.value = value
                    }
                }
                data.observe(viewLifecycleOwner) { needConfirm ->
                    abEmailVerify.isVisible = needConfirm == true
                }
            }

            // Same change filter as for email, driving the phone verify button from phoneState.
            MediatorLiveData<Boolean?>().let { data ->
                var notified = false
                data.addSource(viewModel.phoneState) { contacts ->
                    val storedValue = data.value
                    val value = contacts?.isNeedConfirm
                    if (notified || (storedValue == null && value != null) || (storedValue != null && storedValue != value)) {
                        notified = false
                        data.value = value
                    }
                }
                data.observe(viewLifecycleOwner) { needConfirm ->
                    abPhoneVerify.isVisible = needConfirm == true
                }
            }

            // The request keys and bundle keys in these listeners must match the strings used by
            // the screens that send the results. A missing parcelable reaches the ViewModel as
            // null.
            setFragmentResultListener("ResumeCurrentCitySuggesterFragment") { _, bundle ->
                viewModel.onCityChanged(bundle.getParcelable<DataRegion>("city"))
            }

            setFragmentResultListener("ResumeCountrySuggestFragment") { _, bundle ->
                viewModel.onCitizenshipChanged(bundle.getParcelable<DataDictionaryCountry>("country"))
            }

            setFragmentResultListener("ResumeSubwaySuggesterFragment") { _, bundle ->
                viewModel.setMetroStation(bundle.getParcelable<DataResumeMetroStation>("resume_subway"))
            }

            setFragmentResultListener("ContactsConfirmFragment") { _, bundle ->
                val resumeContactId =
                    bundle.getParcelable<ConfirmationResponseData>("CONTACT_CONFIRMATION_DATA")?.resumeContactId
                        ?: 0
                // A missing or unexpected contact type ignores the result.
                when (bundle.getParcelable<TypeLogin>("CONTACT_TYPE")) {
                    TypeLogin.PHONE -> viewModel.onPhoneConfirmed(resumeContactId)
                    TypeLogin.EMAIL -> viewModel.onEmailConfirmed(resumeContactId)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Records the edited field for the error-scroll logic, then forwards the text. A null Editable
     * becomes the string "null" through toString.
     */
    private fun onFirstNameChanged(s: Editable?) {
        pendingFocusView = binding.etFirstName
        viewModel.onNameChanged(s.toString())
    }

    private fun onSecondNameChanged(s: Editable?) {
        pendingFocusView = binding.etSecondName
        viewModel.onSecondNameChanged(s.toString())
    }

    private fun onLastNameChanged(s: Editable?) {
        pendingFocusView = binding.etSurname
        viewModel.onSurnameChanged(s.toString())
    }

    /**
     * Unlike the name handlers, the contact handlers do not set pendingFocusView, so email and
     * phone edits never trigger the error scroll.
     */
    private fun onEmailChanged(s: Editable?) {
        viewModel.onEmailChanged(s.toString())
    }

    private fun onPhoneChanged(s: Editable?) {
        viewModel.onPhoneChanged(s.toString())
    }

    override val hasBackNavigation: Boolean
        get() = false

    /**
     * Supplies the layout's toolbar to the base fragment; its title is cleared in onViewCreated.
     */
    override fun findToolbar(): Toolbar = binding.toolbar
}
