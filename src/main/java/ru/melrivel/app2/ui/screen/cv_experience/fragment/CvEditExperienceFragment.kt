/*
 * Edits one work-experience entry of a CV: onCreate reads the navigation arguments and asks the
 * view model to load the entry, and the form is filled when cvDataExperience emits. Stored dates
 * use "yyyy-MM", but the form shows a lowercased month name from R.array.defaultMonth followed by
 * the year. The date picker writes "MMMM yyyy" text, which dateConverter turns back into "yyyy-MM"
 * before saveExperience is called. Errors from local validation or from fillingErrorsData are
 * shown on the TextInputLayouts and cleared as the user types. Focusing the city, company or
 * position field navigates to a suggestion screen, and positionData and companyData overwrite the
 * position and company text.
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.cv.DataCvExpierence
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class CvEditExperienceFragment :
    ScreenOpenDetectorFragment<CvEditExperienceFragmentViewModel>() {
	/**
	 * Koin creates the Impl type, but the fragment only uses it through the
	 * CvEditExperienceFragmentViewModel interface.
	 */
	override val viewModel: CvEditExperienceFragmentViewModel by viewModel<CvEditExperienceFragmentViewModelImpl>()
	override val layoutId: Int = R.layout.fragment_cv_edit_experience


	/**
	 * This is null until onCreateOptionsMenu runs, so isLoading emissions that arrive before the
	 * menu exists leave the delete item's visibility unchanged.
	 */
	private var deleteMenuItem: MenuItem? = null

	/**
	 * onCreate replaces this with the argument. A missing key gives -1, and it is null only when
	 * there is no arguments bundle, so -1 still reaches loadExperience and deleteExperience.
	 */
	private var idExperience: Int? = -1

	/**
	 * dateFormatIn parses the stored "yyyy-MM" values in initFields.
	 */
	val dateFormatIn = SimpleDateFormat(INPUT_DATE_FORMAT, Locale.getDefault())
	val dateFormatOut = SimpleDateFormat(OUTPUT_DATE_FORMAT, Locale.getDefault())

	private var isCheckFields = false
	/**
	 * vacancyId and isSendAnalytics come from the arguments and are passed to viewModel.saveParams
	 * in onCreate.
	 */
	private var vacancyId = -1
	private var isSendAnalytics = false

	/**
	 * Each emission sets all six layout errors at once. A missing or blank message becomes null,
	 * which clears that layout's error. A null map changes nothing.
	 */
	private fun onFillingErrorOccurred(errors: HashMap<String, String>?) {
		if (errors != null) {
			val cityError = errors["regionName"]?.let { error ->
				if (error.isNotBlank()) error else null
			}
			val companyError = errors["organizationName"]?.let { error ->
				if (error.isNotBlank()) error else null
			}
			val positionError = errors["position"]?.let { error ->
				if (error.isNotBlank()) error else null
			}
			val startDateError = errors["dateFrom"]?.let { error ->
				if (error.isNotBlank()) error else null
			}
			val endDateError = errors["dateTo"]?.let { error ->
				if (error.isNotBlank()) error else null
			}
			val commentError = errors["comment"]?.let { error ->
				if (error.isNotBlank()) error else null
			}

			requireView().findViewById<TextInputLayout>(ru.melrivel.app2.R.id.til_city_experiences).error = cityError
			requireView().findViewById<TextInputLayout>(R.id.til_company_name).error = companyError
			(view as View).findViewById<TextInputLayout>(R.id.til_work_position).error = positionError
			(view as View).findViewById<TextInputLayout>(R.id.til_starts_work).error = startDateError
			(view as View).findViewById<TextInputLayout>(R.id.til_finish_work).error = endDateError
			(view as View).findViewById<TextInputLayout>(R.id.til_responsibility_on_work).error =
				commentError
		}
	}

	// Replaces a leading defaultMonth name with its monthP form and converts "MMMM yyyy" into "yyyy-MM".
	private fun dateConverter(date: String): String? {
		// The two arrays are read in parallel by index, so monthP must list months in the same
		// order and number as defaultMonth.
		val arraysMonthDefault = activity?.resources?.getStringArray(R.array.defaultMonth)
		val arraysMonth = activity?.resources?.getStringArray(R.array.monthP)
		var dateResult = date
		if (arraysMonthDefault != null) {
			var i = 0
			// The prefix check runs against the unchanged input, but the cut is made on
			// dateResult. For example, "<defaultMonth[4] lowercased> 2021" becomes "<monthP[4]
			// lowercased> 2021", which is then parsed as May 2021 and returned as "2021-05".
			arraysMonthDefault.forEach { month ->
				if (date.startsWith(month.lowercase(Locale.getDefault()))) {
					dateResult = arraysMonth?.get(i)?.lowercase(Locale.getDefault())
						.toString() + " " + dateResult.substring(month.length)
				}
				i++
			}
		}
		// Parsing uses the default locale's full month names. Unparseable text is logged and gives
		// null: the start date then reaches saveExperience as null, and the finish date as ""
		// through the caller's elvis.
		val sdf = SimpleDateFormat(OUTPUT_DATE_FORMAT, Locale.getDefault())
		val calendar = Calendar.getInstance()
		try {
			calendar.time = sdf.parse(dateResult)
		} catch (e: ParseException) {
			e.printStackTrace()
			return null
		}
		val sdfOut = SimpleDateFormat(INPUT_DATE_FORMAT, Locale.getDefault())
		return sdfOut.format(calendar.time)
	}

	/**
	 * Only a true emission leaves the screen. False is ignored, and the user stays on the form.
	 */
	private fun updateResult(isUpdate: Boolean) {
		if (isUpdate)
			navController?.navigateUp()
	}


	/**
	 * Each stored date is parsed as "yyyy-MM" and shown as month name plus year. For example,
	 * "2019-03" gives MONTH index 2, so the text is defaultMonth[2] lowercased + " 2019". Only
	 * ParseException is caught.
	 */
	private fun initFields(data: DataCvExpierence) {
		val arraysMonthDefault = activity?.resources?.getStringArray(R.array.defaultMonth) ?: emptyArray()
		if (data.regionName != null) {
			requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_city_experiences).setText(data.regionName)
		}
		if (data.dateFrom != null) {
			try {
				val calendarFrom = Calendar.getInstance()
				calendarFrom.time = dateFormatIn.parse(data.dateFrom)
				val month = arraysMonthDefault[calendarFrom.get(Calendar.MONTH)]
				val startDate = month.lowercase(Locale.getDefault()) +
						" " + SimpleDateFormat(YEAR_DATE_FORMAT, Locale.getDefault()).format(calendarFrom.time)
				requireView().findViewById<TextInputEditText>(R.id.field_starts_work).setText(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}
		}

		if (data.dateTo != null) {
			try {
				// Unchecking first lets the switch listener, once registered, re-enable the finish
				// field before its text is set. Checking the switch would clear that field.
				requireView().findViewById<SwitchCompat>(R.id.switch_to_this_day).isChecked = false
				val calendarFrom = Calendar.getInstance()
				calendarFrom.time = dateFormatIn.parse(data.dateTo)
				val month = arraysMonthDefault[calendarFrom.get(Calendar.MONTH)]
				val endDate = month.lowercase(Locale.getDefault()) +
						" " + SimpleDateFormat(YEAR_DATE_FORMAT, Locale.getDefault()).format(calendarFrom.time)
				requireView().findViewById<TextInputEditText>(R.id.field_finish_work).setText(endDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}
		}

		// A non-null dateTo or comment leaves the "to this day" switch off. Only when both are
		// null is it turned on.
		if (data.comment != null) {
			requireView().findViewById<SwitchCompat>(R.id.switch_to_this_day).isChecked = false
			requireView().findViewById<TextInputEditText>(R.id.field_responsibility_on_work).setText(data.comment)
		}
		if (data.dateTo == null && data.comment == null) {
			requireView().findViewById<SwitchCompat>(R.id.switch_to_this_day).isChecked = true
		}
	}

	/**
	 * Each check runs without returning early, so all empty required fields are marked at once.
	 * Only company, position and start date are required; city, finish date and comment may be
	 * empty.
	 */
	private fun checkValiField(): Boolean {
		var isValid = true

		// The error text and the error background are both undone by the text watchers registered
		// in onViewCreated.
		if ((view as View).findViewById<InstantAutoCompleteTextView>(R.id.field_company_name).text.isNullOrEmpty()) {
			requireView().findViewById<TextInputLayout>(R.id.til_company_name).error = "Заполните название компании"
			(view as View).findViewById<TextInputLayout>(R.id.til_company_name)
				.setBackgroundResource(R.drawable.edit_err_bg)
			isValid = false
		}
		if (requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_work_position).text.isNullOrEmpty()) {
			requireView().findViewById<TextInputLayout>(R.id.til_work_position).error = "Укажите должность"
			(view as View).findViewById<TextInputLayout>(R.id.til_work_position)
				.setBackgroundResource(R.drawable.edit_err_bg)
			isValid = false
		}
		if (requireView().findViewById<TextInputEditText>(R.id.field_starts_work).text.isNullOrEmpty()) {
			requireView().findViewById<TextInputLayout>(R.id.til_starts_work).error = "Укажите дату начала работы"
			(view as View).findViewById<TextInputLayout>(R.id.til_starts_work)
				.setBackgroundResource(R.drawable.edit_err_bg)
			isValid = false
		}
		return isValid
	}

	/**
	 * Focus is moved off the field to root first. Because the focus listeners react only to a
	 * change, a later tap on the same field can gain focus again and reopen the picker.
	 */
	private fun showDatePicker(field: EditText, title: String) {
		val activity = activity
		field.clearFocus()
		requireView().findViewById<ConstraintLayout>(R.id.root).requestFocus()
		if (activity != null) {
			val newFragment = SpinnerDatePickerDialog()
			// The picker shows month and year, and its input and output format are both "MMMM
			// yyyy", so the text it writes matches what dateConverter parses. Nothing opens when
			// the fragment has no activity.
			newFragment.setVisibilityMode(
				dateChoice = false,
				yearVisibility = true,
				noDateVisibility = true
			)
			newFragment.setMonthDefault(monthDefault = true)

			newFragment.setTitle(title)
			newFragment.show(
				activity,
				InputOutputDateFormatDataClass(
					OUTPUT_DATE_FORMAT,
					OUTPUT_DATE_FORMAT
				),
				field,
				Locale.getDefault()
			)
		}

	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)

		// With a bundle present, getInt falls back to -1, and that value still triggers
		// loadExperience on the next line.
		idExperience = arguments?.getInt("idExperience", -1)
		vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
		isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
		isCheckFields = arguments?.getBoolean("is_check_fields", false) ?: false
		idExperience?.let { viewModel.loadExperience(it) }
		// The vacancy id and analytics flag go to the view model before any save, so
		// saveExperience can use them.
		viewModel.saveParams(vacancyId, isSendAnalytics)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
		// and are added again if it is recreated.
		viewModel.isUpdate.observe(viewLifecycleOwner, Observer { updateResult(it) })
		viewModel.cvDataExperience.observe(viewLifecycleOwner, Observer { initFields(it) })
		viewModel.fillingErrorsData.observe(viewLifecycleOwner, Observer { onFillingErrorOccurred(it) })
		viewModel.positionData.observe(viewLifecycleOwner, Observer {
			requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_work_position).setText(it)
		})
		viewModel.companyData.observe(viewLifecycleOwner, Observer {
			requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_company_name).setText(it)
		})
		// While loading, the form and delete item are hidden and the progress bar is shown; when
		// loading ends, this is reversed.
		viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
			if (isLoading) {
				show(requireView().findViewById<ProgressBar>(R.id.progress))
				deleteMenuItem?.isVisible = false
				hide(requireView().findViewById<NestedScrollView>(R.id.scroll_filter))
			} else {
				hide(requireView().findViewById<ProgressBar>(R.id.progress), isGone = false)
				show(requireView().findViewById<NestedScrollView>(R.id.scroll_filter))
				deleteMenuItem?.isVisible = true
			}
		})

		// The open event is logged each time a view is created, not once per fragment instance.
		viewModel.analyticsManager.logSimpleEvent("open_workPlaces")
		viewModel.isSuccessSaveWorkExperience.observe(viewLifecycleOwner, { isSuccess ->
			if (isSuccess) {
				viewModel.analyticsManager.logSimpleEvent("success_workPlaces")
			}
		})
		// The failure event carries a single "error" value built as "code:message".
		viewModel.isErrorSaveWorkExperience.observe(viewLifecycleOwner) { error ->
			viewModel.analyticsManager.logEvent(
				"fail_workPlaces",
				"error" to "${error.code}:${error.message}"
			)
		}

		// Typing clears the error that checkValiField or onFillingErrorOccurred set and restores
		// the normal background.
		requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_company_name).addTextChangedListener(
			object : SimpleTextWatcher() {
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					super.onTextChanged(s, start, before, count)
					(view as View).findViewById<TextInputLayout>(R.id.til_company_name).isErrorEnabled = false
					(view as View).findViewById<TextInputLayout>(R.id.til_company_name)
						.setBackgroundResource(R.drawable.edit_bg)
				}
			})

		requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_work_position).addTextChangedListener(
			object : SimpleTextWatcher() {
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					super.onTextChanged(s, start, before, count)
					(view as View).findViewById<TextInputLayout>(R.id.til_work_position).isErrorEnabled = false
					(view as View).findViewById<TextInputLayout>(R.id.til_work_position)
						.setBackgroundResource(R.drawable.edit_bg)
				}
			})


		// Gaining focus opens the position suggestion screen instead of letting the user type
		// here.
		requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_work_position).onFocused {
			navController?.navigate(CvEditExperienceFragmentDirections.actionCvEditExperienceFragmentToSuggestCvExperienceFragment())
		}



		// The city and company fields likewise navigate to their own suggestion screens when they
		// gain focus.
		requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_city_experiences).onFocused {
			navController?.navigate(CvEditExperienceFragmentDirections.actionCvEditExperienceFragmentToSuggestCvExperienceCityFragment())
		}
		requireView().findViewById<InstantAutoCompleteTextView>(R.id.field_company_name).onFocused {
			navController?.navigate(CvEditExperienceFragmentDirections.actionCvEditExperienceFragmentToSuggestCvExperienceCompanyFragment())
		}





		(view as View).findViewById<TextInputEditText>(R.id.field_starts_work).addTextChangedListener(
			object : SimpleTextWatcher() {
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					super.onTextChanged(s, start, before, count)
					requireView().findViewById<TextInputLayout>(R.id.til_starts_work)?.isErrorEnabled = false
					requireView().findViewById<TextInputLayout>(R.id.til_starts_work)
						?.setBackgroundResource(R.drawable.edit_bg)
				}
			})

		(view as View).findViewById<TextInputEditText>(R.id.field_starts_work).onFocusChangeListener =
			object : View.OnFocusChangeListener {
				// Only gaining focus opens the picker, titled for the start date.
				override fun onFocusChange(v: View, hasFocus: Boolean) {
					if (hasFocus) {
						showDatePicker(
							field = requireView().findViewById<TextInputEditText>(R.id.field_starts_work),
							title = getString(R.string.start_work_date_picker_title)
						)
					}
				}
			}

		(view as View).findViewById<TextInputEditText>(R.id.field_finish_work).onFocusChangeListener =
			object : View.OnFocusChangeListener {
				// The finish field can gain focus only while the switch is off, because checking
				// the switch makes it non-focusable in touch mode.
				override fun onFocusChange(v: View, hasFocus: Boolean) {
					if (hasFocus) {
						showDatePicker(
							field = requireView().findViewById<TextInputEditText>(R.id.field_finish_work),
							title = getString(R.string.finish_work_date_picker_title)
						)
					}
				}
			}
		// Checking the switch moves focus to root, empties the finish field, and locks it. The
		// save then sends an empty finishWork, which is left unconverted.
		requireView().findViewById<SwitchCompat>(R.id.switch_to_this_day)
			.setOnCheckedChangeListener { buttonView, isChecked ->
				if (isChecked) {
					requireView().findViewById<ConstraintLayout>(R.id.root).requestFocus()
					requireView().findViewById<TextInputEditText>(R.id.field_finish_work)
						.setText(null)
					requireView().findViewById<TextInputEditText>(R.id.field_finish_work)
						.isEnabled = false
					requireView().findViewById<TextInputEditText>(R.id.field_finish_work)
						.isFocusableInTouchMode = false
				} else {
					requireView().findViewById<TextInputEditText>(R.id.field_finish_work)
						.isEnabled = true
					requireView().findViewById<TextInputEditText>(R.id.field_finish_work)
						.isFocusableInTouchMode = true
				}
			}
		// The keyboard is hidden before validation. Nothing is sent when a required field is
		// empty.
		requireView().findViewById<MaterialButton>(R.id.button_save_experience).setOnClickListener {
			activity?.hideKeyboard()
			if (checkValiField()) {
				viewModel.analyticsManager.logSimpleEvent("save_workPlaces")

				// The finish date is converted only when present. An empty field, or a conversion
				// that fails, is sent as "".
				var finishWork = "${view.findViewById<TextInputEditText>(R.id.field_finish_work).text}"
				if (!view.findViewById<TextInputEditText>(R.id.field_finish_work).text.isNullOrEmpty()) {
					finishWork = dateConverter(finishWork) ?: ""
				}
				// Arguments go in the order city, company, position, start date, finish date,
				// comment. City and comment are sent as raw text.
				viewModel.saveExperience(
					view.findViewById<InstantAutoCompleteTextView>(R.id.field_city_experiences).text.toString(),
					view.findViewById<InstantAutoCompleteTextView>(R.id.field_company_name).text.toString(),
					view.findViewById<InstantAutoCompleteTextView>(R.id.field_work_position).text.toString(),
					dateConverter("${view.findViewById<TextInputEditText>(R.id.field_starts_work).text}"),
					finishWork,
					"${view.findViewById<TextInputEditText>(R.id.field_responsibility_on_work).text}"
				)
			}
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.experience_cv, menu)
		// The delete item is kept so that the isLoading observer can hide it during loading.
		deleteMenuItem = menu.findItem(R.id.delete)
	}

	/**
	 * Delete is requested only when idExperience is non-null. The selection is always passed on to
	 * super, whose result is returned.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		idExperience?.let {
			if (item.itemId == R.id.delete) {
				viewModel.deleteExperience(it)
			}
		}
		return super.onOptionsItemSelected(item)
	}

	companion object {
		/**
		 * Storage format used for dateFrom and dateTo and for the values sent on save.
		 */
		private const val INPUT_DATE_FORMAT = "yyyy-MM"
		/**
		 * Display format shared by the date picker and dateConverter's parse step.
		 */
		private const val OUTPUT_DATE_FORMAT = "MMMM yyyy"
		private const val YEAR_DATE_FORMAT = "yyyy"

		/**
		 * Public field-name list whose keys include every key that onFillingErrorOccurred reads.
		 */
		val workExperienceModuleFieldList = arrayListOf(
			"experienceList",
			"regionName",
			"regionId",
			"organizationId",
			"organizationName",
			"position",
			"dateFrom",
			"dateTo",
			"comment",
		)
	}


}
