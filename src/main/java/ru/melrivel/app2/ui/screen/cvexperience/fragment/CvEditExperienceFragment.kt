/*
 * Hosts the form for creating or editing one work-experience entry of a CV and hands loading,
 * saving and deleting to the view model. onCreate reads the navigation arguments and starts the
 * load; onViewCreated wires observers that fill fields, show server validation errors, toggle the
 * progress state and leave the screen after an update. Dates are shown as month-name text and
 * converted to "yyyy-MM" only at save time by dateConverter, while initFields does the reverse for
 * loaded data. Focusing the date fields opens a picker, and focusing the city, company and
 * position fields navigates to other screens.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.models.cv.DataCvExperience
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.onFocused
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditExperienceBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CvEditExperienceFragment :
    BaseVMFragment<CvEditExperienceFragmentViewModel, FragmentCvEditExperienceBinding>() {

    override val binding by viewBind(FragmentCvEditExperienceBinding::bind)

    override val viewModel: CvEditExperienceFragmentViewModel by viewModel<CvEditExperienceFragmentViewModelImpl>()

    /**
     * getInt supplies -1 when the key is absent, so this becomes null only when the fragment has
     * no arguments at all; in that case no load happens and the delete menu action does nothing.
     */
    private var idExperience: Int? = -1
    private var deleteMenuItem: MenuItem? = null
    private var isCheckFields = false
    private var isSendAnalytics: Boolean = false

    private var vacancyId: Int = -1

    private val locale: Locale = Locale.getDefault()
    /**
     * Parses the "yyyy-MM" dates carried by DataCvExperience in initFields; the default locale is
     * captured once when the fragment is constructed.
     */
    val dateFormatIn: SimpleDateFormat = SimpleDateFormat(INPUT_DATE_FORMAT, locale)
    val dateFormatOut: SimpleDateFormat = SimpleDateFormat(OUTPUT_DATE_FORMAT, locale)

    /**
     * Resizes the window for the keyboard and keeps the keyboard hidden on entry.
     */
    override val softInputMode: Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    override val increaseScreenCountForRating: Boolean = false

    override val layoutId: Int = R.layout.fragment_cv_edit_experience

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // With arguments present, loadExperience runs even when the key is missing and the id
        // stays -1.
        idExperience = arguments?.getInt("idExperience", -1)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
        isCheckFields = arguments?.getBoolean("is_check_fields", false) ?: false
        idExperience?.let {
            viewModel.loadExperience(it)
        }
        viewModel.saveParams(
            vacancyId = vacancyId,
            isSendAnalytics = isSendAnalytics
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An update result of true pops this screen via updateResult; false keeps it open.
        viewModel.isUpdate.observe(viewLifecycleOwner) {
            updateResult(it)
        }
        // Each loaded entry refills every field and re-evaluates the "to this day" switch in
        // initFields.
        viewModel.cvDataExperience.observe(viewLifecycleOwner) {
            initFields(it)
        }
        viewModel.fillingErrorsData.observe(viewLifecycleOwner) {
            onFillingErrorOccurred(it)
        }
        viewModel.positionData.observe(viewLifecycleOwner) { position ->
            binding.fieldWorkPosition.setText(position)
        }
        viewModel.companyData.observe(viewLifecycleOwner) { company ->
            binding.fieldCompanyName.setText(company)
        }
        // While loading, the form and delete action are hidden behind the progress view;
        // deleteMenuItem is null until the options menu is inflated, hence the safe calls.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progress.show()
                deleteMenuItem?.isVisible = false
                binding.scrollFilter.hide()
            } else {
                binding.scrollFilter.show()
                deleteMenuItem?.isVisible = true
                binding.progress.hide(false)
            }
        }
        // Logged on every onViewCreated, so returning to this fragment's view logs it again.
        analyticWrapper.logEventFirebaseYandex("open_workPlaces")
        viewModel.isSuccessSaveWorkExperience.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) analyticWrapper.logEventFirebaseYandex("success_workPlaces")
        }
        viewModel.isErrorSaveWorkExperience.observe(viewLifecycleOwner) { error ->
            analyticWrapper.logEventFirebaseYandex(
                "fail_workPlaces",
                mapOf("error" to "${error.code}:${error.message}")
            )
        }
        // Typing clears the error and the error background that checkValiField or
        // onFillingErrorOccurred may have set.
        binding.fieldCompanyName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                binding.tilCompanyName.isErrorEnabled = false
                binding.tilCompanyName.setBackgroundResource(R.drawable.edit_bg)
            }
        })
        binding.fieldWorkPosition.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.tilWorkPosition.isErrorEnabled = false
                binding.tilWorkPosition.setBackgroundResource(R.drawable.edit_bg)
            }
        })
        // Focus, not a click, triggers navigation to another screen.
        binding.fieldWorkPosition.onFocused {
            findNavController().safeNavigate(
                CvEditExperienceFragmentDirections.actionCvEditExperienceFragmentToSuggestCvExperienceFragment()
            )
        }
        binding.fieldCityExperiences.onFocused {
            findNavController().safeNavigate(
                CvEditExperienceFragmentDirections.actionCvEditExperienceFragmentToSuggestCvExperienceCityFragment()
            )
        }
        binding.fieldCompanyName.onFocused {
            findNavController().safeNavigate(
                CvEditExperienceFragmentDirections.actionCvEditExperienceFragmentToSuggestCvExperienceCompanyFragment()
            )
        }

        binding.fieldStartsWork.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.tilStartsWork?.isErrorEnabled = false
                binding.tilStartsWork?.setBackgroundResource(R.drawable.edit_bg)
            }
        })
        // The picker is opened on gaining focus; showDatePicker then moves focus away so that the
        // next tap can fire this listener again.
        binding.fieldStartsWork.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showDatePicker(
                    binding.fieldStartsWork,
                    getString(R.string.start_work_date_picker_title)
                )
            }
        }
        binding.fieldFinishWork.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showDatePicker(
                    binding.fieldFinishWork,
                    getString(R.string.finish_work_date_picker_title)
                )
            }
        }
        // Checked means the job is ongoing: the end date is cleared and its input is faded out and
        // removed from layout.
        binding.switchToThisDay.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> {
                    // Focus is moved to the root first so the end-date field does not keep focus
                    // while it is disabled.
                    binding.root.requestFocus()
                    binding.fieldFinishWork.setText(null)
                    binding.fieldFinishWork.isEnabled = false
                    binding.fieldFinishWork.isFocusableInTouchMode = false

                    // The switch stays disabled until the fade ends, so a second toggle cannot
                    // start an opposite animation mid-way.
                    binding.switchToThisDay.isEnabled = false

                    binding.tilFinishWork.animate()
                        .alpha(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                binding.tilFinishWork.gone()
                                binding.switchToThisDay.isEnabled = true
                            }
                        })
                }
                false -> {
                    binding.fieldFinishWork.isEnabled = true
                    binding.fieldFinishWork.isFocusableInTouchMode = true
                    binding.switchToThisDay.isEnabled = false

                    // Alpha is reset to 0 before show so the field fades in from invisible instead
                    // of flashing at full opacity.
                    binding.tilFinishWork.apply {
                        alpha = 0f
                        show()
                        animate()
                            .alpha(1f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    binding.switchToThisDay.isEnabled = true
                                }
                            })
                    }
                }
            }
        }

        // Only company, position and start date are checked locally; further errors come back from
        // the server through fillingErrorsData.
        binding.buttonSaveExperience.setOnClickListener {
            requireActivity().hideKeyboard()
            if (checkValiField()) {
                analyticWrapper.logEventFirebaseYandex("save_workPlaces")
                // An empty end date is sent as an empty string. A non-empty one is converted, and
                // a failed conversion also becomes an empty string.
                val endWorkDate =
                    if (binding.fieldFinishWork.text.isNullOrEmpty()) binding.fieldFinishWork.text.toString()
                    else dateConverter(binding.fieldFinishWork.text.toString()) ?: ""

                viewModel.saveExperience(
                    binding.fieldCityExperiences.text.toString(),
                    binding.fieldCompanyName.text.toString(),
                    binding.fieldWorkPosition.text.toString(),
                    dateConverter(binding.fieldStartsWork.text.toString()) ?: "",
                    endWorkDate,
                    binding.fieldResponsibilityOnWork.text.toString()
                )
            }
        }

        // Отключение возможности скролить фрагмент, когда редактируем текст в поле "Обязанности"
        binding.fieldResponsibilityOnWork.setOnTouchListener(object : View.OnTouchListener {
            // While the responsibilities field has focus, the parent is told not to intercept
            // touches so the text scrolls inside the field and not the page. ACTION_SCROLL
            // (wheel-type scrolling) hands interception back and is consumed. Returning false
            // otherwise lets the EditText process the touch normally.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (binding.fieldResponsibilityOnWork.hasFocus()) {
                    val parent: ViewParent? = v?.parent
                    parent?.requestDisallowInterceptTouchEvent(true)
                    if (event != null && (event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * A null map changes nothing. A missing or blank key sets that field's error to null, clearing
     * it, so each call replaces all six errors at once.
     */
    private fun onFillingErrorOccurred(it: HashMap<String, String>?) {
        it?.let {
            val errorCityExperiences = it["regionName"]?.ifBlank { null }
            val errorCompanyName = it["organizationName"]?.ifBlank { null }
            val errorWorkPosition = it["position"]?.ifBlank { null }
            val errorDateFrom = it["dateFrom"]?.ifBlank { null }
            val errorDateTo = it["dateTo"]?.ifBlank { null }
            val errorComment = it["comment"]?.ifBlank { null }
            binding.tilCityExperiences.error = errorCityExperiences
            binding.tilCompanyName.error = errorCompanyName
            binding.tilWorkPosition.error = errorWorkPosition

            binding.tilStartsWork.error = errorDateFrom
            binding.tilFinishWork.error = errorDateTo
            binding.tilResponsibilityOnWork.error = errorComment
        }
    }

    companion object {
        private const val INPUT_DATE_FORMAT = "yyyy-MM"
        private const val OUTPUT_DATE_FORMAT = "MMMM yyyy"
        private const val YEAR_DATE_FORMAT = "yyyy"

        /**
         * Includes the keys read by onFillingErrorOccurred plus id keys and "experienceList".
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
            "comment"
        )
    }

    /**
     * Преобразование даты из 'MMMM yyyy' в 'yyyy-MM'
     */
    private fun dateConverter(date: String): String? {
        // Returns null without an attached activity, because the month arrays come from its
        // resources.
        val activity = activity ?: return null
        // Expects "month year" with a single space; the first word is the month and the second
        // word is the year.
        var wordDate = date.split(" ")

        var month = wordDate[0].capitalize()
        var year = wordDate[1]

        val russianMonths = activity.resources.getStringArray(R.array.monthsRu)
        val russianMonthsGenitive = activity.resources.getStringArray(R.array.monthsGenitiveRu)
        // The name is looked up in monthsRu and swapped for the entry at the same index in
        // monthsGenitiveRu. A name not found there is kept as typed, with a capital first letter.
        val idx = russianMonths.indexOf(month)
        if (russianMonths.contains(month)) month = russianMonthsGenitive[idx]


        val calendar = Calendar.getInstance()
        try {
            val dateFormatInput = SimpleDateFormat(OUTPUT_DATE_FORMAT, locale)
            // The result is lowercased and parsed with "MMMM yyyy" in the default locale. For
            // example, text that parses to March 2019 is formatted as "2019-03". A ParseException
            // yields null, which callers turn into an empty string.
            calendar.time = dateFormatInput.parse("${month.lowercase()} $year")
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
        return SimpleDateFormat(INPUT_DATE_FORMAT, locale).format(calendar.time)
    }


    private fun updateResult(isUpdate: Boolean) {
        // Only a true result leaves the screen; false is ignored.
        if (isUpdate) findNavController().navigateUp()
    }

    private fun initFields(data: DataCvExperience) {
        // Without an activity the array is empty, so indexing a month would fail; both date blocks
        // rely on this array.
        val months = activity?.resources?.getStringArray(R.array.monthsRu) ?: emptyArray()

        if (data.regionName != null) binding.fieldCityExperiences.setText(data.regionName)
        // Calendar.MONTH is zero-based and indexes months directly. For example, "2019-03" gives
        // monthIdx 2, so the field shows months[2] lowercased followed by " 2019". Unparseable
        // dates leave the field unchanged.
        if (data.dateFrom != null) {
            try {
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = dateFormatIn.parse(data.dateFrom)
                val monthIdx: Int = calendar.get(Calendar.MONTH)
                val month: String = months[monthIdx].lowercase()

                val dateText = month +
                    " " +
                    SimpleDateFormat(YEAR_DATE_FORMAT, locale)
                        .format(calendar.time)

                binding.fieldStartsWork.setText(dateText)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        if (data.dateTo != null) {
            try {
                // Unchecking first restores the end-date field before its text is set.
                binding.switchToThisDay.isChecked = false
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = dateFormatIn.parse(data.dateTo)
                val monthIdx: Int = calendar.get(Calendar.MONTH)
                val month: String = months[monthIdx].lowercase()
                val dateText = month +
                    " " +
                    SimpleDateFormat(YEAR_DATE_FORMAT, locale)
                        .format(calendar.time)
                binding.fieldFinishWork.setText(dateText)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        binding.fieldResponsibilityOnWork.setText(data.comment)
        // Checked only when no end date came from the server and the field is still blank. Setting
        // it to true runs the switch listener, which clears and hides the end-date field.
        binding.switchToThisDay.isChecked =
            (data.dateTo == null && binding.fieldFinishWork.text.isNullOrBlank())
    }

    private fun checkValiField(): Boolean {
        // Every check runs, rather than stopping at the first failure, so all three missing-field
        // errors appear together.
        var isOk = true
        if (binding.fieldCompanyName.text.isNullOrEmpty()) {
            binding.tilCompanyName.error = "Заполните название компании"
            binding.tilCompanyName.setBackgroundResource(R.drawable.edit_err_bg)
            isOk = false
        }
        if (binding.fieldWorkPosition.text.isNullOrEmpty()) {
            binding.tilWorkPosition.error = "Укажите должность"
            binding.tilWorkPosition.setBackgroundResource(R.drawable.edit_err_bg)
            isOk = false
        }
        if (binding.fieldStartsWork.text.isNullOrEmpty()) {
            binding.tilStartsWork.error = "Укажите дату начала работы"
            binding.tilStartsWork.setBackgroundResource(R.drawable.edit_err_bg)
            isOk = false
        }
        return isOk
    }

    private fun showDatePicker(field: EditText, title: String) {
        val activity = activity
        // Focus moves from the field to the root, so a later focus on the field opens the picker
        // again.
        field.clearFocus()
        binding.root.requestFocus()
        if (activity != null) {
            // The dialog receives the field and "MMMM yyyy" as both its input and output pattern,
            // the same text form dateConverter parses when saving.
            val datePickerDialog = SpinnerDatePickerDialog(
                title,
                activity,
                field,
                InputOutputDateFormatDataClass(OUTPUT_DATE_FORMAT, OUTPUT_DATE_FORMAT)
            )
            datePickerDialog.setVisibleTimePeriod(0, 0, 0)
            datePickerDialog.setDefaultMonthList(true)
            datePickerDialog.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.experience_cv, menu)
        // Kept so the isLoading observer can hide and show the delete action.
        deleteMenuItem = menu.findItem(R.id.delete)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                // With a null id nothing is deleted; the call to super runs for every item.
                idExperience?.let { viewModel.deleteExperience(it) }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
