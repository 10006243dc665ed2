/*
 * Shows a form for responding to a vacancy without a CV, then sends its values to the view model
 * as an express response. Navigation arguments seed the view model in onCreate. onViewCreated
 * wires LiveData observers, focus handlers that open picker screens and dialogs, and the submit
 * button. onRespond reads and converts the field values before calling expressRespond. When
 * isSuccess turns true, the fragment logs analytics from several trackers, pops back to the
 * vacancy screens and tells the rate-app manager. Loading state swaps the scroll content for a
 * progress bar. Profile data only fills fields that are still empty.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment

import android.os.Bundle
import android.util.Patterns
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
import androidx.navigation.fragment.findNavController
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.onFocused
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView
import ru.melrivel.app2.components.ui.dialogs.InputOutputDateFormatDataClass
import ru.melrivel.app2.components.ui.dialogs.QuickDialogs
import ru.melrivel.app2.components.ui.dialogs.SpinnerDatePickerDialog
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.features.authorization.ui.views.RespondOfferTextView
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl

/**
 * Form state comes from navigation arguments in onCreate; the view fields stay the source of truth
 * until onRespond reads them.
 */
class VacancyRespondNoCvFragment :
    ScreenOpenDetectorFragment<VacancyRespondNoCvFragmentViewModel>() {
    private val TAG = VacancyRespondNoCvFragment::class.java.simpleName

    override val viewModel: VacancyRespondNoCvFragmentViewModel by viewModel<VacancyRespondNoCvFragmentViewModelImpl>()

    private val sharedVacancyPagerFragmentViewModel: VacancyPagerFragmentViewModelImpl by sharedViewModel<VacancyPagerFragmentViewModelImpl>()
    private var isFirstSend = true

    override val layoutId: Int = R.layout.fragment_vacancy_respond_no_cv

    /**
     * Stays 0 until onCreate reads the arguments. A value of 0 or below is treated as "no vacancy"
     * in the analytics parameters.
     */
    private var vacancyId: Int = 0

    private lateinit var position: String
    private lateinit var location: String
    private var workExperience: Int? = null
    /**
     * Built once, on first access, so it must not be read before onCreate has set vacancyId. The
     * first read is sendAnalyticsShowPage in onViewCreated. For example, vacancyId 42 gives
     * {"vacancy_id": 42}, and 0 gives an empty map for every later event.
     */
    private val vacancyIdParams by lazy {
        if (vacancyId > 0) mapOf("vacancy_id" to vacancyId) else mapOf()
    }
    /**
     * Holds -1 until it is overwritten from the arguments in onCreate.
     */
    private var locationId = -1
    private val quickDialogs: QuickDialogs by inject()
    private val rateAppManager: RateAppManager by inject()

    /**
     * When arguments are null, an empty Bundle is used. The city and position go to the view model
     * here, before any view exists, so its LiveData already holds them when onViewCreated
     * subscribes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val safeArgs = VacancyRespondNoCvFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
        vacancyId = safeArgs.vacancyId
        position = safeArgs.position
        location = safeArgs.location
        locationId = safeArgs.locationId
        viewModel.initCityName(location, locationId)
        viewModel.initPosition(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RespondOfferTextView>(R.id.offerText).setSpannableTextOffer()
        sendAnalyticsShowPage()
        // Turned on again each time a view is created, so a recreated view does not keep an
        // earlier unchecked state.
        view.findViewById<SwitchCompat>(R.id.switch_receive_notifications).isChecked = true
        // Фокус на корневой контейнер, а не на поля ввода
        view.findViewById<ConstraintLayout>(R.id.response_no_cv_parent).requestFocus()
        viewModel.analyticsManager.logSimpleEvent("open_responseWithoutSummaryWindow")

        with(viewModel) {
            showRespondWithCv.observe(viewLifecycleOwner, Observer { showRespondWithCv() })
            showRegistrationCode.observe(
                viewLifecycleOwner,
                Observer { email -> showRegistrationCode(email) }
            )
            showRegistrationButton.observe(
                viewLifecycleOwner,
                Observer { showRegi -> showRegistrationButton(showRegi) }
            )
            // This observer and the next one use viewLifecycleOwner. They therefore end with the
            // view, and a new view registers them again.
            isLoading.observe(viewLifecycleOwner, Observer(::onLoadingChanged))
            apiV3Error.observe(viewLifecycleOwner, Observer { error ->
                viewModel.analyticsManager.logEvent(
                    "fail_responseWithoutSummaryWindow",
                    "error" to "${error.code}:${error.message}"
                )
                onApiV3ErrorOccurred(error)
            })
            // Success handling runs in this order: analytics read the position and email fields, a
            // message is shown, and the back stack is popped. The pop tries vacancyFragment first,
            // then vacancyPagerFragment, then navigateUp if neither is on the stack.
            // rateAppManager is notified last, after navigation.
            isSuccess.observe(viewLifecycleOwner, Observer {
                if (it) {
                    sendSuccessEvents()
                    sendAnalyticsSuccessResponse()
                    // The pager view model comes from sharedViewModel, so this flag is seen by the
                    // pager screen that shares that owner.
                    sharedVacancyPagerFragmentViewModel.isHideVacanciesForRespond = false
                    activity?.displaySuccess(
                        this@VacancyRespondNoCvFragment.getString(
                            R.string.response_is_success
                        )
                    )
                    val isPopedAppointedVacanciesList =
                        findNavController().popBackStack(R.id.vacancyFragment, false)
                    if (!isPopedAppointedVacanciesList) {
                        if (!findNavController().popBackStack(R.id.vacancyPagerFragment, false)) {
                            findNavController().navigateUp()
                        }
                    }
                    rateAppManager.userRespondedToVacancy()
                }
            })
            // Clearing and then appending replaces the whole region text with fullName, rather
            // than adding to it.
            regionData.observe(viewLifecycleOwner, Observer {
                view.findViewById<InstantAutoCompleteTextView>(R.id.editText_region).text.clear()
                view.findViewById<InstantAutoCompleteTextView>(R.id.editText_region)
                    .append(it.fullName)
            })
            positionData.observe(viewLifecycleOwner, Observer {
                view.findViewById<InstantAutoCompleteTextView>(R.id.editText_position).text.clear()
                view.findViewById<InstantAutoCompleteTextView>(R.id.editText_position).append(it)
            })

            view.findViewById<TextInputEditText>(R.id.editText_name)
                .setOnFocusChangeListener { _, _ -> sendAbAnalyticsClickForm() }

            view.findViewById<TextInputEditText>(R.id.editText_surname)
                .setOnFocusChangeListener { _, _ -> sendAbAnalyticsClickForm() }

            view.findViewById<TextInputEditText>(R.id.editText_email)
                .setOnFocusChangeListener { _, _ -> sendAbAnalyticsClickForm() }

            // Focusing the position or region field opens a separate suggestion screen rather than
            // allowing typing. onStart moves focus back to the root container, so these handlers
            // do not fire again by themselves.
            view.findViewById<InstantAutoCompleteTextView>(R.id.editText_position).onFocused {
                sendAbAnalyticsClickForm()
                val action =
                    VacancyRespondNoCvFragmentDirections.actionVacancyRespondNoCvFragmentToSuggestRespondNoCvProfessionFragment()
                navController?.navigate(action)
            }

            view.findViewById<InstantAutoCompleteTextView>(R.id.editText_region).onFocused {
                sendAbAnalyticsClickForm()
                val action =
                    VacancyRespondNoCvFragmentDirections.actionVacancyRespondNoCvFragmentToSuggestRespondNoCvCityFragment()
                navController?.navigate(action)
            }

            view.findViewById<TextInputEditText>(R.id.editText_commentary_for_employer)
                .setOnFocusChangeListener { _, _ -> sendAbAnalyticsClickForm() }

            // These two observers use the fragment itself as lifecycle owner, not
            // viewLifecycleOwner. They stay active for the fragment's whole life, and their
            // callbacks reach fields through view?, which yields nothing while no view exists.
            experienceLevelsDictionaryData.observe(this@VacancyRespondNoCvFragment, Observer { data ->
                onExperienceDictionaryLoaded(data)
            })

            profileData.observe(this@VacancyRespondNoCvFragment, Observer { dataProfile ->
                onProfileDataLoaded(dataProfile)
            })
        }

        // On focus, a date picker opens. showDatePicker removes focus from the field, so a later
        // tap gives focus again and reopens the picker.
        getView()?.findViewById<TextInputEditText>(R.id.editText_date_of_birth)
            ?.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showDatePicker((v as EditText).text.toString().trim())
                    sendAbAnalyticsClickForm()
                }
            }

        // The phone mask changes with focus. With focus, a fixed "+7" prefix is added and the
        // number is stored without it; for example, "+79001234567" becomes "9001234567" under "+7
        // ### ### ## ##". Without focus, a generic mask is used, and a value of length 2 is
        // cleared.
        getView()?.findViewById<MaskedEditText>(R.id.editText_phone)
            ?.setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {
                    val value = getView()?.findViewById<MaskedEditText>(R.id.editText_phone)
                        ?.text.toString()
                    val formattedValue = Utils.formatPhone(value)
                    val withoutCode = if (formattedValue.startsWith("+7")) {
                        formattedValue.substring(2)
                    } else formattedValue

                    getView()?.findViewById<MaskedEditText>(R.id.editText_phone)?.mask =
                        "+7 ### ### ## ##"
                    getView()?.findViewById<MaskedEditText>(R.id.editText_phone)?.setText(
                        withoutCode
                    )
                    sendAbAnalyticsClickForm()
                } else {
                    val value = getView()
                        ?.findViewById<MaskedEditText>(R.id.editText_phone)?.text.toString()
                    val formattedValue = Utils.formatPhone(value)
                    // A formatted value of only two characters holds no digits beyond the code, so
                    // the field is emptied instead of showing a bare prefix.
                    val withoutCode = if (formattedValue.length == 2) "" else formattedValue

                    getView()?.findViewById<MaskedEditText>(R.id.editText_phone)?.mask =
                        "## ### ### ## ##"
                    getView()?.findViewById<MaskedEditText>(R.id.editText_phone)?.setText(
                        withoutCode
                    )
                }
            }

        // The position from the arguments is written on each view creation. A later positionData
        // emission replaces it.
        view.findViewById<InstantAutoCompleteTextView>(R.id.editText_position).setText(position)

        // The keyboard is hidden before the request is sent. Submit analytics are logged on
        // every tap, whatever the later outcome.
        view.findViewById<MaterialButton>(R.id.button_apply)?.setOnClickListener {
            activity?.hideKeyboard()
            onRespond()
            sendAnalyticsCreateResume()
        }
    }

    /**
     * Reads the position and email from the current view, so it has to run while the form view
     * still exists, before the back stack is popped. The vacancy id goes into the AppsFlyer maps
     * only when it is positive.
     */
    private fun sendSuccessEvents() {
        val book_title =
            view?.findViewById<InstantAutoCompleteTextView>(R.id.editText_position)?.text.toString()
                .trim()
        val email =
            view?.findViewById<TextInputEditText>(R.id.editText_email)?.text.toString().trim()
        viewModel.analyticsManager.logEvent(
            "success_responseWithoutSummaryWindow",
            "profession" to book_title
        )
        // appsflier
        val appFlierAf_param_1 = HashMap<String, Any>()
        appFlierAf_param_1["af_content_type"] = "quickresponse"
        if (vacancyId > 0) {
            appFlierAf_param_1["af_param_1"] = vacancyId
        }
        appsFlyerAnalyticsManager.logAppsFlyerEvent(
            "af_purchase",
            appFlierAf_param_1
        )

        val isSendEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val regMethod = if (isSendEmail) "email" else "phone"

        val appFlierCompleteRegistration = HashMap<String, Any>()
        appFlierCompleteRegistration["af_registration_method"] = regMethod
        if (vacancyId > 0) {
            appFlierCompleteRegistration["af_param_1"] = vacancyId
        }
        appsFlyerAnalyticsManager.logAppsFlyerEvent(
            "af_complete_registration",
            appFlierCompleteRegistration
        )
        appsFlyerAnalyticsManager.sendInGoalsRouterEvents("success_responseWithoutSummaryWindow")
        // Facebook
        facebookAnalyticsManager.logEvent(
            "EVENT_NAME_COMPLETED_REGISTRATION",
            Bundle().apply {
                putString("REGISTRATION_METHOD", regMethod)
            }
        )
        facebookAnalyticsManager.logEvent("EVENT_NAME_PURCHASED",
            Bundle().apply {
                putString("CONTENT_TYPE", "quickresponse")
            }
        )
    }

    /**
     * The navigation arguments are passed on unchanged, with null as the last one. Navigation
     * throws IllegalArgumentException when the action is unknown from the current destination, for
     * example after a navigation has already happened; here it is printed and ignored.
     */
    private fun showRespondWithCv() {
        try {
            findNavController().navigate(
                VacancyRespondNoCvFragmentDirections.actionVacancyRespondNoCvFragmentToVacancyRespondCvFragment(
                    vacancyId,
                    position,
                    location,
                    locationId,
                    null
                )
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun showRegistration() {
        findNavController().navigate(
            VacancyRespondNoCvFragmentDirections
                .actionVacancyRespondNoCvFragmentToLoginActivity()
        )
    }

    private fun showRegistrationCode(email: String) {
        findNavController().navigate(
            VacancyRespondNoCvFragmentDirections
                .actionVacancyRespondNoCvFragmentToRegistrationVerificationCodeFragment(
                    email
                )
        )
    }

    /**
     * Switches the options menu on or off. The menu itself is inflated in onCreateOptionsMenu and
     * carries the registration item.
     */
    private fun showRegistrationButton(showRegist: Boolean) {
        setHasOptionsMenu(showRegist)
    }


    /**
     * Called each time the screen becomes visible, for example on returning from the suggestion
     * screens. It moves focus to the root and hides the keyboard, so no field whose focus handler
     * navigates or opens a dialog keeps focus.
     */
    override fun onStart() {
        super.onStart()
        // Фокус на корневой контейнер, а не на поля ввода
        view?.findViewById<ConstraintLayout>(R.id.response_no_cv_parent)?.requestFocus()

        activity?.let { Utils.hideKeyboardEditInFragment(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.vacancy_respronse_no_cv_menu, menu)
    }

    /**
     * Both branches return false, so the selection is reported as not consumed even after
     * navigating to registration.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.registration -> {
                showRegistration()
                false
            }
            else -> false
        }
    }

    /**
     * Orders the experience options by numeric key. The first TreeMap sorts as strings; the second
     * re-sorts with integer comparison. For keys "-100", "1", "10", "3", string order is -100, 1,
     * 10, 3, while the final order is -100, 1, 3, 10. Every key has to parse as an Int, or the
     * comparator throws NumberFormatException.
     */
    private fun onExperienceDictionaryLoaded(experienceDictionary: Map<String, String>) {
        val dictionary = TreeMap<String, String>().apply {
            putAll(experienceDictionary)
        }
        val dictionaryTree = TreeMap<String, String>(Comparator { s1: String?, s2: String? ->
            val i1 = s1!!.toInt()
            val i2 = s2!!.toInt()
            i1.compareTo(i2)
        }).apply {
            putAll(dictionary)
        }

        view?.findViewById<InstantAutoCompleteTextView>(R.id.editText_work_experience)?.apply {
            onFocused {
                sendAbAnalyticsClickForm()
                // Preselects the entry whose label equals the current text. If none matches,
                // indexOf(null) gives -1, so nothing is preselected.
                val select = dictionaryTree.toList()
                    .firstOrNull { it.second == text.toString() }
                val optionIndex = dictionaryTree.keys.indexOf(select?.first)

                this@VacancyRespondNoCvFragment.context?.let {
                    quickDialogs.displaySingleSelectDialog(
                        it,
                        dictionaryTree.toList(),
                        optionIndex,
                        {
                            it.second
                        }) { option ->
                        setText(option.second)
                        // -100 означает «без опыта»
                        if (option.first.toInt() != -100) {
                            workExperience = option.first.toIntOrNull()
                        } else {
                            workExperience = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Focus moves from the date field to the root before the dialog opens, so the focus listener
     * can fire again next time. The picker writes into the field using the same "dd MMMM yyyy"
     * pattern that onRespond parses.
     */
    private fun showDatePicker(inputDate: String) {
        val activity = activity
        view?.findViewById<TextInputEditText>(R.id.editText_date_of_birth)?.clearFocus()
        view?.findViewById<ConstraintLayout>(R.id.response_no_cv_parent)?.requestFocus()
        if (activity != null) {

            val datePickerDialog = SpinnerDatePickerDialog()
            val outputFormat = "dd MMMM yyyy"
            val datesFormat = InputOutputDateFormatDataClass("dd MMMM yyyy", outputFormat)
            val result = view!!.findViewById<TextInputEditText>(R.id.editText_date_of_birth)
            datePickerDialog.show(activity, datesFormat, result, Locale.getDefault())
        }
    }

    /**
     * Exactly one of the progress bar and the scroll content is visible at a time.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            view?.findViewById<ProgressBar>(R.id.progress)?.show()
            view?.findViewById<NestedScrollView>(R.id.content)?.gone()
        } else {
            view?.findViewById<ProgressBar>(R.id.progress)?.gone()
            view?.findViewById<NestedScrollView>(R.id.content)?.show()
        }
    }

    /**
     * A null profile is ignored. Each field is filled only when it is empty, so text the user has
     * already typed is never overwritten. The birth date uses the same locale pattern as the
     * picker and onRespond.
     */
    private fun onProfileDataLoaded(profile: DataProfile?) {
        profile ?: return

        val simpleDate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

        if (view?.findViewById<TextInputEditText>(R.id.editText_name)?.text.isNullOrEmpty()) {
            view?.findViewById<TextInputEditText>(R.id.editText_name)?.setText(profile.name)
        }

        if (view?.findViewById<TextInputEditText>(R.id.editText_surname)?.text.isNullOrEmpty()) {
            view?.findViewById<TextInputEditText>(R.id.editText_surname)?.setText(profile.surname)
        }

        if (view?.findViewById<MaskedEditText>(R.id.editText_phone)?.text.isNullOrEmpty()) {
            // Only the first phone and first email of the profile lists are used; missing lists
            // produce null text.
            view?.findViewById<MaskedEditText>(R.id.editText_phone)?.setText(profile.phoneList?.firstOrNull()?.fullNumber)
        }
        if (view?.findViewById<TextInputEditText>(R.id.editText_email)?.text.isNullOrEmpty()) {
            view?.findViewById<TextInputEditText>(R.id.editText_email)?.setText(profile.emailList?.firstOrNull()?.email)
        }
        if (view?.findViewById<TextInputEditText>(R.id.editText_date_of_birth)?.text.isNullOrEmpty()) {
            view?.findViewById<TextInputEditText>(R.id.editText_date_of_birth)?.setText(
                profile.birthDate?.let {
                    simpleDate.format(it)
                }
            )
        }
    }

    /**
     * Converts the displayed date into "dd-MM-yyyy" for the request. With an English default
     * locale, "05 March 1990" is parsed and becomes "05-03-1990". An empty field sends "". The
     * parse expects the field to hold text in the "dd MMMM yyyy" form that the picker and profile
     * loader write.
     */
    private fun onRespond() {
        val birthDate = view?.findViewById<TextInputEditText>(R.id.editText_date_of_birth)?.text.toString()
            .trim()
        val outputFormat =
            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val birthDateParseString =
            if (birthDate.isNotEmpty()) {
                val date = outputFormat.parse(birthDate)
                calendar.time = date
                inputFormat.format(calendar.time)
            } else {
                ""
            }
        val phone = view?.findViewById<MaskedEditText>(R.id.editText_phone)?.text.toString()
        // Uses the raw masked text, so the value depends on the mask currently active, which after
        // a blur is the generic one.
        val phone_ver = Utils.formatPhone(phone.trim())

        // Logged before the request, so it records every attempt, whatever the outcome.
        viewModel.analyticsManager.logEvent(
            "response_responseWithoutSummaryWindow",
            "loginType" to viewModel.analyticsManager.getLoginType()
        )

        // An unchecked-or-missing switch is sent as false. workExperience is null unless a real
        // experience option was chosen.
        viewModel.expressRespond(
            birthDateParseString,
            view?.findViewById<TextInputEditText>(R.id.editText_email)?.text.toString().trim(),
            view?.findViewById<TextInputEditText>(R.id.editText_name)?.text.toString().trim(),
            phone_ver,
            view?.findViewById<InstantAutoCompleteTextView>(R.id.editText_position)?.text.toString()
                .trim(),
            view?.findViewById<TextInputEditText>(R.id.editText_surname)?.text.toString().trim(),
            vacancyId,
            view?.findViewById<SwitchCompat>(R.id.switch_receive_notifications)?.isChecked
                ?: false,
            "",
            workExperience
        )
    }

    /**
     * This and the three methods below send one A/B event each, tagged with the class name and the
     * same vacancy parameters.
     */
    private fun sendAnalyticsSuccessResponse() {
        val params = vacancyIdParams
        abTestAnalyticsManager.logEvent(
            TAG, "REGISTRATION-FORM_SUCCESS_RESPONSE", params
        )
    }

    /**
     * Logged once per view creation, from onViewCreated.
     */
    private fun sendAnalyticsShowPage() {
        val params = vacancyIdParams
        abTestAnalyticsManager.logEvent(
            TAG, "FILL-RESUME-FORM_SHOW_PAGE", params
        )
    }

    /**
     * Called from every field's focus handler. Listeners set with setOnFocusChangeListener fire on
     * both gaining and losing focus.
     */
    private fun sendAbAnalyticsClickForm() {
        val params = vacancyIdParams
        abTestAnalyticsManager.logEvent(
            TAG, "FILL-RESUME-FORM_CLICK_FORM", params
        )
    }

    /**
     * Logged on every submit tap, including taps whose request later fails.
     */
    private fun sendAnalyticsCreateResume() {
        val params = vacancyIdParams
        abTestAnalyticsManager.logEvent(
            TAG, "FILL-RESUME-FORM_CLICK_SUBMIT", params
        )
    }
}
