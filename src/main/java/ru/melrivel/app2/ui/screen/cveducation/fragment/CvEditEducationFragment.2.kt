/*
 * Edits one education entry of a CV: it reads navigation arguments, hands vacancy id and analytics
 * flag to the view model, and waits for the list of education levels before asking for the entry
 * itself. Loading the entry only after levels arrive lets initFields turn the stored levelId into
 * a level name. The level is picked from an AlertDialog opened on focus, and its id goes to
 * viewModel.setEducationType, while save passes place, specialty and year to
 * viewModel.saveEducation after local checks. Results come back through LiveData observers that
 * log analytics, show server field errors or navigate up.
 */
package ru.melrivel.app2.ui.screen.cveducation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.network.models.cv.DataCvEducation
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditEducationBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class CvEditEducationFragment :
    BaseVMFragment<CvEditEducationFragmentViewModel, FragmentCvEditEducationBinding>() {

    override val binding by viewBind(FragmentCvEditEducationBinding::bind)

    override val viewModel: CvEditEducationFragmentViewModel by viewModel<CvEditEducationFragmentViewModelImpl>()

    /**
     * Stays -1 when the "vacancy_id" argument is absent; sent to the view model together with
     * isSendAnalytics in onCreate.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false
    private var isCheckFields: Boolean = false
    /**
     * Id of the entry being edited, from the "idEducation" argument; -1 marks a new entry, which
     * the delete menu item handles by just closing the screen.
     */
    private val idCertific: Int by lazy { arguments?.getInt("idEducation", -1) ?: -1 }
    /**
     * Holds names in the same order as educationTypes, so the dialog's clicked index maps back to
     * the matching DataEducationType; null until the first level list arrives, and onCreateDialog
     * then returns null.
     */
    private var educationTypeArray: Array<String>? = null
    private val educationTypes: MutableList<DataEducationType> by lazy { mutableListOf<DataEducationType>() }
    /**
     * Id of the level last picked in the dialog; -1 until a pick is made.
     */
    private var educationTypeId = -1

    override val increaseScreenCountForRating = false

    /**
     * ADJUST_RESIZE shrinks the window for the keyboard so the form can scroll, and STATE_HIDDEN
     * keeps the keyboard closed when the screen opens.
     */
    override val softInputMode =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
        isCheckFields = arguments?.getBoolean("is_check_fields", false) ?: false
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Putting focus on the root keeps the level and year fields, whose focus handlers open
        // dialogs, from taking focus first.
        binding.root.requestFocus()

        // The list is refilled in place so educationTypes and educationTypeArray keep one order;
        // every new level list reloads the entry, so initFields always runs against the current
        // levels.
        viewModel.listData.observe(viewLifecycleOwner) { listData ->
            educationTypes.clear()
            educationTypes.addAll(listData)
            educationTypeArray = educationTypes.map { it.name }.toTypedArray()

            viewModel.loadEducation(idCertific)
        }

        viewModel.cvDataEducation.observe(viewLifecycleOwner) {
            initFields(it)
        }

        viewModel.isUpdate.observe(viewLifecycleOwner) {
            updateResult(it)
        }

        // Only one of progress and form is visible at a time.
        viewModel.isLoading().observe(viewLifecycleOwner) {
            if (it) {
                binding.progress.show()
                binding.scrollFilter.hide(true)
            } else {
                binding.scrollFilter.show()
                binding.progress.hide(true)
            }
        }

        viewModel.isSuccessSaveEducation.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess)
                viewModel.analyticWrapper.logEventFirebaseYandex("success_education")
            else
                viewModel.analyticWrapper.logEventFirebaseYandex("fail_education")
        }
        // The error is logged as "code:message", so code 400 with message "Bad" gives "400:Bad".
        viewModel.isErrorSaveEducation.observe(viewLifecycleOwner) { error ->
            viewModel.analyticWrapper.logEventFirebaseYandex(
                "fail_education",
                mapOf("error" to "${error.code}:${error.message}")
            )
        }

        // A map from field key to message, with keys from workEducationModuleFieldList.
        viewModel.fillingErrorsData.observe(viewLifecycleOwner) { errorsData ->
            onFillingErrorOccurred(errorsData)
        }

        analyticWrapper.logEventFirebaseYandex("open_education")

        // The dialog opens on each focus gain; before levels load onCreateDialog returns null and
        // nothing shows.
        binding.fieldLevelOfEducation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onCreateDialog()?.show()
            }
        }

        // Fires for typing and also for setText from the dialog or initFields. Any change clears
        // the level error; equals with ignoreCase matches "среднее" in any case, and for that
        // level the plain hints are shown and place and specialty errors are cleared, since
        // checkValidField does not require those fields then.
        binding.fieldLevelOfEducation.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.tilLevelOfEducationCv.isErrorEnabled = false
                binding.tilLevelOfEducationCv.setBackgroundResource(R.drawable.edit_bg)
                if (s?.toString()
                        .equals("среднее", true)
                ) {
                    binding.tilPlaceEducationCv.hint =
                        getString(R.string.cv_place_education_hint)
                    binding.tilPlaceEducationCv.isErrorEnabled = false
                    binding.tilPlaceEducationCv.setBackgroundResource(R.drawable.edit_bg)
                    binding.tilSpecialtyCv.hint =
                        getString(R.string.cv_specialty_hint)
                    binding.tilSpecialtyCv.isErrorEnabled = false
                    binding.tilSpecialtyCv.setBackgroundResource(R.drawable.edit_bg)
                } else {
                    binding.tilPlaceEducationCv.hint =
                        getString(R.string.cv_place_education_hint_with_note)
                    binding.tilSpecialtyCv.hint = getString(R.string.cv_specialty_hint_with_note)
                }
            }
        })

        binding.fieldPlaceEducation.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.tilPlaceEducationCv.isErrorEnabled = false
                binding.tilPlaceEducationCv.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        binding.fieldSpecialtyCv.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.tilSpecialtyCv.isErrorEnabled = false
                binding.tilSpecialtyCv.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        binding.fieldTilYearOfEndingEducationCv.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.tilYearOfEndingEducationCv.isErrorEnabled = false
                binding.tilYearOfEndingEducationCv.setBackgroundResource(R.drawable.edit_bg)
            }
        })

        // The keyboard is hidden first so error messages are not covered. A non-numeric year would
        // become null here, but checkValidField already rejects that case.
        binding.buttonSaveEducationCv.setOnClickListener {
            activity?.let {
                it.hideKeyboard()
            }
            if (checkValidField()) {
                analyticWrapper.logEventFirebaseYandex("save_education")
                viewModel.saveEducation(
                    binding.fieldPlaceEducation.text.toString(),
                    binding.fieldSpecialtyCv.text.toString(),
                    binding.fieldTilYearOfEndingEducationCv.text?.toString()?.toIntOrNull()
                )
            }
        }

        // Focusing the year field opens the year picker instead of the keyboard.
        binding.fieldTilYearOfEndingEducationCv.onFocused {
            showDatePicker(
                binding.fieldTilYearOfEndingEducationCv,
                getString(R.string.finish_education_date_picker_title)
            )
        }
    }

    /**
     * A null map leaves current errors as they are. A missing or blank message becomes null, so a
     * field with no server error gets its error set to null, while fields with messages get the
     * text.
     */
    private fun onFillingErrorOccurred(errors: HashMap<String, String>?) {
        if (errors != null) {
            val errLevelId = errors.get(
                "levelId"
            )?.takeIf { it.isNotBlank() }
            val errInstituteName = errors.get(
                "instituteName"
            )?.takeIf { it.isNotBlank() }
            val errSpecialityName = errors.get(
                "specialityName"
            )?.takeIf { it.isNotBlank() }
            val errYearTo = errors.get(
                "yearTo"
            )?.takeIf { it.isNotBlank() }
            binding.tilLevelOfEducationCv.error = errLevelId
            binding.tilPlaceEducationCv.error = errInstituteName
            binding.tilSpecialtyCv.error = errSpecialityName
            binding.tilYearOfEndingEducationCv.error = errYearTo
        }
    }

    /**
     * Focus is moved off the field to the root so a later tap focuses it again and reopens the
     * picker. Input and output format "yyyy" make the field hold only a year, and the ten-year
     * limit matches the upper bound in checkValidField.
     */
    private fun showDatePicker(field: EditText, title: String) {
        val context = activity
        field.clearFocus()
        binding.root.requestFocus()
        context?.let {
            val picker = SpinnerDatePickerDialog(
                title,
                it,
                field,
                InputOutputDateFormatDataClass(
                    "yyyy",
                    "yyyy"
                )
            )
            picker.setVisibleTimePeriod(year = 0)
            picker.setMaxYearsAfterToday(10)
            picker.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.education_cv, menu)
    }

    /**
     * Delete asks the view model to remove a saved entry; an unsaved one (id -1) just leaves the
     * screen. The superclass result is returned in either case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                if (idCertific != -1)
                    viewModel.deleteEducation(idCertific)
                else
                    findNavController().navigateUp()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Empty or null texts from the entry do not overwrite the fields. The level is matched by id
     * against educationTypes; if the list is empty or has no match the level field stays as it
     * was, and since the loop never breaks, a duplicated id ends with the last match.
     */
    private fun initFields(data: DataCvEducation) {
        if (!data.instituteName.isNullOrEmpty()) {
            binding.fieldPlaceEducation.setText(data.instituteName)
        }
        if (!data.specialityName.isNullOrEmpty()) {
            binding.fieldSpecialtyCv.setText(data.specialityName)
        }
        data.yearTo?.let {
            binding.fieldTilYearOfEndingEducationCv.setText(it.toString())
        }

        // Repeats the hint logic of the level text watcher so a loaded entry shows the same hints
        // as a fresh pick.
        if (data.levelId != null && educationTypes.isNotEmpty()) {
            for (i in educationTypes) {
                if (i.id == data.levelId) {
                    val text = i.name
                    binding.fieldLevelOfEducation.setText(text)
                    if (text.equals("среднее", true)) {
                        binding.tilPlaceEducationCv.hint =
                            getString(R.string.cv_place_education_hint)
                        binding.tilPlaceEducationCv.isErrorEnabled = false
                        binding.tilPlaceEducationCv.setBackgroundResource(R.drawable.edit_bg)
                        binding.tilSpecialtyCv.hint =
                            getString(R.string.cv_specialty_hint)
                        binding.tilSpecialtyCv.isErrorEnabled = false
                        binding.tilSpecialtyCv.setBackgroundResource(R.drawable.edit_bg)
                    } else {
                        binding.tilPlaceEducationCv.hint =
                            getString(R.string.cv_place_education_hint_with_note)
                        binding.tilSpecialtyCv.hint = getString(R.string.cv_specialty_hint_with_note)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when every check passes; each failing field gets its message and the error
     * background.
     */
    private fun checkValidField(): Boolean {
        // every field is checked so that all errors are shown at once
        var isValid = true
        if (binding.fieldLevelOfEducation.text.isNullOrEmpty()) {
            binding.tilLevelOfEducationCv.error =
                resources.getString(R.string.cv_select_education_level)
            binding.tilLevelOfEducationCv.setBackgroundResource(R.drawable.edit_err_bg)
            isValid = false
        }

        // An empty level also enters this branch, so place and specialty are required unless the
        // level text is "среднее" ignoring case.
        if (!binding.fieldLevelOfEducation.text?.toString()
                .equals("среднее", true)
        ) {
            if (binding.fieldPlaceEducation.text.isNullOrEmpty()) {
                binding.tilPlaceEducationCv.error =
                    resources.getString(R.string.cv_fill_education_level)
                binding.tilPlaceEducationCv.setBackgroundResource(R.drawable.edit_err_bg)
                isValid = false
            }
            if (binding.fieldSpecialtyCv.text.isNullOrEmpty()) {
                binding.tilSpecialtyCv.error =
                    resources.getString(R.string.cv_fill_specialty)
                binding.tilSpecialtyCv.setBackgroundResource(R.drawable.edit_err_bg)
                isValid = false
            }
        }

        // Only the first matching case runs. With the calendar year Y, Y+10 passes and Y+11 fails
        // as too late; 1930 passes and 1929 fails as below MIN_VALID_EDUCATION_YEAR.
        val year = binding.fieldTilYearOfEndingEducationCv.text.toString().toIntOrNull()
        when {
            year == null -> {
                binding.tilYearOfEndingEducationCv.error =
                    resources.getString(R.string.error_fill_graduation_year)
                binding.tilYearOfEndingEducationCv.setBackgroundResource(R.drawable.edit_err_bg)
                isValid = false
            }
            year > Calendar.getInstance().get(Calendar.YEAR) + 10 -> {
                binding.tilYearOfEndingEducationCv.error =
                    resources.getString(R.string.error_wrong_year)
                binding.tilYearOfEndingEducationCv.setBackgroundResource(R.drawable.edit_err_bg)
                isValid = false
            }
            year < MIN_VALID_EDUCATION_YEAR -> {
                binding.tilYearOfEndingEducationCv.error =
                    resources.getString(R.string.error_wrong_year_lower_1930)
                binding.tilYearOfEndingEducationCv.setBackgroundResource(R.drawable.edit_err_bg)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Only a true result closes the screen; false leaves the form open.
     */
    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate) {
            findNavController().navigateUp()
        }
    }

    /**
     * Builds a list dialog of level names, or returns null when levels have not loaded.
     */
    private fun onCreateDialog(): Dialog? {
        educationTypeArray?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setItems(it) { _, which ->
                binding.fieldLevelOfEducation.setText(educationTypes[which].name)
                if (educationTypes[which].name.equals("среднее", true)) {
                    binding.tilPlaceEducationCv.hint =
                        getString(R.string.cv_place_education_hint)

                    binding.tilSpecialtyCv.hint =
                        getString(R.string.cv_specialty_hint)
                } else {
                    binding.tilPlaceEducationCv.hint =
                        getString(R.string.cv_place_education_hint_with_note)

                    binding.tilSpecialtyCv.hint =
                        getString(R.string.cv_specialty_hint_with_note)
                }
                // Moving focus to the place field takes it off the level field, so focusing the
                // level field later opens the dialog again.
                binding.fieldPlaceEducation.requestFocus()
                educationTypeId = educationTypes[which].id
                // saveEducation takes no level, so the view model keeps the id passed here for the
                // save.
                viewModel.setEducationType(educationTypes[which].id)
            }
            return builder.create()
        }
        return null
    }

    override val layoutId: Int = R.layout.fragment_cv_edit_education

    /**
     * Holds the lower year bound for validation and the field keys used for error handling in the
     * CV module; onFillingErrorOccurred reads four of these keys.
     */
    companion object {
        // минимальный год "Дата окончания" в форме "Образование"
        private const val MIN_VALID_EDUCATION_YEAR = 1930

        /**
         * Массив полей которые лежат в Dto и используются при модули резюме.
         * Для этих полей необходима обработка валидации и ошибок при заполнении
         */
        val workEducationModuleFieldList = arrayListOf(
            "educationList",
            "levelId",
            "instituteName",
            "specialityName",
            "yearTo"
        )
    }
}
