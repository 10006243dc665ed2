/*
 * Shows a form for adding or editing one education entry of a CV: level, place, specialty and year
 * of graduation. On view creation it connects observers to the view model, and the list of
 * education levels arrives first. Only then is the entry itself loaded, so initFields can turn the
 * stored level id into a level name. The level is picked from a dialog built from that list, and
 * the year from a spinner picker that shows only the year. The level named "среднее" makes place
 * and specialty optional, saving runs checkValidField first, and a true isUpdate value or the
 * delete menu item closes the screen.
 */
package ru.melrivel.app2.ui.screen.cv_education.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.cv.DataCvEducation
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class CvEditEducationFragment : ScreenOpenDetectorFragment<CvEditEducationFragmentViewModel>() {

    companion object {
        /**
         * Holds "educationList" plus the four error keys that onFillingErrorOccurred reads from
         * the view model's error map.
         */
        val workEducationModuleFieldList = arrayListOf(
            "educationList",
            "levelId",
            "instituteName",
            "specialityName",
            "yearTo"
        )
    }

    /**
     * Both fields below fall back to -1 and false when the argument is missing, and they reach the
     * view model through saveParams in onCreate.
     */
    private var vacancyId: Int = -1
    private var isSendAnalytics: Boolean = false
    private var isCheckFields = false

    override val viewModel: CvEditEducationFragmentViewModel by viewModel<CvEditEducationFragmentViewModelImpl>()

    override val layoutId = R.layout.fragment_cv_edit_education

    /**
     * Is -1 when no "idEducation" argument was passed; the delete menu item calls the view model
     * only when the value is not -1.
     */
    private val idCertific: Int by lazy {
        arguments?.getInt("idEducation", -1) ?: -1
    }

    /**
     * Keeps the order of the list last sent by listData, and educationTypeArray follows the same
     * order, so a dialog index maps straight back to an entry here.
     */
    private val educationTypes: MutableList<DataEducationType> = ArrayList()

    private var educationTypeId = -1

    /**
     * Stays null until listData first delivers, and while it is null onCreateDialog returns null,
     * so focusing the level field opens nothing.
     */
    internal var educationTypeArray: Array<String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
        isCheckFields = arguments?.getBoolean("is_check_fields", false) ?: false
        // Runs before any observer is attached, so the view model already has the vacancy id and
        // analytics flag when loading or saving starts.
        viewModel.saveParams(vacancyId = vacancyId, isSendAnalytics = isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Moves focus to the root layout so no input field holds focus when the view appears,
        // which would otherwise open the level dialog or the year picker at once.
        requireView().findViewById<ConstraintLayout>(R.id.root).requestFocus()

        // Each new list replaces the old one and then reloads the entry; loading must wait for the
        // list, because initFields finds the level name by searching educationTypes.
        viewModel.listData.observe(viewLifecycleOwner, Observer { v ->
            educationTypes.clear()
            educationTypes.addAll(v)
            educationTypeArray = arrayOfNulls(educationTypes.size)
            // Copies names by index, so for example types [A, B] give the array ["A", "B"] and
            // dialog item 1 is educationTypes[1].
            educationTypeArray?.forEachIndexed { index, _ -> educationTypeArray?.set(index, educationTypes[index].name) }
            viewModel.loadEducation(idCertific)
        })

        viewModel.cvDataEducation.observe(viewLifecycleOwner, Observer { dataCvEducation -> initFields(dataCvEducation) })

        viewModel.isUpdate.observe(viewLifecycleOwner, Observer { bool -> updateResult(bool) })

        // Shows either the progress bar or the form, never both, so the user cannot edit while a
        // request is running.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                requireView().findViewById<ProgressBar>(R.id.progress).show()
                requireView().findViewById<NestedScrollView>(R.id.scroll_filter).hide(true)
            } else {
                requireView().findViewById<NestedScrollView>(R.id.scroll_filter).show()
                requireView().findViewById<ProgressBar>(R.id.progress).hide(true)
            }
        })

        // Only logs analytics; closing the screen after a save is driven by isUpdate instead.
        viewModel.isSuccessSaveEducation.observe(viewLifecycleOwner, Observer { isSuccess ->
            if (isSuccess)
                viewModel.analyticsManager.logSimpleEvent("success_education")
            else
                viewModel.analyticsManager.logSimpleEvent("fail_education")
        })

        viewModel.isErrorSaveEducation.observe(viewLifecycleOwner, Observer { error ->
            viewModel.analyticsManager.logEvent(
                "fail_education",
                "error" to "${error.code}:${error.message}"
            )
        })

        viewModel.fillingErrorsData.observe(viewLifecycleOwner, Observer { errors ->
            onFillingErrorOccurred(errors)
        })

        viewModel.analyticsManager.logSimpleEvent(event = "open_education")

        val fieldListOfEducation = requireView().findViewById<TextInputEditText>(R.id.field_level_of_education)
        // The dialog opens only when focus arrives, so choosing an item moves focus to the place
        // field, which lets a later tap on the level field open the dialog again.
        fieldListOfEducation.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onCreateDialog()?.show() }
        // Any change to the level text clears its error. Picking "среднее", in any letter case,
        // also clears errors on place and specialty because checkValidField no longer requires
        // them; any other level sets the hints with a note.
        fieldListOfEducation.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                requireView().findViewById<TextInputLayout>(R.id.til_level_of_education_cv).isErrorEnabled = false
                requireView().findViewById<TextInputLayout>(R.id.til_level_of_education_cv).setBackgroundResource(R.drawable.edit_bg)
                if (s?.toString().equals("среднее", true)) {
                    requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).hint = getString(R.string.cv_place_education_hint)
                    requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).isErrorEnabled = false
                    requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).setBackgroundResource(R.drawable.edit_bg)

                    requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).hint = getString(R.string.cv_specialty_hint)
                    requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).isErrorEnabled = false
                    requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).setBackgroundResource(R.drawable.edit_bg)
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).hint = getString(R.string.cv_place_education_hint_with_note)
                    requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).hint = getString(R.string.cv_specialty_hint_with_note)
                }
            }
        })

        val fieldPlace = requireView().findViewById<TextInputEditText>(R.id.field_place_education)
        // These three watchers only clear the error and restore the normal background of their own
        // field once the user types; they never run validation.
        fieldPlace.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).isErrorEnabled = false
                requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).setBackgroundResource(R.drawable.edit_bg)
            }
        })

        val specialtyFieldView = requireView().findViewById<TextInputEditText>(R.id.field_specialty_cv)
        specialtyFieldView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).isErrorEnabled = false
                requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).setBackgroundResource(R.drawable.edit_bg)
            }
        })

        val editTextYearFinishViewNew = requireView().findViewById<TextInputEditText>(R.id.field_til_year_of_ending_education_cv)
        editTextYearFinishViewNew.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).isErrorEnabled = false
                requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).setBackgroundResource(R.drawable.edit_bg)
            }
        })

        requireView().findViewById<MaterialButton>(R.id.button_save_education_cv).setOnClickListener {
            // Hides the keyboard before validation, so error messages on the fields stay visible.
            activity?.hideKeyboard()

            if (checkValidField()) {
                viewModel.analyticsManager.logSimpleEvent(event = "save_education")
                // The level is not passed here; it reaches the view model earlier through
                // setEducationType when a dialog item is picked. The year is already known to
                // parse, because checkValidField fails on a null year.
                viewModel.saveEducation(
                    requireView().findViewById<TextInputEditText>(R.id.field_place_education).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.field_specialty_cv).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.field_til_year_of_ending_education_cv).text?.toString()?.toIntOrNull()
                )
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.field_til_year_of_ending_education_cv).onFocused {
            showDatePicker(
                requireView().findViewById<TextInputEditText>(R.id.field_til_year_of_ending_education_cv) as EditText, getString(R.string.finish_education_date_picker_title))
        }

    }

    /**
     * Обработчик показа сообщений об ошибках в полях ввода данных
     */
    private fun onFillingErrorOccurred(errors: HashMap<String, String>?) {

        if (errors != null) {
            // A missing key or a blank message becomes null, and setting null as the error removes
            // any message the layout showed before. A null map leaves every field as it is.
            val levelIdError = errors["levelId"]?.takeIf { it.isNotBlank() }
            val instituteNameError = errors["instituteName"]?.takeIf { it.isNotBlank() }
            val specialityNameError =
                errors["specialityName"]?.takeIf { it.isNotBlank() }
            val yearToError = errors["yearTo"]?.takeIf { it.isNotBlank() }

            requireView().findViewById<TextInputLayout>(R.id.til_level_of_education_cv).error = levelIdError
            requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).error = instituteNameError
            requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).error = specialityNameError
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).error = yearToError
        }

    }

    private fun showDatePicker(fieldOut: EditText, title: String) {

        val activity = activity
        // Moving focus away from the year field lets it gain focus again on a later tap.
        fieldOut.clearFocus()
        requireView().findViewById<ConstraintLayout>(R.id.root).requestFocus()

        // Without an attached activity no picker is shown and the field keeps its text.
        if (activity != null) {
            SpinnerDatePickerDialog().apply {
                // Day and month are hidden, and both the display and the stored pattern are
                // "yyyy", so the field receives only a four-digit year, which checkValidField then
                // parses with toIntOrNull.
                setVisibilityMode(day = false, month = false, isEnd = true)
                setTitle(title)
                show(
                    activity,
                    InputOutputDateFormatDataClass(
                        pattern = "yyyy",
                        backendPattern = "yyyy"
                    ), fieldOut, Locale.getDefault(), 10
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.education_cv, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A saved entry is deleted through the view model, and the screen closes only when
        // isUpdate later turns true; an entry that was never saved has nothing to delete, so the
        // screen just closes. The call to super runs in both cases.
        if (item.itemId == R.id.delete) {
            if (idCertific != -1) {
                viewModel.deleteEducation(idCertific)
            } else {
                navController?.navigateUp()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills only values that are present, so an empty or null name or year leaves the field as it
     * is. The level id is matched against educationTypes; if the list is empty or no id matches,
     * the level field and its hints stay unchanged.
     */
    private fun initFields(dataCvEducation: DataCvEducation) {

        if (!dataCvEducation.instituteName.isNullOrEmpty()) requireView().findViewById<TextInputEditText>(R.id.field_place_education).setText(dataCvEducation.instituteName)
        if (!dataCvEducation.specialityName.isNullOrEmpty()) requireView().findViewById<TextInputEditText>(R.id.field_specialty_cv).setText(dataCvEducation.specialityName)
        if (dataCvEducation.yearTo != null) requireView().findViewById<TextInputEditText>(R.id.field_til_year_of_ending_education_cv).setText(dataCvEducation.yearTo!!.toString())
        if (dataCvEducation.levelId != null) {
            if (educationTypes.isNotEmpty()) {
                for (education in educationTypes) {
                    if (dataCvEducation.levelId == education.id) {
                        val educationName = education.name
                        requireView().findViewById<TextInputEditText>(R.id.field_level_of_education).setText(educationName)
                        // Repeats the hint and error rules of the level field's text watcher so a
                        // loaded entry looks the same as one picked by hand.
                        if (educationName.equals("среднее", true)) {
                            requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).hint = getString(R.string.cv_place_education_hint)
                            requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).isErrorEnabled = false
                            requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).setBackgroundResource(R.drawable.edit_bg)
                            requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).hint = getString(R.string.cv_specialty_hint)
                            requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).isErrorEnabled = false
                            requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).setBackgroundResource(R.drawable.edit_bg)
                        } else {
                            requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).hint = getString(R.string.cv_place_education_hint_with_note)
                            requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).hint = getString(R.string.cv_specialty_hint_with_note)
                        }
                    }
                }
            }
        }
    }

    private fun checkValidField(): Boolean {
        // Every check runs even after one fails, so all invalid fields show their errors at once
        // instead of one per tap.
        var validated = true

        // The level field is filled only through the dialog or initFields, so an empty text means
        // no level was chosen.
        if (requireView().findViewById<TextInputEditText>(R.id.field_level_of_education).text.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.til_level_of_education_cv).error = resources.getString(R.string.cv_select_education_level)
            requireView().findViewById<TextInputLayout>(R.id.til_level_of_education_cv).setBackgroundResource(R.drawable.edit_err_bg)
            validated = false
        }

        // Place and specialty are required for every level except secondary education
        if (!requireView().findViewById<TextInputEditText>(R.id.field_level_of_education).text?.toString().equals("среднее", true)) {
            if (requireView().findViewById<TextInputEditText>(R.id.field_place_education).text.isNullOrEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).error = resources.getString(R.string.cv_fill_education_level)
                requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).setBackgroundResource(R.drawable.edit_err_bg)
                validated = false
            }
            if (requireView().findViewById<TextInputEditText>(R.id.field_specialty_cv).text.isNullOrEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).error = resources.getString(R.string.cv_fill_specialty)
                requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).setBackgroundResource(R.drawable.edit_err_bg)
                validated = false
            }
        }

        // toIntOrNull turns empty or non-numeric text into null, which the check at the end
        // reports as a missing year instead of failing.
        val year = requireView().findViewById<TextInputEditText>(R.id.field_til_year_of_ending_education_cv).text.toString().toIntOrNull()
        // The upper limit moves with the device clock: with a current year Y, the year Y + 10
        // passes and Y + 11 fails. The lower limit is fixed: 1929 fails and 1930 passes.
        if (year != null && year > (Calendar.getInstance().get(Calendar.YEAR) + 10)) {
            validated = false
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).error = resources.getString(R.string.error_wrong_year)
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).setBackgroundResource(R.drawable.edit_err_bg)
        } else if (year != null && year < 1930) {
            validated = false
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).error = resources.getString(R.string.error_wrong_year_lower_1930)
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).setBackgroundResource(R.drawable.edit_err_bg)
        }

        if (year == null) {
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).error = resources.getString(R.string.error_fill_graduation_year)
            requireView().findViewById<TextInputLayout>(R.id.til_year_of_ending_education_cv).setBackgroundResource(R.drawable.edit_err_bg)
            validated = false
        }

        return validated
    }

    /**
     * A false value does nothing, so the form stays open and the user can try again.
     */
    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate) {
            navController?.navigateUp()
        }
    }

    /**
     * Builds a new dialog on each call from the current educationTypeArray, so a list reloaded by
     * listData is shown the next time the dialog opens.
     */
    private fun onCreateDialog(): Dialog? {
        if (educationTypeArray != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setItems(
                educationTypeArray
            ) { _, which ->
                requireView().findViewById<TextInputEditText>(R.id.field_level_of_education).setText(educationTypes[which].name)
                // This comparison ignores case, like the checks in the text watcher and
                // initFields. The watcher on the level field runs when setText above
                // changes the text, and it sets the hints again.
                if (educationTypes[which].name.equals("среднее", true)) {
                    requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).hint = getString(R.string.cv_place_education_hint)
                    requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).hint = getString(R.string.cv_specialty_hint)
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.til_place_education_cv).hint = getString(R.string.cv_place_education_hint_with_note)
                    requireView().findViewById<TextInputLayout>(R.id.til_specialty_cv).hint = getString(R.string.cv_specialty_hint_with_note)
                }
                // Moving focus to the place field takes it off the level field, so the level
                // field's focus listener can open the dialog again on a later tap.
                requireView().findViewById<TextInputEditText>(R.id.field_place_education).requestFocus()
                // The chosen id is stored in the fragment and passed to the view model, which
                // later saves it as the level for saveEducation.
                educationTypeId = educationTypes[which].id
                viewModel.setEducationType(educationTypes[which].id)
            }
            // The dialog is returned, not shown, and the level field's focus listener shows it.
            return builder.create()
        }
        return null
    }
}
