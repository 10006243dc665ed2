/*
 * Shows and edits a CV's personal data: names, phone, email, birth date, gender, marital and
 * children switches, citizenship, region and metro. onCreate reads the navigation arguments and
 * passes them to the view model. onViewCreated wires listeners on the inputs. onActivityCreated
 * subscribes to the view model's LiveData, which fills the widgets, toggles the progress state and
 * reports errors. Region and metro are picked on separate screens opened when those fields gain
 * focus. save() reads every widget, normalises phone, email and birth date, and calls
 * savePersonalData; a savedData emission then closes the screen.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.autocomplete.views.setupSuggestions
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener

/**
 * The widgets are the only store of edited values until save() reads them; the view model supplies
 * the initial CV, the dictionaries and the region, metro and citizenship choices.
 */
class CvEditPersonalDataFragment :
    ScreenOpenDetectorFragment<CvEditPersonalDataFragmentViewModel>() {

    companion object {
        private const val TAG = "CvEditPersonalDataFrg"

        /**
         * The same pattern formats the loaded birth date, configures the picker's input and
         * output, and parses the field in save(). All three use the default locale, so displayed
         * text always parses back with this pattern.
         */
        private const val BIRTH_DATE_FORMAT = "dd MMMM yyyy"

        /**
         * The phone mask shown while the field has focus already contains this prefix, so it is
         * stripped from the text before the mask is applied.
         */
        private const val PREFIX_EMPTY_PHONE = "+7"

        /**
         * These keys match the ones onFillingErrorOccurred looks up in the filling-errors map.
         */
        val personalModuleFieldList =
            arrayListOf("name", "secondName", "surname", "phone", "email", "birthDate")
    }

    /**
     * Stays -1 only until onCreate copies the navigation argument over it.
     */
    private var vacancyId = -1

    private var isSendAnalytics = false

    /**
     * When true, every cvData emission also asks the view model to check whether the CV is ready
     * to publish.
     */
    private var isCheckFields = false

    /**
     * Position 0 means male, as both onCvInfoLoaded and save() assume. Segment clicks keep it
     * current, so later cvData emissions reselect the user's choice instead of the loaded value.
     */
    private var genderLastSelectedPosition = 0

    private var viewUpdateNeeded = true //поля заполняются данными резюме только при первой загрузке

    /**
     * Koin builds the implementation class, while the fragment and its base class see only the
     * interface type.
     */
    override val viewModel: CvEditPersonalDataFragmentViewModel by viewModel<CvEditPersonalDataFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_cv_edit_personal_data

    /**
     * The Bundle.EMPTY fallback gives fromBundle a non-null bundle when the fragment has no
     * arguments. Parameters are stored in the view model here, before any observer is attached in
     * onActivityCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments ?: Bundle.EMPTY).let {
            val args = CvEditPersonalDataFragmentArgs.fromBundle(it)
            vacancyId = args.vacancyId
            isSendAnalytics = args.isSendAbAnalytics
            isCheckFields = args.isCheckPersonalData
        }
        viewModel.saveParams(vacancyId = vacancyId, isSendAnalytics = isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each watcher below clears its layout's error as soon as the text changes, so an error
        // from validation or the server disappears while the user corrects the field.
        requireView().findViewById<TextInputEditText>(R.id.lastname)
            .addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(s, start, before, count)

                        requireView().findViewById<TextInputLayout>(R.id.textInput_surname)
                            .setErrorEnabled(false)
                    }
                }
            )
        requireView().findViewById<TextInputEditText>(R.id.firstname)
            .addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(s, start, before, count)

                        requireView().findViewById<TextInputLayout>(R.id.textInput_name)
                            .setErrorEnabled(false)
                    }
                }
            )
        requireView().findViewById<MaskedEditText>(R.id.phone)
            .addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(s, start, before, count)

                        requireView().findViewById<TextInputLayout>(R.id.textInput_phone)
                            .setErrorEnabled(false)
                    }
                }
            )
        requireView().findViewById<TextInputEditText>(R.id.email)
            .addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(s, start, before, count)

                        requireView().findViewById<TextInputLayout>(R.id.textInput_email)
                            .setErrorEnabled(false)
                    }
                }
            )

        // Navigation starts on focus rather than on click, so the field acts as an entry point to
        // the city screen. The chosen region returns through cvRegionData.
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.region).onFocused {
            navController?.navigate(
                CvEditPersonalDataFragmentDirections.actionCvEditPersonalDataFragmentToSuggestCvPersonalDataCityFragment()
            )
        }
        // The picker writes its result directly into this field, which save() later parses.
        requireView().findViewById<TextInputEditText>(R.id.birth_date).onFocused { showDatePicker() }
        requireView().findViewById<TextInputEditText>(R.id.metro).onFocused {
            navController?.navigate(
                CvEditPersonalDataFragmentDirections.actionCvEditPersonalDataFragmentToCvEditPersonalDataMetroFragment()
            )
        }

        requireView().findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            viewModel.analyticsManager.logSimpleEvent("save_profileWindow")
            save()
        }
        // Only the position is stored here; save() reads the control's own
        // lastSelectedAbsolutePosition instead.
        requireView().findViewById<SegmentedControl>(R.id.segmentedControl_gender)
            .addOnSegmentClickListener(object : OnSegmentClickListener {
                override fun onSegmentClick(holder: SegmentViewHolder<*>) {
                    genderLastSelectedPosition = holder.absolutePosition
                }
            })
        viewModel.analyticsManager.logSimpleEvent("open_profileWindow")
    }

    /**
     * Does nothing when the fragment has no activity. Input and output share one format, so the
     * picker can read the current text and write back text that save() parses.
     */
    fun showDatePicker() {
        activity?.let { activity ->
            SpinnerDatePickerDialog().show(
                activity = activity,
                inputAndOutputDateFormatDataClass = InputOutputDateFormatDataClass(
                    inputDateFormat = BIRTH_DATE_FORMAT,
                    outputDateFormat = BIRTH_DATE_FORMAT
                ),
                textView = requireView().findViewById(R.id.birth_date),
                locale = Locale.getDefault()
            )
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * not duplicated when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //при восстановлении состояния просто уходим с экрана
        if (savedInstanceState != null) {
            navController?.navigateUp()
            return
        }
        with(viewModel) {
            isLoading.observe(
                viewLifecycleOwner,
                { isLoading ->
                    onLoadingChanged(isLoading)
                }
            )
            // Only the first emission fills the inputs. Later ones leave the user's edits alone,
            // but still reapply the gender segment and, if requested, rerun the publish check.
            cvData.observe(
                viewLifecycleOwner,
                { cvData ->
                    if (viewUpdateNeeded) {
                        onCvInfoLoaded(cvData)
                        viewUpdateNeeded = false
                    }
                    requireView().findViewById<SegmentedControl>(R.id.segmentedControl_gender)
                        .setSelectedSegment(genderLastSelectedPosition)
                    if (isCheckFields){
                        viewModel.checkReadyToPublish()
                    }
                }
            )
            cvCitizenshipData.observe(
                viewLifecycleOwner,
                { cvCitizenshipChanged ->
                    onCvCitizenshipChanged(cvCitizenshipChanged)
                }
            )
            cvRegionData.observe(
                viewLifecycleOwner,
                { cvRegionChanged ->
                    onCvRegionChanged(cvRegionChanged)
                }
            )
            cvMetroStationsData.observe(
                viewLifecycleOwner,
                { metroStations ->
                    onMetroStationsChanged(metroStations)
                }
            )
            countriesDictionaryData.observe(
                viewLifecycleOwner,
                { countries ->
                    onCountriesDictionaryLoaded(countries)
                }
            )
            // The emitted value is ignored: any emission means the save finished, and the screen
            // is closed.
            savedData.observe(
                viewLifecycleOwner,
                {
                    navController?.navigateUp()
                }
            )
            isSuccessSavePersonalData.observe(viewLifecycleOwner){success ->
                if (success) analyticsManager.logSimpleEvent("success_profileWindow")
            }
            // The error is logged as one string built as "code:message", for example
            // "422:invalid".
            isErrorSavePersonalData.observe(viewLifecycleOwner){error ->
                analyticsManager.logEvent(
                    "fail_profileWindow",
                    "error" to "${error.code}:${error.message}"
                )
            }
            // A null map is ignored; a non-null one replaces every field error at once.
            fillingErrorsData.observe(viewLifecycleOwner) { hm ->
                hm?.let { nonNullErrors -> onFillingErrorOccurred(errors = nonNullErrors) }
            }
        }
        // On focus, the formatted number loses its leading "+7" and the mask that supplies the
        // prefix is applied. If formatPhone returned "+79991234567", the text becomes "9991234567"
        // and shows as "+7 999 123 45 67". On blur, the prefix-free mask is restored with the full
        // formatted number.
        requireView().findViewById<MaskedEditText>(R.id.phone)
            .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val phone = with(requireView().findViewById<MaskedEditText>(R.id.phone)) {
                    Utils.formatPhone(
                        stringPhone = text.toString()
                    ).run {
                        if (startsWith(PREFIX_EMPTY_PHONE)) {
                            substring(2)
                        } else {
                            this
                        }
                    }
                }
                // The mask is set before the text, so the new text is laid out in the new mask.
                requireView().findViewById<MaskedEditText>(R.id.phone).setMask("+7 ### ### ## ##")
                requireView().findViewById<MaskedEditText>(R.id.phone).setText(phone)
            } else {
                val phone = requireView().findViewById<MaskedEditText>(R.id.phone)
                    .run {
                        Utils.formatPhone(
                            stringPhone = text.toString()
                        ).run {
                            // A two-character result, the length of PREFIX_EMPTY_PHONE, is cleared
                            // so an untouched field does not keep the bare prefix.
                            if (length == 2) {
                                ""
                            } else {
                                this
                            }
                        }
                    }

                requireView().findViewById<MaskedEditText>(R.id.phone)
                    .setMask("## ### ### ## ##")
                requireView().findViewById<MaskedEditText>(R.id.phone).setText(phone)
            }
        }
    }

    /**
     * Runs once per view, on the first cvData emission. A null CV field leaves its widget as it
     * is, so only the values that are present are filled.
     */
    private fun onCvInfoLoaded(cvData: DataFullCv) {
        cvData.surname?.let {
            requireView().findViewById<TextInputEditText>(R.id.lastname)
                .setText(it)
        }
        cvData.name?.let {
            requireView().findViewById<TextInputEditText>(R.id.firstname)
                .setText(it)
        }
        cvData.secondName?.let {
            requireView().findViewById<TextInputEditText>(R.id.middlename)
                .setText(it)
        }
        cvData.phone?.let {
            requireView().findViewById<MaskedEditText>(R.id.phone)
                .setText(Utils.formatPhone(it))
        }
        cvData.email?.let {
            requireView().findViewById<TextInputEditText>(R.id.email)
                .setText(it)
        }

        // Any isMale value other than 1, including null or 0, selects segment 1.
        genderLastSelectedPosition = if (cvData.isMale == 1) 0 else 1
        requireView().findViewById<SegmentedControl>(R.id.segmentedControl_gender)
            .setSelectedSegment(genderLastSelectedPosition)

        // The married and children switches are checked only when the value equals 1.
        requireView().findViewById<SwitchCompat>(R.id.switch_married)
            .setChecked(cvData.isMarried == 1)
        requireView().findViewById<SwitchCompat>(R.id.switch_have_children)
            .setChecked(cvData.isChildren == 1)
        // Formatting errors are logged and the birth date field stays empty; the rest of the form
        // is still filled.
        cvData.birthDate?.let {
            try {
                val stringBirthDate = SimpleDateFormat(
                    BIRTH_DATE_FORMAT, Locale.getDefault()
                ).format(it)
                requireView().findViewById<TextInputEditText>(R.id.birth_date)
                    .setText(stringBirthDate)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
        requireView().findViewById<SwitchCompat>(R.id.switch_permission_work_russia)
            .setChecked(cvData.isPermission)

        requireView().findViewById<TextInputEditText>(R.id.birth_date)
            .onFocused {
                showDatePicker()
            }

        cvData.email?.let {
            requireView().findViewById<TextInputEditText>(R.id.email).setText(it)
        }
        requireView().findViewById<MaterialButton>(R.id.button_save)
            .setOnClickListener {
                viewModel.analyticsManager.logSimpleEvent("save_profileWindow")
                save()
            }

        requireView().findViewById<TextInputEditText>(R.id.metro).onFocused {
            navController?.navigate(
                CvEditPersonalDataFragmentDirections.actionCvEditPersonalDataFragmentToCvEditPersonalDataMetroFragment()
            )
        }
    }

    /**
     * The metro field is visible only for regions that have a metro, and the region text shows the
     * full name.
     */
    private fun onCvRegionChanged(changedRegion: DataDictionaryRegion) {
        if (changedRegion.hasMetro) {
            requireView().findViewById<TextInputLayout>(R.id.textInput_metro_branch).show()
        } else {
            requireView().findViewById<TextInputLayout>(R.id.textInput_metro_branch).hide()
        }
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.region)
            .setText(changedRegion.fullName)
    }

    /**
     * The work-permission switch can be toggled only when the chosen country requires a
     * permission. Its checked state is kept.
     */
    private fun onCvCitizenshipChanged(
        country: ApiCountryDictionaryEntry
    ) {
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.citizenship)
            .setText(country.name)

        requireView().findViewById<SwitchCompat>(R.id.switch_permission_work_russia)
            .isEnabled = country.isPermissionRequired
    }

    /**
     * Stations without a name are dropped, and the rest are capitalised and joined. For example,
     * "arbatskaya", null and "kievskaya" become "Arbatskaya, Kievskaya". An empty list clears the
     * field.
     */
    private fun onMetroStationsChanged(metroStations: List<DataMetroStation>) {
        requireView().findViewById<TextInputEditText>(R.id.metro)
            .setText(metroStations.mapNotNull { it.name }.joinToString(", "){
                it.capitalize()
            })
    }

    /**
     * The content and the save bar are hidden while loading and the progress bar is shown, so the
     * user cannot edit or save a half-loaded form.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<NestedScrollView>(R.id.content).hide()
            requireView().findViewById<ConstraintLayout>(R.id.constraint_save).hide()
            requireView().findViewById<ProgressBar>(R.id.progress).show()
        } else {
            requireView().findViewById<NestedScrollView>(R.id.content).show()
            requireView().findViewById<ConstraintLayout>(R.id.constraint_save).show()
            requireView().findViewById<ProgressBar>(R.id.progress).hide()
        }
    }

    /**
     * A missing key and a blank message both give null, which clears that layout's error. For
     * example, {"name": "Required", "email": " "} shows "Required" under the name and clears the
     * email error. All six layouts are set on each call, so errors from an earlier call never
     * linger.
     */
    private fun onFillingErrorOccurred(errors: HashMap<String, String>) {
        val nameError = errors["name"]?.let {
            if (it.isNotBlank()) {
                it
            } else null
        }
        val surnameError = errors["surname"]?.let {
            if (it.isNotBlank()) {
                it
            } else null
        }
        val secondNameError = errors["secondName"]?.let {
            if (it.isNotBlank()) {
                it
            } else null
        }
        val birthDateError = errors["birthDate"]?.let {
            if (it.isNotBlank()) {
                it
            } else null
        }
        val emailError = errors["email"]?.let {
            if (it.isNotBlank()) {
                it
            } else null
        }
        val phoneError = errors["phone"]?.let {
            if (it.isNotBlank()) {
                it
            } else null
        }
        requireView().findViewById<TextInputLayout>(R.id.textInput_name).error = nameError
        requireView().findViewById<TextInputLayout>(R.id.textInput_surname).error = surnameError
        requireView().findViewById<TextInputLayout>(R.id.textInput_patronym).error =
            secondNameError
        requireView().findViewById<TextInputLayout>(R.id.textInput_date_of_birth).error =
            birthDateError
        requireView().findViewById<TextInputLayout>(R.id.textInput_email).error = emailError
        requireView().findViewById<TextInputLayout>(R.id.textInput_phone).error = phoneError
    }

    /**
     * The base handler runs only when the error lists no fields. Execution still continues, so in
     * that case every listed layout has its error cleared and its normal background restored. For
     * each field, the first entry with a matching name supplies the message.
     */
    override fun onApiV3ErrorOccurred(apiV3Error: ApiV3Error) {
        if (apiV3Error.fields.isNullOrEmpty()) super.onApiV3ErrorOccurred(apiV3Error)
        val birthDateError =
            apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "birthDate" }
        val emailError =
            apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "email" }
        val phoneError =
            apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "phone" }
        val surnameError =
            apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "surname" }
        val nameError =
            apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "name" }
        val regionError =
            apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "regionId" }
        apiV3Error.fields?.firstOrNull { apiV3ErrorField -> apiV3ErrorField.field == "workingRegionIds" }

        requireView().findViewById<TextInputLayout>(R.id.textInput_date_of_birth).error =
            birthDateError?.message
        // The background follows the message: edit_err_bg when a message exists, otherwise
        // edit_bg. Every layout below uses the same pattern.
        requireView().findViewById<TextInputLayout>(R.id.textInput_date_of_birth)
            .setBackgroundResource(
                birthDateError?.message?.let {
                    R.drawable.edit_err_bg
                } ?: R.drawable.edit_bg
            )
        requireView().findViewById<TextInputLayout>(R.id.textInput_email).error =
            emailError?.message
        requireView().findViewById<TextInputLayout>(R.id.textInput_email).setBackgroundResource(
            emailError?.message?.let {
                R.drawable.edit_err_bg
            } ?: R.drawable.edit_bg
        )
        requireView().findViewById<TextInputLayout>(R.id.textInput_phone).error =
            phoneError?.message
        requireView().findViewById<TextInputLayout>(R.id.textInput_phone).setBackgroundResource(
            phoneError?.message?.let {
                R.drawable.edit_err_bg
            } ?: R.drawable.edit_bg
        )
        requireView().findViewById<TextInputLayout>(R.id.textInput_name).error = nameError?.message
        requireView().findViewById<TextInputLayout>(R.id.textInput_name).setBackgroundResource(
            nameError?.message?.let {
                R.drawable.edit_err_bg
            } ?: R.drawable.edit_bg
        )
        requireView().findViewById<TextInputLayout>(R.id.textInput_surname).error =
            surnameError?.message
        requireView().findViewById<TextInputLayout>(R.id.textInput_surname).setBackgroundResource(
            surnameError?.message?.let {
                R.drawable.edit_err_bg
            } ?: R.drawable.edit_bg
        )
        requireView().findViewById<TextInputLayout>(R.id.textInput_location).error =
            regionError?.message
        requireView().findViewById<TextInputLayout>(R.id.textInput_location).setBackgroundResource(
            regionError?.message?.let {
                R.drawable.edit_err_bg
            } ?: R.drawable.edit_bg
        )
    }

    /**
     * Suggestions display capitalised country names. Choosing one passes the entry to the view
     * model, then closes the dropdown and the keyboard. The citizenship text and permission switch
     * are updated when cvCitizenshipData emits.
     */
    private fun onCountriesDictionaryLoaded(countries: List<ApiCountryDictionaryEntry>) {
        requireView().findViewById<InstantAutoCompleteTextView>(R.id.citizenship)
            .setupSuggestions(
                values = countries,
                textToShow = { country -> country.name.capitalize() },
                suggestionClickCallback = { selectedCountry ->
                    viewModel.onCitizenshipChanged(selectedCountry)
                    requireView().findViewById<InstantAutoCompleteTextView>(R.id.citizenship)
                        .dismissDropDown()
                    requireView().findViewById<InstantAutoCompleteTextView>(R.id.citizenship)
                        .hideKeyboard()
                }
            )
    }

    /**
     * Empty inputs become null rather than empty strings, so the view model receives "not set" for
     * phone, email and birth date.
     */
    private fun save() {
        activity?.hideKeyboard()
        val phone = with(requireView().findViewById<MaskedEditText>(R.id.phone)) {
            Utils.formatPhone(stringPhone = text.toString().trim()).run {
                // A blank result or a bare "+7" counts as no phone.
                if (isBlank() || this == "+7") {
                    null
                } else {
                    this
                }
            }
        }
        val email = with(requireView().findViewById<TextInputEditText>(R.id.email)) {
            text.toString().trim().run {
                if (isNotBlank()) {
                    this
                } else {
                    null
                }
            }
        }
        var birthDate: Date? = null
        with(SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.getDefault())) {
            val birthDateStr =
                requireView().findViewById<TextInputEditText>(R.id.birth_date).text?.toString()
                    ?.trim()

            // The birth date is parsed with the same pattern used to display it. An empty field
            // gives null.
            birthDate = if (!birthDateStr.isNullOrEmpty()) {
                parse(birthDateStr)
            } else {
                null
            }
        }

        // Names are sent trimmed and may be empty strings. isMale is true only when segment 0 is
        // selected. isFullTime is true exactly when the region field's text is empty.
        viewModel.savePersonalData(
            surname = requireView().findViewById<TextInputEditText>(R.id.lastname)
                .text.toString().trim(),
            name = requireView().findViewById<TextInputEditText>(R.id.firstname)
                .text.toString().trim(),
            secondName = requireView().findViewById<TextInputEditText>(R.id.middlename)
                .text.toString().trim(),
            phone = phone,
            email = email,
            birthDate = birthDate,
            isMale = requireView().findViewById<SegmentedControl>(R.id.segmentedControl_gender)
                .lastSelectedAbsolutePosition == 0,
            isMarried = requireView().findViewById<SwitchCompat>(R.id.switch_married).isChecked,
            isChildren = requireView().findViewById<SwitchCompat>(R.id.switch_have_children)
                .isChecked,
            isPermissionWorkRussia = requireView().findViewById<SwitchCompat>(
                R.id.switch_permission_work_russia
            ).isChecked,
            isFullTime = requireView().findViewById<InstantAutoCompleteTextView>(R.id.region).text.length == 0
        )
    }
}
