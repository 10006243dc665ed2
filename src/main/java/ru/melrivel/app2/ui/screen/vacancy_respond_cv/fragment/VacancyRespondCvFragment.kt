/*
 * Runs the screen where a user responds to a vacancy with one of their CVs, or reaches the routes
 * to respond without a CV, create a CV or log in. onViewCreated wires the buttons and LiveData
 * observers once per view. onResume reloads state through initScreen, rebuilds the login link and
 * subscribes the CV list. The view model's LiveData drives which layout is visible, the progress
 * bar, the success and error analytics, and navigation. The selected list index in selectedCv is
 * shared by the list rebuild, the click handler, the submit button and the success analytics.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.cv.DataCv
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.vacancy_respond_cv.item.ItemCv

class VacancyRespondCvFragment : ScreenOpenDetectorFragment<VacancyRespondCvFragmentViewModel>() {
    private val TAG = VacancyRespondCvFragment::class.java.simpleName

    /**
     * The view model is built by Koin with respondPossibility from the navigation arguments, so
     * args must be readable when viewModel is first accessed.
     */
    override val viewModel: VacancyRespondCvFragmentViewModel by viewModel<VacancyRespondCvFragmentViewModelImpl> {
        parametersOf(args.respondPossibility)
    }
    private val sharedVacancyPagerFragmentViewModel: VacancyPagerFragmentViewModelImpl by sharedViewModel()

    internal val args: VacancyRespondCvFragmentArgs by navArgs()

    /**
     * Starts empty and is filled only by the cvs observer in initList.
     */
    private val cvsAdapter = BaseRecyclerAdapter(emptyList())

    /**
     * Position in viewModel.cvs, not a CV id; -1 means nothing is chosen yet.
     */
    private var selectedCv = -1
    private var cvIds = arrayListOf<Int>()
    private val rateAppManager: RateAppManager by inject()

    /**
     * Computed once on first use; vacancy_id is included only when the id is positive, so
     * vacancyId 0 yields an empty map and the analytics events carry no vacancy.
     */
    private val vacancyIdParams: Map<String, Int> by lazy {
        if (args.vacancyId > 0) mapOf("vacancy_id" to args.vacancyId) else emptyMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // инициализируем кнопки
        initButtons()

        viewModel.analyticsManager.logSimpleEvent(
            "open_responseSummaryWindow"
        )
        // текст об отклике без резюме задан в html
        with(requireView().findViewById<TextView>(R.id.textView_apply_without_cv)) {
            // The string resource holds HTML markup, which is parsed here into styled text rather
            // than shown raw.
            text = Html.fromHtml(getString(R.string.apply_without_cv))
        }

        // устанавливаем адаптер на recyclerView со списоком резюме
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView_cvs)) {
            adapter = cvsAdapter
        }

        viewModel.apply {
            // The progress bar is made gone, not merely hidden, while nothing is loading.
            isLoading.observe(viewLifecycleOwner, Observer<Boolean> { isLoading ->
                if (isLoading) requireView().findViewById<ProgressBar>(R.id.progressBar_loading)
                    .show() else requireView().findViewById<ProgressBar>(R.id.progressBar_loading)
                    .gone()
            })

            // Every true emission shows the authenticated layout and logs the choose-resume page
            // event again.
            isAuthenticated.observe(viewLifecycleOwner, Observer<Boolean> { isAuthenticated ->
                if (isAuthenticated) {
                    (requireView().findViewById<ConstraintLayout>(R.id.layout_vacancy_respond_authenticated))
                        .show()
                    sendAnalyticsOpenChooseResumeScreen()
                } else requireView()
                    .findViewById<ConstraintLayout>(R.id.layout_vacancy_respond_authenticated).gone()
            })

            isNotAuthenticated.observe(viewLifecycleOwner, Observer<Boolean> { isNotAuthenticated ->
                if (isNotAuthenticated) requireView()
                    .findViewById<ConstraintLayout>(R.id.layout_vacancy_respond_not_authenticated)
                    .show() else (requireView()
                    .findViewById<ConstraintLayout>(R.id.layout_vacancy_respond_not_authenticated))
                    .gone()
            })

            apiV3Error.observe(viewLifecycleOwner, Observer<ApiV3Error> { error ->
                onApiV3ErrorOccurred(error)
            })

            // Collects success analytics for the A/B, AppsFlyer and Facebook managers and notifies
            // the rate-app manager; none of this runs for a false emission.
            isSuccessResponse.observe(viewLifecycleOwner, Observer<Boolean> { isSuccessResponse ->
                if (isSuccessResponse) {
                    val eventParams = LinkedHashMap<String, Any>()
                    viewModel.cvs.value?.let {
                        // resume_id is added only when selectedCv indexes the current list: with 2
                        // CVs, selectedCv 1 adds it, while 2 or -1 leaves it out.
                        if (selectedCv >= 0 && it.size > selectedCv) eventParams["resume_id"] =
                            it[selectedCv].id
                    }

                    eventParams["vacancy_id"] = args.vacancyId
                    abTestAnalyticsManager.logEvent(
                        TAG,
                        "VACANCY_SUCCESS_RESPONSE",
                        eventParams
                    )

                    viewModel.analyticsManager.logEvent(
                        "success_responseSummaryWindow"
                    )
                    //Appsflyer
                    val appsFlyerEventParams: MutableMap<String, Any> = HashMap()
                    appsFlyerEventParams["af_content_type"] =
                        "quickresponse"

                    // Same positive-id rule as vacancyIdParams, so af_param_1 is omitted for an id
                    // of 0.
                    if (args.vacancyId > 0) {
                        appsFlyerEventParams["af_param_1"] =
                            args.vacancyId
                    }

                    appsFlyerAnalyticsManager.logAppsFlyerEvent(
                        "af_purchase",
                        appsFlyerEventParams
                    )

                    val bundleFacebook = Bundle()
                    bundleFacebook.putString(
                        "CONTENT_TYPE",
                        "response"
                    )
                    facebookAnalyticsManager.logEvent(
                        "EVENT_NAME_PURCHASED",
                        bundleFacebook
                    )

                    rateAppManager.userRespondedToVacancy()
                }

            })

            // The error is flattened into one "code:message" string, e.g. code 400 with message
            // "Bad" gives "400:Bad".
            isErrorResponse.observe(viewLifecycleOwner, Observer<ApiV3Error> { error ->
                viewModel.analyticsManager.logEvent(
                    "fail_responseSummaryWindow",
                    "error" to "${error.code}:${error.message}"
                )
            })

            isSuccess.observe(viewLifecycleOwner, Observer<Boolean> { isSuccess ->
                if (isSuccess) {
                    // Clears this flag on the view model shared with the vacancy pager before
                    // leaving, so the pager reads the updated value when the user returns.
                    sharedVacancyPagerFragmentViewModel.isHideVacanciesForRespond = false
                    activity?.let { it.displaySuccess(getString(R.string.response_is_success)) }
                    navController?.navigateUp()
                }
            })

            showRespondWithoutCv.observe(
                viewLifecycleOwner,
                Observer<Boolean> { isShow -> setShowWithoutCvButton(isShow) })

            // The emitted Boolean is the express flag and is passed as the third argument of the
            // CV-creation route; the other two flags are always true here.
            createCv.observe(
                viewLifecycleOwner,
                Observer<Boolean> { isExpress ->
                    navController?.navigate(
                        VacancyRespondCvFragmentDirections.actionVacancyRespondCvFragmentToCvFragment(
                            args.vacancyId,
                            true,
                            isExpress,
                            true
                        )
                    )
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so state is reloaded each time the fragment comes back from any
        // screen it navigated to.
        viewModel.initScreen()
        initClickableTextView()
        initList()
    }

    override val layoutId: Int
        get() = R.layout.fragment_vacancy_respond_cv

    /**
     * Отправляем аналитику открытия экрана выбора резюме
     */
    private fun sendAnalyticsOpenChooseResumeScreen() {
        abTestAnalyticsManager.logEvent(
            TAG,
            "CHOOSE-RESUME-FORM_SHOW_PAGE",
            vacancyIdParams
        )
    }

    /**
     * Показываем или скрываем кнопку отклика без резюме
     */
    private fun setShowWithoutCvButton(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the button takes no space when hidden.
        requireView().findViewById<MaterialButton>(R.id.button_authenticated_respond_without_cv).apply {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Инициализация кликабельной вью
     */
    private fun initClickableTextView() {
        requireView().findViewById<TextView>(R.id.texView_login).apply {
            // The trailing space separates the question from the link; its length marks where the
            // clickable span starts.
            val firstPartText = getString(R.string.already_regitered_question) + " "
            val secondPartText = getString(R.string.login)
            val spannableString = SpannableString(firstPartText + secondPartText)

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: android.view.View) {
                    navController?.navigate(
                        VacancyRespondCvFragmentDirections.actionVacancyRespondCvFragmentToLoginActivity(
                            false, args.vacancyId
                        )
                    )
                }

                override fun updateDrawState(drawState: TextPaint) {
                    drawState.isUnderlineText = false
                    // Drops the default link underline and paints the link text mid_blue.
                    drawState.color = ContextCompat.getColor(context!!, R.color.mid_blue)
                }
            }

            // The span covers only the login part: if the first part is 20 characters long, the
            // span runs from 20 to the end of the text.
            spannableString.setSpan(
                clickableSpan,
                firstPartText.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = spannableString
            // A transparent highlight removes the coloured background on tap; without
            // LinkMovementMethod the ClickableSpan would never receive clicks.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Инициализация кнопок
     */
    private fun initButtons() {
        // Only asks the view model; the navigation happens when it emits on createCv.
        requireView().findViewById<MaterialButton>(R.id.button_authenticated_create_cv)
            .setOnClickListener { viewModel.onCreateCvClick(args.vacancyId) }

        requireView().findViewById<MaterialButton>(R.id.button_authenticated_respond_without_cv)
            .setOnClickListener {
                viewModel.analyticsManager.logSimpleEvent(
                    "respondWithoutSummary"
                )

                navController?.navigate(
                    VacancyRespondCvFragmentDirections.actionVacancyRespondCvFragmentToVacancyRespondNoCvFragment(
                        args.vacancyId, args.position, args.location, args.locationId
                    )
                )
            }

        requireView().findViewById<MaterialButton>(R.id.button_authenticated_respond_with_cv)
            .setOnClickListener {

                val cvIDs = viewModel.cvs.value ?: listOf()
                // getOrNull turns an unset (-1) or out-of-range index into -1 instead of throwing.
                val selectedCvId = cvIDs.getOrNull(selectedCv)?.id ?: -1

                // Only a positive id is submitted; otherwise the user gets the choose_cv error
                // message and nothing is sent.
                if (selectedCvId > 0) {
                    val vacancyId = args.vacancyId
                    viewModel.respondWithCv(vacancyId, "")
                    val analyticsParams = vacancyIdParams.plus("resume_id" to selectedCvId)
                    abTestAnalyticsManager.logEvent(
                        TAG,
                        "CHOOSE-RESUME-FORM_CLICK_SUBMIT",
                        analyticsParams
                    )

                } else activity?.let { it.displayError(getString(R.string.choose_cv)) }

            }

        // The not-authenticated "without CV" card is shown only when respondPossibility exists and
        // has express set; a null value hides it.
        with(args.respondPossibility) {
            if (this != null && this.express)
                requireView().findViewById<CardView>(R.id.cardView_not_authenticated_respond_without_cv)
                    .show()
            else requireView().findViewById<CardView>(R.id.cardView_not_authenticated_respond_without_cv)
                .hide()

            // The click listener is attached whether or not the card is shown.
            requireView().findViewById<CardView>(R.id.cardView_not_authenticated_respond_without_cv)
                .setOnClickListener {
                    navController?.navigate(
                        VacancyRespondCvFragmentDirections.actionVacancyRespondCvFragmentToVacancyRespondNoCvFragmentPopupToVacancyRespondCvFragment(
                            args.vacancyId, args.position, args.location, args.locationId
                        )
                    )
                }
        }

        // Passes true as the first login argument, whereas the login link in initClickableTextView
        // passes false.
        requireView().findViewById<MaterialButton>(R.id.button_not_authenticated_respond_with_cv)
            .setOnClickListener {
                navController?.navigate(
                    VacancyRespondCvFragmentDirections.actionVacancyRespondCvFragmentToLoginActivity(
                        true, args.vacancyId
                    )
                )
            }

        // Tapping the grey area moves focus to the root layout and closes the soft keyboard.
        requireView().findViewById<ConstraintLayout>(R.id.frame_grey_area)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.response_cv_parent).requestFocus()
                activity?.apply { Utils.hideKeyboardEditInFragment(this) }
            }
    }

    /**
     * Создаем список резюме
     */
    @SuppressLint("CheckResult")
    private fun initList() {
        // Observed with the fragment itself as owner, and each emission rebuilds every item. The
        // item whose index equals selectedCv is flagged as chosen, so the highlight follows the
        // list. Item clicks report the position to onCvClicked and the id to onInfoClick.
        viewModel.cvs.observe(
            this, Observer<List<DataCv>> { dataCvs ->
                if (dataCvs.isNotEmpty()) {
                    cvsAdapter.replaceWithDiffUtil(
                        dataCvs.mapIndexed { index, dataCv ->
                            ItemCv(
                                dataCv, index == selectedCv,
                                this::onCvClicked,
                                this::onInfoClick
                            )
                        }, true
                    )
                } else {
                    // Both replace calls pass the same trailing true flag to the adapter.
                    cvsAdapter.replaceWithDiffUtil(emptyList(), true)
                    cvIds.clear()
                    dataCvs.forEach { cvIds.add(it.id) }
                }
            })
    }

    /**
     * Обработка нажатия на элемент списка резюме
     * @param chosenCvCard порядковый номер выбраного резюме
     */
    internal fun onCvClicked(chosenCvCard: Int) {
        // Stored before chooseCv is called, so any list the view model emits afterwards marks this
        // position as selected.
        selectedCv = chosenCvCard
        // Analytics positions are 1-based: the first card (index 0) is logged as position 1.
        viewModel.analyticsManager.logEvent(
            "selectResume_responseSummaryWindow",
            "position" to chosenCvCard + 1
        )
        viewModel.chooseCv(chosenCvCard, args.vacancyId)
    }

    /**
     * Инфо кнопка элемента списка резюме
     * @param cvId Индификатор выбраного резюме
     */
    internal fun onInfoClick(cvId: Int) {
        // Opens the CV info screen with the CV id and the vacancy id, so that screen can relate
        // the CV to this vacancy.
        navController?.navigate(
            VacancyRespondCvFragmentDirections.actionVacancyRespondCvFragmentToInfoCvFragment
                (
                cvId,
                args.vacancyId
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Each start moves focus to the root layout and closes the keyboard, the same steps as
        // tapping the grey area.
        requireView().findViewById<ConstraintLayout>(R.id.response_cv_parent).requestFocus()
        activity?.apply { Utils.hideKeyboardEditInFragment(this) }
    }

    /**
     * Clears any options-menu items, so this screen shows no menu actions.
     */
    override fun onPrepareOptionsMenu(menu: Menu) = menu.clear()
}
