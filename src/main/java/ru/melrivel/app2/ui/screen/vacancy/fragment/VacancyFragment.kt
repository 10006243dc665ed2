/*
 * Shows one vacancy's details inside a pager and lets the user respond, call, chat, add it to
 * favorites, share it or open its map. The vacancy id comes from the navigation arguments.
 * loadData asks the view model for the vacancy and for the velveRex paged list. LiveData results
 * then fill the screen. Some observers are bound to the view lifecycle in onViewCreated; others
 * are added with observeForever in onResume and removed in onPause, and loadData runs again on
 * every resume. User actions go back to the view model, and its events lead to navigation
 * directions, the login activity for a result, or the dialer. The shared pager view model's
 * isHideVacanciesForRespond flag picks which of two list areas and recycler views is used.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.sufficientlysecure.htmltextview.HtmlTextView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.clearHtmlTags
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.logD
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataPhone
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.DataVacancyResponse
import ru.melrivel.app2.components.models.DataResponsePossibility
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.ui.intro.IntroView
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.core.ui.fragment.updatableList.UpdatableWithOpenDetectorFragment
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.ui.screen.main.activity.MainActivity
import ru.melrivel.app2.ui.screen.vacancy.item.ItemPhoneNumber
import ru.melrivel.app2.ui.screen.vacancy.item.ItemWorkPlace
import ru.melrivel.app2.ui.screen.vacancy_pager.fragment.VacancyPagerFragmentDirections
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl

/**
 * Used as one page of the vacancy pager. Navigation goes through the parent fragment's controller,
 * and the Safe Args directions used here are those of the pager.
 */
class VacancyFragment :
    UpdatableWithOpenDetectorFragment<VacancyFragmentViewModel>() {

    companion object {
        /**
         * Sent with startActivityForResult for LoginActivity and matched again in
         * onActivityResult, so both places must use the same value.
         */
        const val AUTH_REQUEST_CODE = 10
        /**
         * Display ids handed to IntroView.Builder, one for each intro step, so the two hints are
         * kept apart.
         */
        private const val INTRO_STEP_FAV_ID = "vacancy_intro_step_favorite"
        private const val INTRO_STEP_SIPE_ID = "vacancy_intro_step_swipe"

        /**
         * Puts the arguments into the same bundle form that navArgs reads. Because of this,
         * args.id and args.swipable work whether the fragment came from here or from navigation.
         */
        fun newInstance(vacancyId: Int, swipable: Boolean) = VacancyFragment().apply {
            arguments = VacancyFragmentArgs(vacancyId, swipable).toBundle()
        }
    }

    override var canClearCash = false

    override val layoutId: Int
        get() = R.layout.fragment_vacancy


    override val viewModel: VacancyFragmentViewModel by viewModel<VacancyFragmentViewModelImpl>()
    private val sharedVacancyPagerFragmentViewModel: VacancyPagerFragmentViewModelImpl by sharedViewModel()

    private val TAG = VacancyFragment::class.java.simpleName
    /**
     * Starts empty. updateWorkPlaces refills it through replaceWithDiffUtil, so only changed rows
     * are redrawn.
     */
    private val workPlacesAdapter = BaseRecyclerAdapter(emptyList())
    /**
     * Holds the work-place items built in the last onUpdateUi. Only addresses with a non-null
     * address are included.
     */
    private var workPlaces: List<ItemWorkPlace> = arrayListOf()
    /**
     * Takes its items from the paged adapter and drops the null placeholder entries. It returns
     * null while the adapter has no current list.
     */
    override fun currentList(): List<BaseListItem>? = velveRexAdapter.currentList?.filterNotNull()

    /**
     * One adapter shared by two recycler views. updateSimilarLists attaches it to only one of them
     * at a time.
     */
    private val velveRexAdapter = BaseRecyclerPageAdapter()

    private val args: VacancyFragmentArgs by navArgs()
    /**
     * Set from lastResponse.id each time a non-null vacancy arrives. The "you responded" click
     * reads it with !!, which is only set up when lastResponse is non-null.
     */
    var respondChatId: Int? = null
    /**
     * Filled only by experienceDictionaryDataObserver. If it is still empty when onUpdateUi runs,
     * the experience row stays hidden until the next vacancy update.
     */
    private var dictionaryExperience: List<DataFilterWorkExperience> = emptyList()

    /**
     * When this activity is the root of its task, back would leave the app. Instead it starts
     * MainActivity and finishes this one; otherwise the base handling runs.
     */
    override fun handlerClickBackToolbar() {
        if (requireActivity().isTaskRoot) {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        } else {
            super.handlerClickBackToolbar()
        }
    }

    private val rateAppManager: RateAppManager by inject()

    /**
     * Gives the adapter to the recycler view chosen by isHideVacanciesForRespond and sets null on
     * the other, so one adapter is never bound to two views. The velveRex observer is tied to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun updateSimilarLists() {
        if (sharedVacancyPagerFragmentViewModel.isHideVacanciesForRespond) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_similar_vacancies).adapter =
                velveRexAdapter;
            requireView().findViewById<RecyclerView>(R.id.recyclerView_respond_similar_vacancies).adapter =
                null;
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView_similar_vacancies).adapter =
                null;
            requireView().findViewById<RecyclerView>(R.id.recyclerView_respond_similar_vacancies).adapter =
                velveRexAdapter;
        }

        viewModel.velveRex.observe(viewLifecycleOwner) { velveRexAdapter.submitList(it) }
    }

    /**
     * Resolves the inherited navController once, from the parent fragment. If the lookup throws,
     * null is stored, and every navController?.navigate call in this class then does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps a controller that is already set instead of looking it up again.
        if (navController != null)
            return
        navController = try {
            parentFragment?.findNavController()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Logs every lifecycle event together with this instance, which helps tell pager pages apart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            logD("VacancyFragment", "$event $this")
        })
    }

    /**
     * The code "noInternetExceptionCode" hides the content and shows the no-internet panel with
     * its retry button. Any other code goes to the base handling.
     */
    override fun onApiV3ErrorOccurred(apiV3Error: ApiV3Error) {
        when (apiV3Error.code) {
            "noInternetExceptionCode" -> {
                requireView().findViewById<NestedScrollView>(R.id.nestedScrollView_root).gone()
                requireView().findViewById<LinearLayout>(R.id.noInternetContent).show()
            }
            else -> {
                super.onApiV3ErrorOccurred(apiV3Error)
            }
        }
    }

    /**
     * Shows the progress bar before any data arrives. The loading observer added in onResume
     * switches it back later. After that it wires the controls and the lists, and registers the
     * view-bound observers for dialogs and navigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        abTestAnalyticsManager.logEvent(TAG,"VACANCY_SHOW_PAGE", mapOf("vacancy_id" to args.id))
        onLoadingChanged(true)
        // Retry hides the panel and fetches the vacancy and the velveRex list again.
        requireView().findViewById<MaterialButton>(R.id.retryBtn).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.noInternetContent).gone()
            loadData()
        }
        initMenuActions()

        requireView().findViewById<RecyclerView>(R.id.recyclerView_work_places).adapter =
            workPlacesAdapter
        // Both touch listeners are added before updateSimilarLists, so the list that gets the
        // adapter already handles nested horizontal scrolling.
        initVelveRexRecyclerView()
        initSimilarRespondVacanciesRecyclerView()
        updateSimilarLists()

        // Counts a view each time the view is created, not each time the vacancy reloads.
        viewModel.analyticsManager.logSimpleEvent("viewVacancy")

        // These observers follow viewLifecycleOwner. They are removed automatically with the view,
        // so they need no cleanup in onPause.
        viewModel.showPhoneNumbers.observe(viewLifecycleOwner) {
            showCallDialog(it)
        }
        viewModel.showRespond.observe(viewLifecycleOwner) {
            showRespond(it)
        }
        viewModel.showRespondNoCv.observe(viewLifecycleOwner) {
            showRespondNoCv(it)
        }
        viewModel.showCreateCv.observe(viewLifecycleOwner) {
            showCreateCv(it)
        }
        viewModel.showAuthAndCreateCv.observe(viewLifecycleOwner) {
            showAuthAndCreateCv()
        }
    }

    /**
     * The location text is the first address's region fullName, else the city name, else "".
     * locationId follows the same order and ends at -1. For example, with no addresses and a city
     * id of 5, locationId is 5.
     */
    private fun showRespond(vacancy: DataVacancy) {
        findNavController().navigate(
            VacancyPagerFragmentDirections.actionVacancyPagerFragmentToVacancyRespondCvFragment(
                vacancyId = vacancy.id,
                position = vacancy.customPosition ?: "",
                location = vacancy.addressList?.firstOrNull()?.region?.fullName
                    ?: vacancy.city?.name ?: "",
                respondPossibility = vacancy.responsePossibility,
                locationId = vacancy.addressList?.firstOrNull()?.region?.id ?: vacancy.city?.id ?: -1
            )
        )
    }

    /**
     * Uses the same location fallbacks as showRespond but passes no respond possibility.
     */
    private fun showRespondNoCv(vacancy: DataVacancy) {
        findNavController().navigate(
            VacancyPagerFragmentDirections.actionVacancyPagerFragmentToVacancyRespondNoCvFragment(
                vacancyId = vacancy.id,
                position = vacancy.customPosition ?: "",
                location = vacancy.addressList?.firstOrNull()?.region?.fullName
                    ?: vacancy.city?.name ?: "",
                locationId = vacancy.addressList?.firstOrNull()?.region?.id ?: vacancy.city?.id ?: -1
            )
        )
    }

    /**
     * The result comes back in onActivityResult under AUTH_REQUEST_CODE.
     */
    private fun showAuthAndCreateCv() {
        startActivityForResult(
            Intent(requireContext(), LoginActivity::class.java),
            AUTH_REQUEST_CODE
        )
    }

    /**
     * Only a successful login for this request resumes the flow through
     * navigateToApplyVacancyByNewTarget. A cancelled login or any other request goes to the base
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.navigateToApplyVacancyByNewTarget()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens CV creation with isPublishAndResponse set to true and passes the vacancy id along.
     */
    private fun showCreateCv(vacancy: DataVacancy) {
        findNavController().navigate(
            VacancyPagerFragmentDirections.actionVacancyPagerFragmentToCvFragment(
                vacancyId = vacancy.id,
                isPublishAndResponse = true
            )
        )
    }

    /**
     * These observers use observeForever, so they are not bound to a lifecycle. Each one must be
     * removed in onPause, otherwise every resume would add a duplicate that keeps touching the
     * view after it is gone. isVelveRexLoadingFailed feeds two observers: one reports a
     * loading error and the other an empty list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.vacancyData.observeForever(vacancyDataObserver)
        viewModel.isLoading.observeForever(loadingDataObserver)
        viewModel.isFavoriteData.observeForever(favoriteDataObserver)
        viewModel.isVelveRexLoadingFailed.observeForever(
            velveRexErrorDataObserver
        )
        viewModel.isVelveRexLoadingFailed.observeForever(
            velveRexListEmptyData
        )
        viewModel.eventSimilarVacancyClick.observeForever(
            eventSimilarVacancyClickObserver
        )
        viewModel.vacancyRegionLatLonData.observeForever(vacancyRegionLatLonDataObserver)
        viewModel.experienceDictionaryData.observeForever(experienceDictionaryDataObserver)
        viewModel.isRedirectToLoginActData.observeForever(isRedirectToLoginActDataObserver)
        // Runs after the observers are registered, so the new vacancy, loading and favorite values
        // reach this fragment. Because it is in onResume, coming back to the page reloads the
        // data.
        loadData()
    }

    /**
     * Removes the exact field instances added in onResume. removeObserver matches by instance, so
     * a new lambda here would remove nothing.
     */
    override fun onPause() {
        super.onPause()
        viewModel.vacancyData.removeObserver(vacancyDataObserver)
        viewModel.isLoading.removeObserver(loadingDataObserver)
        viewModel.isFavoriteData.removeObserver(favoriteDataObserver)
        viewModel.isVelveRexLoadingFailed.removeObserver(
            velveRexErrorDataObserver
        )
        viewModel.isVelveRexLoadingFailed.removeObserver(velveRexListEmptyData)
        viewModel.eventSimilarVacancyClick.removeObserver(
            eventSimilarVacancyClickObserver
        )
        viewModel.vacancyRegionLatLonData.removeObserver(vacancyRegionLatLonDataObserver)
        viewModel.experienceDictionaryData.removeObserver(experienceDictionaryDataObserver)
        viewModel.isRedirectToLoginActData.removeObserver(isRedirectToLoginActDataObserver)
    }

    /**
     * The favorite click does not toggle anything directly. checkToAuthAndClick reports through
     * isRedirectToLoginActData, and onRedirectToLoginDataChanged acts on that value.
     */
    private fun initMenuActions() {
        TooltipCompat.setTooltipText(
            requireView().findViewById<ImageButton>(R.id.button_add_to_favorites),
            getString(R.string.favorite)
        )
        requireView().findViewById<ImageButton>(R.id.button_add_to_favorites).setOnClickListener {
            viewModel.checkToAuthAndClick(args.id)
        }
    }

    /**
     * On ACTION_DOWN it asks the parent chain not to intercept the rest of the gesture. It returns
     * false, so the RecyclerView still handles the touch itself.
     */
    private fun initVelveRexRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_similar_vacancies)
            .addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // keeps horizontal scrolling of the list from switching the vacancy page
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
    }

    /**
     * Same as initVelveRexRecyclerView, but for the second recycler view. Whichever view gets the
     * adapter needs this listener.
     */
    private fun initSimilarRespondVacanciesRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_respond_similar_vacancies)
            .addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // keeps horizontal scrolling of the list from switching the vacancy page
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
    }

    /**
     * Hides the no-internet panel first, so a retry or a resume does not leave it over freshly
     * loaded content.
     */
    private fun loadData() {
        requireView().findViewById<LinearLayout>(R.id.noInternetContent).gone()
        // Starts two separate requests. Their results arrive through vacancyData, isLoading and
        // the velveRex LiveData.
        viewModel.getVacancy(args.id)
        viewModel.getVelveRex(args.id)
    }

    /**
     * true shows the progress bar and removes the content; false does the reverse. The same view
     * is also removed by the no-internet error handler.
     */
    private fun onLoadingChanged(state: Boolean) {
        if (state) {
            requireView().findViewById<ProgressBar>(R.id.progressBar_loading).show()
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollView_root).gone()
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollView_root).show()
        }
    }

    /**
     * Observers are kept as fields so the same instances can be passed to observeForever and later
     * to removeObserver.
     */
    private val vacancyDataObserver = Observer<DataVacancy> { data ->
        onVacancyChanged(data)
    }

    private val loadingDataObserver = Observer<Boolean> { newState ->
        onLoadingChanged(newState)
    }

    private val favoriteDataObserver = Observer<Boolean> { newState ->
        onFavoriteChanged(newState)
    }

    private val velveRexErrorDataObserver = Observer<Boolean> { newState ->
        onVelveRexErrorChanged(newState)
    }

    private val velveRexListEmptyData = Observer<Boolean> { newState ->
        onSimilarVacancyListEmpty(newState)
    }

    private val eventSimilarVacancyClickObserver = Observer<DataVacancy> { vacancy ->
        onSimilarVacancyClicked(vacancy)
    }

    private val vacancyRegionLatLonDataObserver = Observer<LatLng?> { latLon ->
        onVacancyRegionLatLonChanged(latLon)
    }

    /**
     * Only stores the list and does not redraw. The experience row uses it on the next onUpdateUi.
     */
    private val experienceDictionaryDataObserver =
        Observer<List<DataFilterWorkExperience>> { experiences ->
            dictionaryExperience = experiences
        }

    private val isRedirectToLoginActDataObserver = Observer<Boolean> { isRedirect ->
        onRedirectToLoginDataChanged(isRedirect)
    }

    /**
     * false means no login is needed. The button's selected state is flipped first, and the
     * request matches the new state. For example, an unselected button becomes selected and sends
     * ADD_TO_FAVORITE. true opens LoginActivity through the parent's controller.
     */
    private fun onRedirectToLoginDataChanged(isRedirect: Boolean) {
        if (isRedirect.not()) {
            val buttonFav = requireView().findViewById<ImageButton>(R.id.button_add_to_favorites)
            buttonFav.isSelected = buttonFav.isSelected.not()
            if (buttonFav.isSelected) {
                viewModel.sendFavoriteVacancyAction(
                    args.id,
                    ApiV4FavoriteActionType.ADD_TO_FAVORITE
                )
            } else {
                viewModel.sendFavoriteVacancyAction(
                    args.id,
                    ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
                )
            }
        } else {
            navController?.navigate(
                VacancyPagerFragmentDirections.actionVacancyPagerFragmentToLoginActivity()
            )
        }
    }

    /**
     * Receives the result of getRegionLocation. A null value hides the map.
     */
    private fun onVacancyRegionLatLonChanged(latLon: LatLng?) {
        setupMap(latLon)
    }

    /**
     * Opens the tapped vacancy by its id as a string. A null vacancy or id does nothing.
     */
    private fun onSimilarVacancyClicked(vacancy: DataVacancy?) {
        vacancy?.id?.let {
            navController?.navigate(
                VacancyFragmentDirections.actionGlobalVacancyActivity(
                    targetVacancyId = it.toString()
                )
            )
        }
    }

    /**
     * Gets the same value as onVelveRexErrorChanged. true hides both list areas; false leaves them
     * as they are.
     */
    private fun onSimilarVacancyListEmpty(state: Boolean) {
        if(state) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_similar_vacancies_area).hide()
            requireView().findViewById<ConstraintLayout>(R.id.layout_similar_vacancies_area).hide()
        }
    }

    /**
     * A null vacancy only removes the respond button bar. A non-null one records the chat id and
     * marks the vacancy as shown before the screen is redrawn.
     */
    private fun onVacancyChanged(newVacancy: DataVacancy?) {
        if (newVacancy != null) {
            respondChatId = newVacancy.lastResponse?.id
            viewModel.vacancyIsShowed(newVacancy.id)
            onUpdateUi(newVacancy)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_buttons).gone()
        }
    }

    /**
     * Redraws every section from one vacancy and runs again for each new vacancyData value.
     * Because of this, every view it touches is set on both branches, so values from an earlier
     * vacancy do not remain.
     */
    private fun onUpdateUi(vacancy: DataVacancy) {
        logD("VacancyFragment", "onUpdateUi() $this")
        //TOP vacancy
        updateToolbar(vacancy.customPosition, vacancy.company?.name)
        // Marks the vacancy as urgent when it has a paid top search.
        if (vacancy.isPaidTopSearch)
            requireView().findViewById<TextView>(R.id.urgently_label).show()
        else
            requireView().findViewById<TextView>(R.id.urgently_label).hide()

        // Uses the same flag as updateSimilarLists, so the visible area is the one whose recycler
        // view has the adapter.
        if (sharedVacancyPagerFragmentViewModel.isHideVacanciesForRespond) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_similar_vacancies_area).show()
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_similar_vacancies_area).hide()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_similar_vacancies_area).show()
            requireView().findViewById<ConstraintLayout>(R.id.layout_similar_vacancies_area).hide()
        }

        val lastResponse = vacancy.lastResponse
        if (lastResponse != null) {

            val messageText: String
            val dateText: String?
            val messageClick: () -> Unit
            // A null value counts as false. An express response shows a "complete your CV" prompt
            // without a date; otherwise it shows the respond date.
            if (viewModel.isHasExpressResponse.value == true) {
                messageText = getString(R.string.complete_your_cv)
                dateText = null
                messageClick = {
                    findNavController().navigate(
                        VacancyPagerFragmentDirections.actionVacancyPagerFragmentToRespondChatActivity(
                            lastResponse.id
                        )
                    )
                }
            } else {
                messageText = getString(R.string.you_responded)
                // Formats as day, month name, hours and minutes in the device locale. A null
                // responseDate gives null, and the date view is then hidden.
                dateText = lastResponse.responseDate?.let {
                    SimpleDateFormat(
                        "d MMMM, HH:mm",
                        Locale.getDefault()
                    ).format(it.toDate())
                }
                // respondChatId was set from this same lastResponse.id in onVacancyChanged just
                // before onUpdateUi.
                messageClick = {
                    findNavController().navigate(
                        VacancyPagerFragmentDirections.actionVacancyPagerFragmentToRespondChatActivity(
                            respondChatId!!
                        )
                    )
                }
            }
            requireView().findViewById<LinearLayout>(R.id.layout_you_responded_bar)
                .setOnClickListener { messageClick() }

            requireView().findViewById<TextView>(R.id.textView_you_responded_message).text =
                messageText

            // The date view is shown only when there is text, so the express branch shows the
            // message alone.
            requireView().findViewById<TextView>(R.id.textView_you_responded_date).let {
                it.text = dateText
                it.isVisible = dateText != null
            }

            requireView().findViewById<LinearLayout>(R.id.layout_you_responded_bar).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_you_responded_bar).gone()
        }


        //GENERAL INFORMATION
        requireView().findViewById<TextView>(R.id.textView_position).text =
            vacancy.customPosition
        // Builds the salary text from salaryFrom and salaryTo as a monthly amount with the
        // currency shown.
        requireView().findViewById<TextView>(R.id.textView_salary).text = Utils.formatSalaryFromTo(
            context,
            vacancy.salaryFrom,
            vacancy.salaryTo,
            salaryoutset = false,
            isMonthly = true,
            showCurrency = true
        )
        // Uses the same fallback as the respond navigation: the first address's region fullName,
        // then the city name.
        requireView().findViewById<TextView>(R.id.textView_location).text =
            vacancy.addressList?.firstOrNull()?.region?.fullName ?: vacancy.city?.name

        requireView().findViewById<TextView>(R.id.textView_education).text =
            vacancy.offerEducation?.name?.capitalize()

        // Hidden first, then shown only if a dictionary entry's id equals
        // offerExperienceYearCount. For example, a count of 2 and an entry with id 2 shows that
        // entry's name. If several entries match, the last one wins.
        requireView().findViewById<TextView>(R.id.textView_experience).visibility = View.GONE

        dictionaryExperience.forEach { experience ->
            if (vacancy.offerExperienceYearCount != experience.id)
                return@forEach
            requireView().findViewById<TextView>(R.id.textView_experience).text = experience.name
            requireView().findViewById<TextView>(R.id.textView_experience).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.textView_operating_schedule).text =
            vacancy.operatingSchedule?.name?.capitalize()

        // Shows the publish time relative to now. A missing timestamp falls back to 0L, the epoch.
        requireView().findViewById<TextView>(R.id.textView_publish_date).text =
            DateUtils.getRelativeTimeSpanString(
                context,
                vacancy.todayFirstPublishTimestamp?.date?.time ?: 0L
            )

        //COMPANY
        val c = vacancy.company
        // The company block is hidden when there is no company, or when its short description,
        // name and logo URL are all empty. The null description and logo are turned into "" before
        // the check.
        if (c != null) {
            val descriptionShort = c.descriptionShort ?: ""
            val logo = c.logoUrl ?: ""
            if (descriptionShort.isNullOrEmpty() && c.name.isNullOrEmpty() && logo.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.layout_company_clickable_area).hide()
            } else {
                requireView().findViewById<TextView>(R.id.textView_company_name).text = c.name
                requireView().findViewById<TextView>(R.id.textView_company_field).text =
                    c.descriptionShort
                // Loads the logo into the image view with a placeholder image.
                Glide.with(this)
                    .load(c.logoUrl)
                    .placeholder(R.drawable.company_placeholder)
                    .into(requireView().findViewById<ImageView>(R.id.imageView_company_logo))
                requireView().findViewById<ConstraintLayout>(R.id.layout_company_clickable_area)
                    .setOnClickListener { onCompanyClick(c.id) }
                requireView().findViewById<ConstraintLayout>(R.id.layout_company_clickable_area).show()
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_company_clickable_area).hide()
        }

        //WORK PLACES
        workPlaces =
            vacancy.addressList?.filter { it.address != null }?.map { ItemWorkPlace(it) }
                ?.toMutableList()
                ?: arrayListOf()
        // false limits the list to two rows and shows a label for the rest.
        updateWorkPlaces(workPlaces, false)


        //DESCRIPTION
        vacancy.description?.let {
            // With no description the text view is not updated, so it keeps whatever it showed
            // before.
            requireView().findViewById<HtmlTextView>(R.id.textView_description).setHtml(it)
        }


        //BUTTONS
        updateButtons(
            vacancy.responsePossibility!!,
            vacancy.lastResponse,
            vacancy.telephoneList!!.isNotEmpty()
        )

        //SHARE
        requireView().findViewById<MaterialButton>(R.id.button_share).setOnClickListener {
            // The click handler captures this vacancy. A later update sets a new handler for the
            // new vacancy.
            abTestAnalyticsManager.logEvent(TAG,"VACANCY_CLICK_SHARE", mapOf("vacancy_id" to args.id))
            shareVacancy(vacancy)
        }

        //GOOGLE MAPS
        val regionLat =
            vacancy.addressList?.firstOrNull()?.longitude
        // regionLat reads longitude and regionLon reads latitude. setupMap below receives
        // LatLng(regionLon, regionLat), which is LatLng(latitude, longitude).
        val regionLon =
            vacancy.addressList?.firstOrNull()?.latitude
        val regionId = vacancy.addressList?.firstOrNull()?.region?.id
        // A missing or zero coordinate falls back to a region lookup, whose result reaches
        // setupMap through vacancyRegionLatLonData. Without a region id the map is hidden. For
        // example, a latitude of 0.0 and a region id of 77 calls getRegionLocation(77).
        if (regionLat == null || regionLon == null || regionLat == 0.0 || regionLon == 0.0) {
            if (regionId != null) {
                viewModel.getRegionLocation(regionId.toLong())
            } else {
                hideMap()
            }
        } else {
            setupMap(LatLng(regionLon, regionLat))
        }

        // Runs after every redraw. The first step waits for the favorite button to have its final
        // state.
        runShowCase()
    }

    /**
     * A null location hides the map. A non-null location places a marker (MapReadyCallback), whose tap
     * posts showMap; the location and zoom 16 are passed to the full map screen when showMap fires.
     */
    private fun setupMap(latLng: LatLng?) {
        val mapFragment: SupportMapFragment? =
            childFragmentManager.findFragmentById(R.id.map_company_location) as? SupportMapFragment
        // Without a map fragment in the layout, nothing happens.
        if(mapFragment != null) {
            if (latLng == null) {
                hideMap()
            } else {
                // the marker, the camera and the tap that posts showMap
                mapFragment.getMapAsync(MapReadyCallback(this, latLng))
                // setupMap runs on every vacancy update. Removing the old observers first keeps a
                // single showMap observer, and that one holds the latest latLng.
                viewModel.showMap.removeObservers(viewLifecycleOwner)
                viewModel.showMap.observe(viewLifecycleOwner) {
                    abTestAnalyticsManager.logEvent(TAG, "VACANCY_CLICK_MAP", mapOf("vacancy_id" to args.id))
                    val data = viewModel.vacancyData.value
                    findNavController().navigate(
                        VacancyPagerFragmentDirections.actionVacancyPagerFragmentToMapFragment(
                            latLng = latLng,
                            zoom = 16f,
                            vacancyName = data?.customPosition,
                            companyName = data?.company?.name,
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides the map fragment with a fragment transaction instead of changing a view's visibility.
     */
    private fun hideMap() {
        val mapFragment: SupportMapFragment? =
            childFragmentManager.findFragmentById(R.id.map_company_location) as? SupportMapFragment
        if(mapFragment != null) {
            childFragmentManager.beginTransaction().hide(mapFragment).commit()
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it for map
     * markers. A null context or a drawable that cannot be found gives null.
     */
    internal fun bitmapDescriptorFromVector(context: Context?, @DrawableRes vectorResId: Int): BitmapDescriptor? {
        return context?.let {
            ContextCompat.getDrawable(it, vectorResId)?.run {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                val bitmap =
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                draw(Canvas(bitmap))
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
    }

    /**
     * Puts the position in the toolbar title and the company name in the subtitle. Both may be
     * null.
     */
    private fun updateToolbar(profession: String?, companyName: String?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = profession
        toolbar.subtitle = companyName
    }

    /**
     * Shows at most two addresses unless ignoreLimit is true. For example, with 5 addresses it
     * shows the first 2 and a label for the other 3. Tapping the label calls this again with
     * ignoreLimit set to true, which shows all 5 and removes the label.
     */
    private fun updateWorkPlaces(addresses: List<ItemWorkPlace>, ignoreLimit: Boolean) {
        if (ignoreLimit || addresses.size <= 2) {
            workPlacesAdapter.replaceWithDiffUtil(addresses)
            requireView().findViewById<TextView>(R.id.textView_additional_work_places).gone()
        } else {
            workPlacesAdapter.replaceWithDiffUtil(addresses.subList(0, 2))
            requireView().findViewById<TextView>(R.id.textView_additional_work_places).text =
                resources.getQuantityString(
                    R.plurals.additional_work_places,
                    addresses.size - 2,
                    addresses.size - 2
                )
            requireView().findViewById<TextView>(R.id.textView_additional_work_places)
                .setOnClickListener {
                    abTestAnalyticsManager.logEvent(TAG, "VACANCY_CLICK_LOCATIONS", mapOf("vacancy_id" to args.id))
                    updateWorkPlaces(addresses, true)
                }
            requireView().findViewById<TextView>(R.id.textView_additional_work_places).show()
        }
    }

    /**
     * Each of the three buttons is shown or removed on its own. The container is shown when any of
     * them is shown; this method never hides it, and only a null vacancy does.
     */
    private fun updateButtons(
        responsePossibility: DataResponsePossibility,
        response: DataVacancyResponse?,
        hasContactNumber: Boolean
    ) {
        // Apply appears only when the user has not responded yet and either an express or a CV
        // response is possible.
        if (response == null && (responsePossibility.express || responsePossibility.resume)) {
            requireView().findViewById<MaterialButton>(R.id.button_apply).show()
            requireView().findViewById<MaterialButton>(R.id.button_apply).setOnClickListener {
                sendAnalyticResponseClick()
                viewModel.onRespondCLick()
            }
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_buttons).show()
        } else {
            requireView().findViewById<MaterialButton>(R.id.button_apply).gone()
        }

        // Call needs both permission to call and at least one phone number.
        if (responsePossibility.call && hasContactNumber) {
            requireView().findViewById<MaterialButton>(R.id.button_call).show()
            requireView().findViewById<MaterialButton>(R.id.button_call).setOnClickListener {
                viewModel.onCallClick()
            }
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_buttons).show()

        } else {
            requireView().findViewById<MaterialButton>(R.id.button_call).gone()
        }

        // Chat appears whenever a response exists. It opens that response's chat through the
        // parent's controller.
        if (response != null) {
            requireView().findViewById<MaterialButton>(R.id.button_to_chat).show()
            requireView().findViewById<MaterialButton>(R.id.button_to_chat).setOnClickListener {
                navController?.navigate(
                    VacancyPagerFragmentDirections.actionVacancyPagerFragmentToRespondChatActivity(
                        response.id
                    )
                )
            }
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_buttons).show()
        } else {
            requireView().findViewById<MaterialButton>(R.id.button_to_chat).gone()
        }

    }

    /**
     * The shared text is the position, the description with HTML removed, and the share URL,
     * separated by blank lines. It goes through the system chooser.
     */
    private fun shareVacancy(vacancy: DataVacancy) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            vacancy.customPosition + "\n\n " + clearHtmlTags(vacancy.description) + "\n\n " + vacancy.shareUrl()
        )
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, resources.getText(R.string.share))
        startActivity(shareIntent)
    }

    /**
     * Only reflects the view model's state. The click-driven toggle is in
     * onRedirectToLoginDataChanged.
     */
    private fun onFavoriteChanged(newState: Boolean) {
        val favButton = requireView().findViewById<ImageButton>(R.id.button_add_to_favorites)
        favButton.isSelected = newState
    }

    /**
     * true removes the area used when isHideVacanciesForRespond is set. The list-empty observer
     * then hides both areas for the same value. false shows the area that matches the flag.
     */
    private fun onVelveRexErrorChanged(newState: Boolean) {
        if (newState) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_similar_vacancies_area).gone()
        } else if (sharedVacancyPagerFragmentViewModel.isHideVacanciesForRespond) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_similar_vacancies_area).show()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_respond_similar_vacancies_area).show()
        }
    }


    /**
     * first holds the contact name and second holds the phones. Analytics receives only the phones
     * that have a fullNumber. A blank name hides both the label and the name.
     */
    private fun showCallDialog(contactNumbers: Pair<String?, List<DataPhone>>) {
        val phones = contactNumbers.second
        sendAnalyticsClickContacts(
            phones.mapNotNull { phone ->
                phone.fullNumber
            }
        )
        val contentView: View =
            layoutInflater.inflate(R.layout.bottom_sheet_dialog_call, null)
        val contactName = contactNumbers.first
        if (contactName.isNullOrBlank()) {
            contentView.findViewById<TextView>(R.id.textView_contact_fio_label).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.textView_contact_fio).visibility = View.GONE
        } else {
            contentView.findViewById<TextView>(R.id.textView_contact_fio).text = contactName
            contentView.findViewById<TextView>(R.id.textView_contact_fio_label).visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.textView_contact_fio).visibility = View.VISIBLE
        }
        // The quantity string is picked by the number of phones and gets no format arguments.
        contentView.findViewById<TextView>(R.id.textView_telephone_numbers).text =
            contentView.resources.getQuantityString(
                R.plurals.telephone_numbers,
                phones.size
            )
        // Each phone becomes a row whose click goes to onPhoneNumberClick.
        val callItems = phones.map {
            ItemPhoneNumber(it) { phone -> onPhoneNumberClick(phone) }
        }
        contentView.findViewById<RecyclerView>(R.id.recyclerView_telephone_numbers).adapter =
            BaseRecyclerAdapter(callItems)

        BottomSheetDialog(requireContext()).apply {
            setContentView(contentView)
            show()
        }
        viewModel.analyticsManager.logSimpleEvent("showContacts")

        val bundle = hashMapOf<String, Any>("af_content_type" to "viewcontacts")
        // The vacancy id is added only when it is positive, so 0 or a negative id sends the event
        // without it.
        if (args.id > 0) {
            bundle["af_param_1"] = args.id
        }
        appsFlyerAnalyticsManager.logAppsFlyerEvent("af_purchase", bundle)
        appsFlyerAnalyticsManager.sendInGoalsRouterEvents("showContacts")
        val  bundleFb = Bundle()
        bundleFb.putString("CONTENT_TYPE", "viewcontacts")
        facebookAnalyticsManager.logEvent("EVENT_NAME_PURCHASED", bundleFb)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. After
     * that it records the call for analytics and for the rate-app manager.
     */
    private fun onPhoneNumberClick(phone: ItemPhoneNumber) {
        val intent =
            Intent(Intent.ACTION_DIAL).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("tel:${phone.getItem().fullNumber}")
            }
        startActivity(intent)
        viewModel.analyticsManager.logSimpleEvent("call")
        val bundle = HashMap<String, Any>()
        // Uses the same positive-id rule as showCallDialog.
        if (args.id > 0) {
            bundle["af_param_1"] = args.id
        }
        appsFlyerAnalyticsManager.logAppsFlyerEvent("af_travel_booking", bundle)
        facebookAnalyticsManager.logEvent("EVENT_NAME_UNLOCKED_ACHIEVEMENT", null)
        rateAppManager.userCalledToVacancy()
        sendClickPhoneAnalytics(phone.getItem().fullNumber)
    }

    /**
     * A linked map keeps the keys in insertion order. "phones" is left out when the list is empty,
     * and "vacancy_id" is always added.
     */
    private fun sendAnalyticsClickContacts(phones: List<String>) {
        val params = linkedMapOf<String, Any>().apply {
            if (phones.isNotEmpty()) {
                put("phones", phones)
            }
            put("vacancy_id", args.id)
        }
        abTestAnalyticsManager.logEvent(
            TAG,
            "VACANCY_CLICK_CONTACTS",
            params
        )
    }

    /**
     * "phone" is left out when the number is null. "vacancy_id" is always added.
     */
    private fun sendClickPhoneAnalytics(phone: String?) {
        val params = linkedMapOf<String, Any>().apply {
            if (phone != null) {
                put("phone", phone)
            }
            put("vacancy_id", args.id)
        }
        abTestAnalyticsManager.logEvent(
            TAG,
            "VACANCY_CLICK_PHONE",
            params
        )
    }

    /**
     * Logs the click before it opens the company screen through the parent's controller.
     */
    private fun onCompanyClick(companyId: Int) {
        abTestAnalyticsManager.logEvent(TAG, "VACANCY_CLICK_COMPANY", mapOf("vacancy_id" to args.id))
        navController?.navigate(
            VacancyPagerFragmentDirections.actionVacancyPagerFragmentToCompanyActivity2(companyId)
        )
    }

    /**
     * The second step starts only from the first step's dismissal callback, so the two hints never
     * overlap.
     */
    private fun runShowCase() {
        checkFirstIntroStep() {
            checkSecondIntroStep()
        }
    }

    /**
     * Without an activity it goes straight to the next step. Otherwise it highlights the favorite
     * button with a round cutout and continues when the hint is dismissed.
     */
    private fun checkFirstIntroStep(onDoneListener: () -> Unit = {}) {
        val activity = activity
        if (activity == null) {
            onDoneListener.invoke()
            return
        }
        val targetView = requireView().findViewById<ImageButton>(R.id.button_add_to_favorites)

        val radius = resources.getDimension(R.dimen.intro_view_fav_radius)
        IntroView.Builder(activity)
            .withFillColor(resources.getColor(R.color.nightBlue_a97))
            .withGravity(Gravity.TOP)
            .withTarget(targetView)
            .withRadius(radius)
            .withContentView(R.layout.layout_vacancy_intro_favorite, listOf(R.id.ok))
            .withDisplayId(INTRO_STEP_FAV_ID)
            .onDismissed {
                onDoneListener.invoke()
            }.build().show(activity)

    }

    /**
     * Shown only when the swipable argument is true. In every case onDoneListener runs, either at
     * once or on dismissal.
     */
    private fun checkSecondIntroStep(onDoneListener: () -> Unit = {}) {
        val activity = activity
        if (activity == null || !args.swipable) {
            onDoneListener.invoke()
            return
        }
        IntroView.Builder(activity)
            .withFillColor(resources.getColor(R.color.nightBlue_a97))
            .withGravity(Gravity.BOTTOM)
            .withContentView(R.layout.layout_vacancy_intro_swipe, listOf(R.id.ok))
            .withDisplayId(INTRO_STEP_SIPE_ID)
            .onDismissed {
                onDoneListener.invoke()
            }.build().show(activity)
    }

    /**
     * Uses the lazily built params, so a vacancy id that is not positive is sent as an empty map.
     */
    private fun sendAnalyticResponseClick(){
        abTestAnalyticsManager.logEvent(TAG, "VACANCY_CLICK_RESPONSE", vacancyIdParams)
    }

    /**
     * Built once from args on first use. For example, id 42 gives {"vacancy_id": 42}, and id 0
     * gives an empty map.
     */
    private val vacancyIdParams by lazy {
        args.id.takeIf { it > 0 }?.let {
            mapOf("vacancy_id" to it)
        }.orEmpty()
    }
}
