/*
 * Edits the personal-data section of a CV. onCreate passes the vacancy id and analytics flag from
 * the navigation arguments to the view model. onViewCreated wires the inputs, and
 * onActivityCreated subscribes to the view model's LiveData and fills the form from the first CV
 * emission. save() normalizes the field values and hands them to savePersonalData. Validation
 * errors arrive either as a key-to-message map or as an ApiV3Error field list, and are shown on
 * the matching inputs; editing a field clears its error.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldata.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.ui.autocomplete.views.setupSuggestions
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentCvEditPersonalDataBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class CvEditPersonalDataFragment : BaseVMFragment<CvEditPersonalDataFragmentViewModel, FragmentCvEditPersonalDataBinding>() {

    companion object {
        private const val TAG = "CvEditPersonalDataFrg"
        /**
         * The country prefix a formatted phone starts with. save treats a phone equal to it as no
         * phone at all, and the focus listener strips its two characters because the focused mask
         * already supplies them.
         */
        private const val PREFIX_EMPTY_PHONE = "+7"

        /**
         * Holds the same six keys that onFillingErrorOccurred looks up in the error map.
         */
        val personalModuleFieldList: ArrayList<String> = arrayListOf(
                "name",
                "secondName",
                "surname",
                "phone",
                "email",
                "birthDate")
        /**
         * Used both to show the CV's birth date and to parse the field back in save(), so display
         * and parsing must agree. showDatePicker passes the same pattern as a literal, so a change
         * here must be made there too.
         */
        private const val BIRTH_DATE_FORMAT = "dd MMMM yyyy"
    }

    override val viewModel: CvEditPersonalDataFragmentViewModelImpl by viewModel<CvEditPersonalDataFragmentViewModelImpl>()
    override val binding by viewBind(FragmentCvEditPersonalDataBinding::bind)
    /**
     * Set from the isCheckPersonalData argument; when true, every cvData emission asks the view
     * model to check publish readiness.
     */
    private var isCheckFields = false
    private var isSendAnalytics = false
    /**
     * Stays -1 until onCreate reads the arguments.
     */
    private var vacancyId = -1
    /**
     * Segment 0 means male and 1 female, as onCvInfoLoaded assigns it; it starts at 0 until the CV
     * or a tap sets it.
     */
    private var genderLastSelectedPosition = 0
    /**
     * Lets only the first cvData emission fill the form, so later emissions do not overwrite what
     * the user has typed.
     */
    private var viewUpdateNeeded = true

    override val layoutId = R.layout.fragment_cv_edit_personal_data
    /**
     * Keeps the keyboard hidden when the screen opens and resizes the window when it appears, so
     * the save area stays reachable.
     */
    override val softInputMode: Int
        get() = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override val increaseScreenCountForRating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty bundle so fromBundle always gets a non-null argument.
        val arg = arguments ?: Bundle.EMPTY
        val args = CvEditPersonalDataFragmentArgs.fromBundle(arg)

        vacancyId = args.vacancyId
        isSendAnalytics = args.isSendAbAnalytics
        isCheckFields = args.isCheckPersonalData
        // The view model receives these before any observer is registered in onActivityCreated.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each watcher clears the error on its own layout as soon as the user types, so an error
        // set by onFillingErrorOccurred or onApiV3ErrorOccurred disappears field by field. Note
        // the pairings: lastname to textInputSurname and middlename to textInputPatronym.
        binding.lastname.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputSurname.isErrorEnabled = false
            }
        })

        binding.middlename.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputPatronym.isErrorEnabled = false
            }
        })

        binding.firstname.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputName.isErrorEnabled = false
            }
        })

        binding.phone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputPhone.isErrorEnabled = false
            }
        })

        binding.email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.textInputEmail.isErrorEnabled = false
            }
        })

        // Region and metro are not typed; focusing either field opens a separate selection screen.
        binding.region.onFocused {
            findNavController().safeNavigate(CvEditPersonalDataFragmentDirections.actionCvEditPersonalDataFragmentToSuggestCvPersonalDataCityFragment())
        }
        binding.birthDate.onFocused {
            showDatePicker()
        }

        binding.metro.onFocused {
            findNavController().safeNavigate(CvEditPersonalDataFragmentDirections.actionCvEditPersonalDataFragmentToCvEditPersonalDataMetroFragment())
        }
        binding.buttonSave.setOnClickListener {
            analyticWrapper.logEventFirebaseYandex("save_profileWindow")
            save()
        }
        // Remembered so that the cvData observer can reapply the user's choice after each
        // re-emission.
        binding.segmentedControlGender.addOnSegmentClickListener { holder -> genderLastSelectedPosition = holder.absolutePosition }

        analyticWrapper.logEventFirebaseYandex("open_profileWindow")
    }

    /**
     * Works only while an activity is attached. The dialog writes its result into
     * binding.birthDate with the same pattern save() parses.
     */
    fun showDatePicker() {
        activity?.let { activity ->
            val inputOutputDateFormatDataClass = InputOutputDateFormatDataClass("dd MMMM yyyy", "dd MMMM yyyy")
            val datePicker = SpinnerDatePickerDialog(getString(R.string.date_of_birth), activity, binding.birthDate, inputOutputDateFormatDataClass)
            datePicker.setNeedForBirthDay(true)
            datePicker.show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // После пересоздания экран не восстанавливается, просто уходим назад
        if (savedInstanceState != null) {
            findNavController().navigateUp()
            return
        }

        viewModel.apply {
            // Loading swaps the form for the progress view; see onLoadingChanged.
            isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it) }

            cvData.observe(viewLifecycleOwner) {
                if (viewUpdateNeeded) {
                    onCvInfoLoaded(it)
                    viewUpdateNeeded = false
                }
                // Reapplied on every emission so the gender the user picked survives re-emissions;
                // it is the CV's gender (onCvInfoLoaded) until the user taps a segment.
                binding.segmentedControlGender.setSelectedSegment(genderLastSelectedPosition)
                // Runs on every emission, not only the first one that fills the form.
                if (isCheckFields)
                    viewModel.checkReadyToPublish()
            }
            cvCitizenshipData.observe(viewLifecycleOwner) { onCvCitizenshipChanged(it) }
            cvRegionData.observe(viewLifecycleOwner) { onCvRegionChanged(it) }
            cvMetroStationsData.observe(viewLifecycleOwner) { onMetroStationsChanged(it) }
            countriesDictionaryData.observe(viewLifecycleOwner) { onCountriesDictionaryLoaded(it) }
            // the event carries no value (SingleLiveEvent.call posts null)
            savedData.observe(viewLifecycleOwner) { _: Unit? ->
                findNavController().navigateUp()
            }
            // Only a true value is logged; a false emission does nothing.
            isSuccessSavePersonalData.observe(viewLifecycleOwner) { isSuccess ->
                if (isSuccess) {
                    viewModel.analyticWrapper.logEventFirebaseYandex("success_profileWindow")
                }
            }
            // The error is logged as "code:message", so code 400 with message "bad" becomes
            // "400:bad".
            isErrorSavePersonalData.observe(viewLifecycleOwner) { error ->
                viewModel.analyticWrapper
                    .logEventFirebaseYandex(
                        "fail_profileWindow",
                        mapOf("error" to "${error.code}:${error.message}")
                    )
            }
            fillingErrorsData.observe(viewLifecycleOwner) { errorHashMap ->
                if (errorHashMap != null) onFillingErrorOccurred(errorHashMap)
            }

            // Set inside the view model's apply block but acts only on the phone view. On focus,
            // the text is formatted and its leading "+7" is removed, because the mask "+7 ### ###
            // ## ##" adds the prefix itself. On blur, the text is formatted again, and a
            // two-character result (just the prefix) becomes empty before the prefix-free mask is
            // applied.
            binding.phone.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val phone = binding.phone.text.toString()
                    val formattedPhone = Utils.formatPhone(phone)
                    val cleanFormattedPhone =
                        if (formattedPhone.startsWith(PREFIX_EMPTY_PHONE)) formattedPhone.substring(2)
                        else formattedPhone
                    binding.phone.setMask("+7 ### ### ## ##")
                    binding.phone.setText(cleanFormattedPhone)
                } else {
                    val phone = binding.phone.text.toString()
                    val formattedPhone = Utils.formatPhone(phone)
                    val correctedPhone =
                        if (formattedPhone.length == 2) "" else formattedPhone
                    binding.phone.setMask("## ### ### ## ##")
                    binding.phone.setText(correctedPhone)
                }
            }
        }
    }

    /**
     * Null CV values leave their fields untouched. isMale equal to 1 selects segment 0, and any
     * other value selects segment 1. A birth date that fails to format is logged and the field
     * stays as it was. The click listener for save is set again with the same action as in
     * onViewCreated.
     */
    private fun onCvInfoLoaded(cvData: DataFullCv) = with(binding) {
        cvData.surname?.let { lastname.setText(it) }
        cvData.name?.let { firstname.setText(it) }
        cvData.secondName?.let { middlename.setText(it) }

        cvData.phone?.let { phone.setText(Utils.formatPhone(it)) }
        cvData.email?.let { email.setText(it) }
        genderLastSelectedPosition = if (cvData.isMale == 1) 0 else 1
        segmentedControlGender.setSelectedSegment(genderLastSelectedPosition)
        switchMarried.isChecked = cvData.isMarried == 1
        switchHaveChildren.isChecked = cvData.isChildren == 1
        cvData.birthDate?.let {
            try {
                val format = SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.getDefault())
                val dateStr = format.format(it)
                this.birthDate.setText(dateStr)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
        switchPermissionWorkRussia.isChecked = cvData.isPermission
        this.birthDate.onFocused {
            showDatePicker()
        }
        cvData.email?.let { this.email.setText(it) }
        binding.buttonSave.setOnClickListener {
            analyticWrapper.logEventFirebaseYandex("save_profileWindow")
            save()
        }
        binding.metro.onFocused {
            findNavController().safeNavigate(CvEditPersonalDataFragmentDirections.actionCvEditPersonalDataFragmentToCvEditPersonalDataMetroFragment())
        }
    }

    /**
     * The metro input is shown only for regions that have a metro; the region text is updated in
     * both cases.
     */
    private fun onCvRegionChanged(changedRegion: DataDictionaryRegion) {
        if (changedRegion.hasMetro) {
            binding.textInputMetroBranch.show()
        } else {
            binding.textInputMetroBranch.hide()
        }
        binding.region.setText(changedRegion.fullName)
    }

    /**
     * The work-permission switch is shown and enabled only for countries that require a permit.
     * Its checked state is not reset when it is hidden, and save() still reads it.
     */
    private fun onCvCitizenshipChanged(country: ApiCountryDictionaryEntry) {
        binding.citizenship.setText(country.name)

        binding.switchPermissionWorkRussia.apply {
            if (country.isPermissionRequired) {
                isEnabled = true
                visibility = View.VISIBLE
            } else {
                isEnabled = false
                visibility = View.GONE
            }
        }
    }

    private fun onMetroStationsChanged(metroStations: List<DataMetroStation>) {
        // Stations without a name are dropped before the remaining names are capitalized and
        // joined with ", ".
        val metro = metroStations.mapNotNull { it.name }
        val s = metro.joinToString(", ") { it.capitalize() }
        binding.metro.setText(s)
    }

    /**
     * The save area is hidden together with the content, so save cannot be tapped while loading.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.content.hide()
            binding.constraintSave.hide()
            binding.progress.show()
        } else {
            binding.content.show()
            binding.constraintSave.show()
            binding.progress.hide()
        }
    }

    /**
     * Missing or blank messages become null, which clears that field's error. All six fields are
     * assigned on every call, so a key absent from the map removes any error shown earlier.
     */
    private fun onFillingErrorOccurred(errors: HashMap<String, String>) {
        val name = errors["name"]?.takeIf { s -> s.isNotBlank() }
        val surname = errors["surname"]?.takeIf { s -> s.isNotBlank() }
        val middlename = errors["secondName"]?.takeIf { s -> s.isNotBlank() }
        val birthDate = errors["birthDate"]?.takeIf { s -> s.isNotBlank() }
        val email = errors["email"]?.takeIf { s -> s.isNotBlank() }
        val phone = errors["phone"]?.takeIf { s -> s.isNotBlank() }

        binding.textInputName.error = name
        binding.textInputSurname.error = surname
        binding.textInputPatronym.error = middlename
        binding.textInputDateOfBirth.error = birthDate
        binding.textInputEmail.error = email
        binding.textInputPhone.error = phone
    }

    /**
     * With a null or empty field list, the base handler deals with the error, but the code below
     * still runs; every lookup is then null, so all field errors are cleared and backgrounds
     * reset.
     */
    override fun onApiV3ErrorOccurred(apiV3Error: ApiV3Error) {
        if (apiV3Error.fields.isNullOrEmpty()) super.onApiV3ErrorOccurred(apiV3Error)

        // For each field name, only the first matching entry is used.
        val errorOnBirthdate = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "birthDate" }
        val errorOnEmail = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "email" }
        val errorOnPhone = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "phone" }
        val errorOnSurname = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "surname" }
        val errorOnSecondName = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "secondName" }
        val errorOnName = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "name" }
        val errorOnRegionId = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "regionId" }
        val errorOnLocation = apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "workingRegionIds" }

        binding.textInputDateOfBirth.error = errorOnBirthdate?.message
        // The background follows the message: a null message restores edit_bg, and any message
        // switches to edit_err_bg.
        binding.textInputDateOfBirth.setBackgroundResource(if (errorOnBirthdate?.message == null) R.drawable.edit_bg else R.drawable.edit_err_bg)

        binding.textInputEmail.error = errorOnEmail?.message
        binding.textInputEmail.setBackgroundResource(if (errorOnEmail?.message == null) R.drawable.edit_bg else R.drawable.edit_err_bg)

        binding.textInputPhone.error = errorOnPhone?.message
        binding.textInputPhone.setBackgroundResource(if (errorOnPhone?.message == null) R.drawable.edit_bg else R.drawable.edit_err_bg)

        binding.textInputName.error = errorOnName?.message
        binding.textInputName.setBackgroundResource(if (errorOnName?.message == null) R.drawable.edit_bg else R.drawable.edit_err_bg)

        binding.textInputSurname.error = errorOnSurname?.message
        binding.textInputSurname.setBackgroundResource(if (errorOnSurname?.message == null) R.drawable.edit_bg else R.drawable.edit_err_bg)

        binding.textInputPatronym.error = errorOnSecondName?.message
        binding.textInputPatronym.setBackgroundResource(if (errorOnSecondName?.message == null) R.drawable.edit_bg else R.drawable.edit_err_bg)

        // The location input shows the error reported for "regionId".
        binding.textInputLocation.error = errorOnRegionId?.message
        binding.textInputLocation.setBackgroundResource(if (errorOnRegionId?.message != null) R.drawable.edit_err_bg else R.drawable.edit_bg)
    }

    private fun onCountriesDictionaryLoaded(countries: List<ApiCountryDictionaryEntry>) {
        // Suggestions display capitalized country names. Picking one passes the entry to the view
        // model, which is expected to re-emit cvCitizenshipData, and then closes the dropdown and
        // the keyboard.
        binding.citizenship.setupSuggestions(countries, { country ->
            country.name.capitalize()
        }, { country ->
            viewModel.onCitizenshipChanged(country)
            binding.citizenship.dismissDropDown()
            binding.citizenship.hideKeyboard()
        })
    }

    private fun save() = with(binding) {
        val context = requireActivity()
        context.hideKeyboard()

        // A phone that is blank after formatting, or that equals the bare "+7" prefix, is sent as
        // null.
        var phone: String? = Utils.formatPhone(phone.text.toString().trim())
        phone = if (phone?.isNotBlank() == true && phone != PREFIX_EMPTY_PHONE) phone else null
        // A blank email is sent as null rather than as an empty string.
        var email: String? = email.text.toString().trim()
        email = if (email?.isNotBlank() == true) email else null
        val formatDate = SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.getDefault())
        val birthDateStr = birthDate.text?.toString()?.trim()
        // An empty date field gives a null birth date; otherwise the text is parsed with
        // BIRTH_DATE_FORMAT in the default locale, the same pattern used to display it.
        val birthdate = if (!birthDateStr.isNullOrEmpty()) {
            formatDate.parse(birthDateStr)
        } else {
            null
        }

        val lastName = lastname.text.toString().trim()
        val firstName = firstname.text.toString().trim()
        val middleName = middlename.text.toString().trim()
        // Gender is read from the control's own last selected position, not from
        // genderLastSelectedPosition.
        val isMale = segmentedControlGender.lastSelectedAbsolutePosition == 0
        val isMarried = switchMarried.isChecked
        val isHaveChildren = switchHaveChildren.isChecked
        val isPermissionWorkRussia = switchPermissionWorkRussia.isChecked

        // The last argument tells the view model whether the region field is empty.
        viewModel.savePersonalData(
                lastName,
                firstName,
                middleName,
                phone,
                email,
                birthdate,
                isMale,
                isMarried,
                isHaveChildren,
                isPermissionWorkRussia,
                region.text.isEmpty()
        )
    }
}
