/*
 * Runs the screen for responding to a vacancy without a CV. onCreate copies the navigation
 * arguments into fields and passes location and position to the view model. onViewCreated then
 * links the form to the view model's LiveData: loading state turns the apply button on and off,
 * server field errors are shown on the matching input layouts and cleared once the user types, and
 * success opens a bottom dialog. Focusing the position or region field opens a suggestion screen,
 * and the choice comes back through positionData or regionData, which replace the local values.
 * Analytics events are logged when the page shows and whenever a form field gains focus.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.onTextChanged
import ru.melrivel.app2.components.ui.insets.setControlFocusInsetsAnimationCallback
import ru.melrivel.app2.components.ui.insets.setResizeInsetsCallback
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentVacancyRespondNoCvBinding
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class VacancyRespondNoCvFragment :
	BaseVMFragment<VacancyRespondNoCvFragmentViewModel, FragmentVacancyRespondNoCvBinding>() {

	companion object

	override val binding: FragmentVacancyRespondNoCvBinding by viewBindingFragment(FragmentVacancyRespondNoCvBinding::bind)
	private val TAG = "VacancyRespondNoCvFragment"

	/**
	 * vacancyId stays 0 until onCreate sets it, and position and location must also be assigned
	 * there before onViewCreated reads position; locationId starts at -1 and later follows the
	 * region the user picks.
	 */
	private var vacancyId: Int = 0
	private lateinit var position: String
	private lateinit var location: String
	private var locationId: Int = -1
	private var optionalId: Int? = null

	private val fragmentArgs: VacancyRespondNoCvFragmentArgs by navArgs()

	/**
	 * Created on first access with the current vacancyId, so any access before onCreate sets that
	 * field would create the view model with 0.
	 */
	override val viewModel: VacancyRespondNoCvFragmentViewModel by viewModel<VacancyRespondNoCvFragmentViewModelImpl> {
		parametersOf(requireActivity(), vacancyId, fragmentArgs.searchId)
	}
	/**
	 * Built once, on first use in onViewCreated, so it uses the vacancyId from the arguments; a
	 * vacancyId of 0 or below sends events with no parameters.
	 */
	private val analyticsParams: Map<String, Any> by lazy {
		if (vacancyId > 0) {
			mapOf("vacancy_id" to vacancyId)
		} else {
			emptyMap()
		}
	}
	/**
	 * A source of NONE in the arguments is treated as VACANCY; any other source is kept as given.
	 */
	private val responseSource by lazy {
		if (fragmentArgs.vacancyResponseSource !== VacancyResponseSource.NONE) fragmentArgs.vacancyResponseSource
		else VacancyResponseSource.VACANCY
	}
	private val quickDialogs by inject<QuickDialogs>()
	override val layoutId: Int = R.layout.fragment_vacancy_respond_no_cv

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A fragment with no arguments is read from an empty bundle.
		val args = VacancyRespondNoCvFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
		vacancyId = args.vacancyId
		position = args.position
		location = args.location
		locationId = args.locationId
		viewModel.initCityName(location, locationId)
		viewModel.initPosition(position)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.vacancy_respronse_no_cv_menu, menu)
	}

	/**
	 * Returns false even after handling login, so the selection is never marked as consumed.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.login) {
			viewModel.onLoginClick()
		}
		return false
	}

	override fun onStart() {
		super.onStart()

		// Moves focus to the parent container and hides the keyboard, so no field has focus when
		// the screen starts; the position, region and birth-date fields act as soon as they gain
		// focus.
		binding.responseNoCvParent.requestFocus()
		activity?.let { Utils.hideKeyboardEditInFragment(it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val inputViews = arrayOf<View>(
			binding.editTextName,
			binding.editTextSurname,
			binding.editTextPhone,
			binding.editTextEmail
		)
		inputViews.setControlFocusInsetsAnimationCallback()
		binding.root.setResizeInsetsCallback()

		binding.offerText.setResponseTextOffer()

		analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SHOW_PAGE", analyticsParams)
		// The notification switch is checked every time the view is created, whatever its earlier
		// state.
		binding.switchReceiveNotifications.isChecked = true

		binding.responseNoCvParent.requestFocus()

        // reset error when text is changed
		binding.textInputName.bindErrorReset(binding.editTextName)
		binding.textInputSurname.bindErrorReset(binding.editTextSurname)
		binding.textInputDateOfBirth.bindErrorReset(binding.editTextDateOfBirth)
		binding.textInputPosition.bindErrorReset(binding.editTextPosition)
		binding.textInputPhone.bindErrorReset(binding.editTextPhone)
		binding.textInputEmail.bindErrorReset(binding.editTextEmail)

		analyticWrapper.logEventFirebaseYandex("open_responseWithoutSummaryWindow")
		viewModel.showRespondWithCv.observe(viewLifecycleOwner) {
			// Both dialog callbacks check the notification switch again.
			quickDialogs.createNextAuthDialog({
				binding.switchReceiveNotifications.isChecked = true
			}){
				binding.switchReceiveNotifications.isChecked = true
			}.show()
		}
		viewModel.showRegistrationButton.observe(viewLifecycleOwner) {
			// The options menu with the login item shows only when the value is true; null hides
			// it.
			setHasOptionsMenu(it == true)
		}

		viewModel.isLoading.observe(viewLifecycleOwner) {
			// The button is disabled only while loading is true; false or null enables it.
			binding.buttonApply.isEnabled = it != true
		}
		viewModel.apiV3Error
			.observe(viewLifecycleOwner) {
				context?.let { context ->
					quickDialogs.createAlertDialog(context, R.string.vacancy_respond_no_cv_error_field_validation_message).show()
				}
			}

		// Errors are keyed by API field names; a missing key gives null, which clears that field's
		// error and restores its normal background.
		viewModel.fieldWithError.observe(viewLifecycleOwner) { errors ->
			setFieldError(binding.textInputName, errors["firstName"])
			setFieldError(binding.textInputSurname, errors["lastName"])
			setFieldError(binding.textInputDateOfBirth, errors["birthDate"])
			setFieldError(binding.textInputPosition, errors["positionTitle"])
			setFieldError(binding.textInputPhone, errors["phone"])
			setFieldError(binding.textInputEmail, errors["email"])
		}

        viewModel.isSuccess.observe(viewLifecycleOwner) {
			showBottomDialogFragment(getString(R.string.bottomdialogvacancyrespondnocv_message_success))
		}

		viewModel.regionData.observe(viewLifecycleOwner) {
            // The region is applied only when both the index and the data are present; a null
            // regionId then throws.
            if (it.regionIndex != null && it.regionData != null) {
				binding.editTextRegion.setText(it.regionData.regionName)
				locationId = it.regionData.regionId!!
            }
        }

		viewModel.positionData.observe(viewLifecycleOwner) {
			// A chosen position replaces both the position text and optionalId and is written into
			// the field.
			if (it != null) {
				position = it.position
				optionalId = it.optionalId
				binding.editTextPosition.setText(position)
			}
		}

		binding.editTextName.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) logFillFormClick()
		}
		binding.editTextSurname.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) logFillFormClick()
		}

		binding.editTextEmail.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) logFillFormClick()
		}

		// Gaining focus opens the profession suggestion screen; the chosen value returns through
		// positionData.
		binding.editTextPosition.onFocused {
			logFillFormClick()
			safeNavigate(
				findNavController(),
				VacancyRespondNoCvFragmentDirections.actionVacancyRespondNoCvFragmentToSuggestRespondNoCvProfessionFragment()
			)
		}

		binding.editTextRegion.onFocused {
			logFillFormClick()
			safeNavigate(
				findNavController(),
				VacancyRespondNoCvFragmentDirections.actionVacancyRespondNoCvFragmentToSuggestRespondNoCvCityFragment()
			)
		}
		
		// When the employer comment field gains focus, the scroll view is moved to the bottom of
		// the form after 100 ms.
		binding.editTextCommentaryForEmployer.setOnFocusChangeListener { v , hasFocus ->
			v.let {
				if (hasFocus) {
					v.postDelayed({
						binding.containerScroll.scrollTo(0, binding.containerFormView.bottom)
					}, 100)
				}
			}
		}

		// The dropdown adapter is rebuilt from scratch for each dictionary update.
		viewModel.experienceLevelsDictionaryData.observe(viewLifecycleOwner) {
			binding.editTextExperienceLevel.setAdapter(
				getStringAdapter(
					it.toExperienceLevelsNameList(requireContext(), ExperienceLevelsValues.SPINNER_EXPERIENCE_LEVELS)
				)
			)
		}
		viewModel.profileData.observe(viewLifecycleOwner) {
			// An empty experienceLevelId is treated like null, so the field is filled only for a
			// real id.
			if (it.experienceLevelId?.ifEmpty { null } != null)  {
				binding.editTextExperienceLevel.setText(viewModel.experienceLevel(it.experienceLevelId))
			}
			// Each profile update replaces the item click listener; the listener assumes the
			// dictionary is already loaded.
			binding.editTextExperienceLevel.setOnItemClickListener { adapterView, view, position, id ->
				position.let {
					// The tapped row's position indexes the dictionary; anything outside it is
					// ignored, so the stored level stays unchanged.
					if (it in viewModel.experienceLevelsDictionaryData.value!!.indices) {
						// Stores the "value" entry of the tapped dictionary row as the id, then
						// shows its display name.
						viewModel.experienceLevelId = viewModel.experienceLevelsDictionaryData.value!![it]["value"]
						binding.editTextExperienceLevel.setText(viewModel.experienceLevel(viewModel.experienceLevelId))
					}
				}
			}
		}

		binding.editTextDateOfBirth.setOnFocusChangeListener { v, hasFocus ->
			if (hasFocus) {
				// After 100 ms the keyboard is hidden and the date picker opens in its place.
				v?.postDelayed({
					hideKeyboard()
					showDatePickerDialog(getString(R.string.profile_personal_birth_date_title))
				}, 100)
			}
		}
		binding.editTextPhone.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) logFillFormClick()
		}

		// Shows the position from the arguments, or the last picked one if positionData has
		// already replaced it.
		binding.editTextPosition.setText(position)

		binding.buttonApply.setOnClickListener {
			viewModel.onApplyButtonClick()
		}

	}

	private fun logFillFormClick() {
		// Logged on each focus gain, so focusing several fields logs several events.
		analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_CLICK_FORM", analyticsParams)
	}

	/**
	 * Устанавливаем/сбрасываем ошибку на [inputLayout] и меняем фон [inputLayout]
	 */
	private fun setFieldError(inputLayout: TextInputLayout, errorMessage: String?) {
		inputLayout.error = errorMessage
		// For example, errorMessage null gives edit_bg and no error text; "Invalid email" gives
		// edit_err_bg with that text.
		inputLayout.setBackgroundResource(
			if (errorMessage == null) R.drawable.edit_bg
			else R.drawable.edit_err_bg
		)
	}

	/**
	 * Сбрасываем ошибку если она была установлена в [setFieldError]
	 */
	private fun TextInputLayout.bindErrorReset(editText: EditText) {
		editText.onTextChanged {
			// Acts only while an error is shown, so the first keystroke after an error clears it
			// and later keystrokes do nothing.
			if (isErrorEnabled) {
				isErrorEnabled = false
				setBackgroundResource(R.drawable.edit_bg)
			}
		}
	}
}
