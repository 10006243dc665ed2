/*
 * Shows one CV read-only inside the vacancy respond flow and lets the user send it as a response
 * to a vacancy. The CV and vacancy ids come from the fragment arguments in onCreate. onViewCreated
 * then asks the view model for the CV, subscribes to its LiveData streams with the view lifecycle
 * and attaches one adapter per list. Each full CV emission goes to one method per section, and
 * each method fills its views and shows or hides that section's header and body depending on
 * whether there is data. Regions, schedules, specializations, experience and languages arrive on
 * their own streams and fill their own labels. The respond button calls the view model; a success
 * pops back past the respond screen, and an unauthorized signal opens login.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataDictionaryCountries
import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv.activity.CvActivityArgs
import ru.melrivel.app2.ui.screen.cv.item.ItemCertificate
import ru.melrivel.app2.ui.screen.cv.item.ItemEducation
import ru.melrivel.app2.ui.screen.cv.item.ItemExperience
import ru.melrivel.app2.ui.screen.cv.item.ItemPortfolio
import ru.melrivel.app2.ui.screen.cv.item.ItemWorkSkill
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl
import ru.melrivel.circlestack.CircleStackView

/**
 * Screen fragment whose view model is built from the host activity's CvActivityArgs, while its own
 * cvId and vacancyId come from InfoCvFragmentArgs.
 */
class InfoCvFragment : ScreenOpenDetectorFragment<InfoCvFragmentViewModel>() {

    /**
     * Set by mainInfoUpdate: true when a CV photo or linkAvatarContainer is loaded into the avatar
     * view, false when the placeholder drawable is shown.
     */
    private var hasAvatar = false
    /**
     * When non-empty, this link is loaded instead of the CV's own photo; while empty, the CV photo
     * is used.
     */
    var linkAvatarContainer = ""
    var dialog: BottomSheetDialog? = null
    private var isPublishedCv: Boolean = false
    /**
     * Koin's sharedViewModel returns the instance owned by the host activity, so the vacancy pager
     * sees the same object; it is touched only after a successful respond.
     */
    private val sharedVacancyPagerFragmentViewModel: VacancyPagerFragmentViewModelImpl by sharedViewModel()

    /**
     * -1 means no id was passed: onViewCreated skips loading, and the respond button does nothing
     * while either id is -1.
     */
    var cvId: Int = -1
    var vacancyId: Int = -1
    private var regionId : Int? = null

    /**
     * The CV id comes from the attached activity's CvActivityArgs, otherwise from the defaults
     * produced by parsing an empty bundle. It is independent of the cvId field that onCreate reads
     * from this fragment's own arguments.
     */
    override val viewModel: InfoCvFragmentViewModel by viewModel {
        parametersOf(activity?.navArgs<CvActivityArgs>()?.value?.cvId ?: CvActivityArgs.fromBundle(Bundle.EMPTY).cvId)
    }

    /**
     * Each adapter is created on first access and then lives as long as the fragment, so a
     * recreated view gets the same adapter instance with its items.
     */
    private val cvSkillsAdapter by lazy { BaseRecyclerAdapter() }
    private val cvCertificateAdapter by lazy { BaseRecyclerAdapter() }
    private val cvPortfolioAdapter by lazy { BaseRecyclerAdapter() }
    private val educationAdapter by lazy { BaseRecyclerAdapter() }
    private val experienceAdapter by lazy { BaseRecyclerAdapter() }
    /**
     * Filled by the listDataEducationType observer and passed to every ItemEducation built in
     * updateEducation.
     */
    private val educationTypes by lazy { mutableListOf<DataEducationType>() }

    private var lastTakenPhotoPath = ""

    override val layoutId: Int = R.layout.fragment_info_cv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Both ids are read from this fragment's navigation arguments; with no arguments, the
        // empty bundle yields the generated default values.
        cvId = InfoCvFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).cvId
        vacancyId = InfoCvFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).vacancyId

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a real id triggers a load; with -1 the screen shows only what the other streams
        // deliver.
        if (cvId != -1) {
            viewModel.getCv(cvId)
        }
        // A placeholder avatar and four sample colours are set before any data arrives;
        // mainInfoUpdate later replaces or hides both based on the CV.
        view.findViewById<ImageView>(R.id.imageView_avatar)
            .setImageResource(R.drawable.ic_ava)
        view.findViewById<CircleStackView>(R.id.circleStackView_amount_of_metro_stations)
            .setColors(
                listOf(
                    Color.RED,
                    Color.BLUE,
                    Color.GREEN,
                    Color.YELLOW,
                ).toIntArray()
            )

        viewModel.apply {
            // This observer, and all below, is bound to the view's lifecycle through
            // viewLifecycleOwner rather than the fragment's.
            cvData.observe(viewLifecycleOwner, object : Observer<DataFullCv> {
                override fun onChanged(cv: DataFullCv) {
                    // A CV without meta counts as not published.
                    isPublishedCv = cv.meta?.isPublished ?: false
                    onCvUpdated(cv)
                }
            })

            cvRegion.observe(viewLifecycleOwner, object : Observer<DataDictionaryRegion> {
                override fun onChanged(region: DataDictionaryRegion) {
                    setCvRegion(region)
                }

            })

            // onLanguagesLoaded fills the native and other-language texts. updateLanguages, called
            // from the CV pass, separately shows or hides the same header and layout from the CV's
            // own language list.
            languages.observe(viewLifecycleOwner, Observer {
                onLanguagesLoaded(it)
            })

            isLoading().observe(viewLifecycleOwner, Observer {
                onLoadingChanged(it)
            })

            // The contents are swapped in place rather than replacing the list object, so the
            // reference handed to education items stays the same.
            listDataEducationType.observe(viewLifecycleOwner, { list ->
                educationTypes.clear()
                educationTypes.addAll(list)
            })

            countriesDictionaryData.observe(viewLifecycleOwner, { countries ->
                setCountries(countries)
            })

            regionsDictionaryData.observe(
                viewLifecycleOwner,
                { places ->
                    onRegionsUpdated(places)
                })

            specializationData
                .observe(viewLifecycleOwner,
                    { specializations ->
                        onSpecializationsUpdated(specializations)
                    })

            workiExpierenceData.observe(viewLifecycleOwner, {
                onExperienceUpdated(it)
            })

            workingSchedule
                .observe(viewLifecycleOwner,
                    { schedule ->
                        onScheduleUpdated(schedule)
                    })

            unauthorized.observe(viewLifecycleOwner, { isUnauthorized ->
                unauthorized(isUnauthorized)
            })

            // Only a true value closes this flow; false is ignored in backToVacancy.
            isSuccess().observe(viewLifecycleOwner, { isSuccessful ->
                backToVacancy(isSuccessful)
            })

        }

        // Adapters are attached right after the observers are registered. LiveData dispatches only
        // once the view lifecycle is started, so the lists are wired before the first value
        // arrives.
        view.findViewById<RecyclerView>(R.id.recyclerView_past_jobs).adapter = experienceAdapter

        view.findViewById<RecyclerView>(R.id.recyclerView_educations).adapter = educationAdapter

        view.findViewById<RecyclerView>(R.id.recyclerView_skills).adapter = cvSkillsAdapter

        view.findViewById<RecyclerView>(R.id.recycler_certificate).adapter = cvCertificateAdapter

        view.findViewById<RecyclerView>(R.id.recycler_portfolio).adapter = cvPortfolioAdapter

        initButtons()
    }

    private fun unauthorized(isUnauthorized: Boolean) {
        // Runs for every value the unauthorized stream emits and opens the login activity; when
        // navController is null, nothing happens.
        navController?.navigate(R.id.loginActivity)
    }

    private fun backToVacancy(isSuccessful: Boolean) {
        if (isSuccessful) {
            // The activity check means the shared view model and navigation are used only while
            // the fragment is still attached.
            activity?.let {
                sharedVacancyPagerFragmentViewModel.setIsHideVacanciesForRespond(false)
                // inclusive true also pops vacancyRespondCvFragment itself, so the user lands on
                // the destination below it in the back stack.
                navController?.popBackStack(R.id.vacancyRespondCvFragment, true)
            }
        }
    }

    private fun initButtons() {
        requireView().findViewById<MaterialButton>(R.id.button_create_respond).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both ids must be set before responding; the third argument to respondWithCv is
                // always an empty string here.
                if (cvId != -1 && vacancyId != -1) {
                    viewModel.respondWithCv(vacancyId, cvId, "")
                }
            }
        })
    }

    /**
     * Runs on every cvData emission. Each section method finds its own views and decides their
     * visibility from this CV alone, so the sections do not depend on each other's order. The only
     * views these methods share with other streams are the language header and layout.
     */
    private fun onCvUpdated(dataFullCv: DataFullCv) {
        mainInfoUpdate(dataFullCv)
        jobWishesUpdate(dataFullCv)
        updateExperienceList(dataFullCv)
        updateEducation(dataFullCv)
        cvWorkSkillUpdate(dataFullCv)
        driverLicenceUpdate(dataFullCv)
        updateLanguages(dataFullCv)
        updateCertificateList(dataFullCv)
        updatePortfolioList(dataFullCv)
        aboutMeUpdate(dataFullCv)
    }

    /**
     * Avatar, personal data, metro stations and contacts
     */
    private fun mainInfoUpdate(dataFullCv: DataFullCv?) {
        // A non-empty CV photo with an attached context hides the add-avatar icon and loads
        // linkAvatarContainer if set, otherwise the photo. Without a usable photo, a non-empty
        // link is still loaded but the add icon is left as it is. With neither, the placeholder
        // and the add icon are shown.
        val photo = dataFullCv?.photo
        if (photo != null && photo.isNotEmpty() && context != null) {
            hasAvatar = true
            requireView().findViewById<ImageView>(R.id.imageView_add_avatar).hide()

            if (linkAvatarContainer.isNotEmpty()) {
                loadAvatar(linkAvatarContainer)
            } else {
                loadAvatar(photo)
            }

        } else if (linkAvatarContainer.isNotEmpty()) {
            hasAvatar = true
            loadAvatar(linkAvatarContainer)

        } else {
            hasAvatar = false
            requireView().findViewById<ImageView>(R.id.imageView_avatar)
                .setImageResource(R.drawable.ic_ava)
            requireView().findViewById<ImageView>(R.id.imageView_add_avatar).show()

        }


        // The full name is surname, name and second name in that order, with a single space added
        // only once something is already written. Example: surname null, name "N", second name "P"
        // gives "N P"; all three null hides the view.
        val fullName = StringBuilder(String())

        dataFullCv?.surname?.let {
            fullName.append(it)
        }

        dataFullCv?.name?.let {
            if (fullName.isNotEmpty()) {
                fullName.append(" ")
            }
            fullName.append(it)
        }

        dataFullCv?.secondName?.let {
            if (fullName.isNotEmpty()) {
                fullName.append(" ")
            }
            fullName.append(it)
        }

        requireView().findViewById<TextView>(R.id.textView_full_name).apply {
            if (fullName.isNotEmpty()) {
                text = fullName
                show()
            } else {
                hide()
            }
        }

        val birthDate = dataFullCv?.birthDate

        requireView().findViewById<TextView>(R.id.textView_birth_date).apply {
            if (birthDate != null) {
                // Formatted with the device's default locale as day, full month name and
                // four-digit year; a null date hides the view.
                text = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(birthDate)
                show()
            } else {
                hide()
            }
        }

        // isMale is an integer flag: 1 selects the male icon and label, and any other non-null
        // value selects the female ones.
        val gender = dataFullCv?.isMale
        requireView().findViewById<TextView>(R.id.textView_gender).apply {
            if (gender != null) {
                if (gender == 1) {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_male, 0, 0, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female, 0, 0, 0)
                }
                text = if (gender == 1) "Мужской" else "Женский"
                show()
            } else {
                hide()
            }
        }

        // The marital wording depends on gender, so the line is hidden unless both flags are
        // known. 1 means married and any other value means not married, each in its male or female
        // form.
        val marriageStatus = dataFullCv?.isMarried
        requireView().findViewById<TextView>(R.id.textView_marriage_status).apply {
            if (marriageStatus != null && gender != null) {
                text = if (marriageStatus == 1) {
                    if (gender == 1) {
                        "Женат"
                    } else {
                        "Замужем"
                    }
                } else {
                    if (gender == 1) {
                        "Не женат"
                    } else {
                        "Не замужем"
                    }
                }
                show()
            } else {
                hide()
            }
        }

        // 1 shows the has-children text, and any other non-null value shows the no-children text.
        val hasChildren = dataFullCv?.isChildren
        requireView().findViewById<TextView>(R.id.textView_have_children).apply {
            if (hasChildren != null) {
                text = if (hasChildren == 1) "Есть дети" else "Нет детей"
                show()
            } else {
                hide()
            }
        }

        // There are three cases. Exactly one station shows its name and a single line colour. More
        // than one shows a pluralised count and up to four line colours: 6 stations give the label
        // for 6 and the colours of the first four. A null or empty list hides the count, the
        // colour stack and the metro barrier.
        val metroList = dataFullCv?.metroList
        if (metroList != null && metroList.size == 1) {

            metroList.first().name.let { firstMetroStation ->
                requireView().findViewById<TextView>(R.id.textView_amount_of_metro_stations)
                    .apply {
                        // A single station with a null name hides both the label and the colour
                        // stack.
                        if (firstMetroStation == null) {
                            hide()
                            requireView().findViewById<CircleStackView>(R.id.circleStackView_amount_of_metro_stations)
                                .hide()
                        } else {
                            text =
                                firstMetroStation
                            show()
                            requireView().findViewById<CircleStackView>(R.id.circleStackView_amount_of_metro_stations)
                                .apply {
                                    // Color.parseColor throws IllegalArgumentException for any
                                    // cssColor string it cannot parse.
                                    setColors(
                                        metroList.take(1).map { station ->
                                            Color.parseColor(station.metroBranch.cssColor)
                                        }.toIntArray()
                                    )
                                    show()
                                }
                        }
                    }
            }
        } else if (metroList != null && metroList.size > 1) {
            requireView().findViewById<TextView>(R.id.textView_amount_of_metro_stations)
                .apply {
                    // context!! assumes the fragment is attached at this point.
                    text = setMetroStationLabel(metroList.size, context!!)
                    show()
                }

            requireView().findViewById<CircleStackView>(R.id.circleStackView_amount_of_metro_stations)
                .apply {
                    setColors(
                        metroList.take(4).map { station ->
                            Color.parseColor(station.metroBranch.cssColor)
                        }.toIntArray()
                    )
                    show()
                }

        } else {
            requireView().findViewById<TextView>(R.id.textView_amount_of_metro_stations).hide()
            requireView().findViewById<CircleStackView>(R.id.circleStackView_amount_of_metro_stations)
                .hide()
            requireView().findViewById<Barrier>(R.id.barrier_metro).hide()
        }

        // A null email or phone hides its view; an empty string is still set and shown.
        val email = dataFullCv?.email
        requireView().findViewById<TextView>(R.id.textView_email).apply {
            if (email != null) {
                text = email
                show()
            } else {
                hide()
            }
        }

        val phone = dataFullCv?.phone
        requireView().findViewById<TextView>(R.id.phone_txt).apply {
            if (phone != null) {
                text = phone
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Glide loads the link into the avatar view with a circle crop and shows the placeholder
     * drawable on error; without an attached context nothing is loaded.
     */
    private fun loadAvatar(link: String) {
        context?.let {
            Glide.with(it)
                .load(link)
                .error(R.drawable.ic_ava)
                .apply(RequestOptions.circleCropTransform())
                .into(requireView().findViewById<ImageView>(R.id.imageView_avatar))
        }
    }

    /**
     * Desired position, business trips and covering letter
     */
    private fun jobWishesUpdate(dataFullCv: DataFullCv?) {
        // Visibility is decided by four checks in sequence. A null position hides the content
        // block, and a non-null one shows both header and content. A non-empty position, a trips
        // flag of 1 and a non-empty letter each show header and content again, so any one of them
        // keeps the section visible.
        val desiredPosition = dataFullCv?.customPosition
        val businessTrip = dataFullCv?.isBusinessTrip
        val transmittalLetter = dataFullCv?.coveringLetter
        val hasNoDesiredPosition = desiredPosition == null
        if (hasNoDesiredPosition) {
            requireView().findViewById<ConstraintLayout>(R.id.content_job_wishes).hide()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_job_wishes_header).show()
            requireView().findViewById<ConstraintLayout>(R.id.content_job_wishes).show()
        }

        // An empty position string leaves the position label's text unchanged.
        if (desiredPosition?.isNotEmpty() == true) {
            requireView().findViewById<TextView>(R.id.textView_job_wish_position).apply {
                text = desiredPosition
                requireView().findViewById<ConstraintLayout>(R.id.layout_job_wishes_header).show()
                requireView().findViewById<ConstraintLayout>(R.id.content_job_wishes).show()
            }
        }

        // A null trips flag leaves the label as it was; 1 shows the ready-for-trips text, and any
        // other value hides it.
        businessTrip?.let { businessTrips ->
            requireView().findViewById<TextView>(R.id.textView_job_wish_trips).apply {
                if (businessTrips == 1) {
                    text = "Готов к командировкам"
                    show()
                    requireView().findViewById<ConstraintLayout>(R.id.content_job_wishes).show()
                    requireView().findViewById<ConstraintLayout>(R.id.layout_job_wishes_header)
                        .show()
                } else {
                    hide()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.textView_job_wish_transmittal_letter).apply {
            if (transmittalLetter?.isNotEmpty() == true) {
                text = transmittalLetter
                show()
                requireView().findViewById<ConstraintLayout>(R.id.content_job_wishes).show()
                requireView().findViewById<ConstraintLayout>(R.id.layout_job_wishes_header).show()
            } else {
                hide()
            }
        }

    }

    /**
     * Update past job list
     */
    private fun updateExperienceList(cv: DataFullCv?) {
        val pastJobList = cv?.experienceList

        // The list, its header and both separators are shown or hidden together. With an empty
        // list, the adapter keeps its previous items, but the hidden list no longer displays them.
        requireView().findViewById<RecyclerView>(R.id.recyclerView_past_jobs).apply {

            if (pastJobList?.isNotEmpty() == true) {
                experienceAdapter.replaceWithDiffUtil(pastJobList.map { ItemExperience(it) }, true)
                show()
                requireView().findViewById<ConstraintLayout>(R.id.layout_experience_header).show()
                requireView().findViewById<RecyclerView>(R.id.recyclerView_past_jobs).show()
                requireView().findViewById<View>(R.id.separator_five).show()
                requireView().findViewById<View>(R.id.separator_six).show()
            } else {
                hide()
                requireView().findViewById<ConstraintLayout>(R.id.layout_experience_header).hide()
                requireView().findViewById<View>(R.id.separator_five).hide()
                requireView().findViewById<View>(R.id.separator_six).hide()
            }
        }
    }

    /**
     * Update education list
     */
    private fun updateEducation(cv: DataFullCv?) {
        val educationList = cv?.educationList

        requireView().findViewById<RecyclerView>(R.id.recyclerView_educations).apply {

            if (educationList?.isNotEmpty() == true) {
                // Each item receives educationTypes as it is at this moment; types that arrive
                // later do not rebuild these items from here.
                educationAdapter.replaceWithDiffUtil(
                    educationList.map { ItemEducation(it, educationTypes) },
                    true
                )
                show()
                requireView().findViewById<ConstraintLayout>(R.id.layout_education_header).show()
                requireView().findViewById<View>(R.id.separator_seven).show()
                requireView().findViewById<View>(R.id.separator_eight).show()
            } else {
                hide()
                requireView().findViewById<ConstraintLayout>(R.id.layout_education_header).hide()
                requireView().findViewById<View>(R.id.separator_seven).hide()
                requireView().findViewById<View>(R.id.separator_eight).hide()
            }
        }
    }

    /**
     * Update [RecyclerView] that holds the list of skills and professional skills [LinearLayout]
     * visibility state
     */
    private fun cvWorkSkillUpdate(cv: DataFullCv?) {
        val skills = cv?.workSkillList
        val hasSkills = skills?.isNotEmpty() == true

        requireView().findViewById<RecyclerView>(R.id.recyclerView_skills).apply {

            if (hasSkills) {
                // The cast assumes the layout gives this RecyclerView a
                // StaggeredGridLayoutManager. The manager is replaced only when the span count
                // must change: one skill needs one horizontal row, and more need two. Example: 3
                // skills with a current span of 1 install a 2-span manager, while 3 skills with
                // span 2 keep the existing one.
                val gridManager = (layoutManager as StaggeredGridLayoutManager)
                val currentSpanCount = gridManager.spanCount
                if (skills?.size == 1 && currentSpanCount > 1) {
                    layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
                } else if (skills?.size ?: 0 > 1 && currentSpanCount == 1) {
                    layoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
                }


                // skills!! cannot fail here, because hasSkills is true only for a non-null,
                // non-empty list.
                cvSkillsAdapter.replaceWithDiffUtil(skills!!.map { ItemWorkSkill(it) }, true)
                requireView().findViewById<LinearLayout>(R.id.skills_layout).show()
            } else {
                requireView().findViewById<LinearLayout>(R.id.skills_layout).hide()
            }
        }

        // The skills header follows the same flag as the skills layout, so the two are always
        // shown or hidden together.
        requireView().findViewById<ConstraintLayout>(R.id.layout_skills_header).apply {
            if (hasSkills) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Update drivers license [ConstraintLayout] visibility state
     */
    private fun driverLicenceUpdate(cv: DataFullCv?) {
        val drivingLicense = cv?.drivingCategoryList

        // Builds one line: a fixed prefix, then each entry's string form in guillemets, joined by
        // a comma and space. The %1s width of 1 leaves non-empty values unchanged. Example:
        // categories B and C give the prefix followed by «B», «C».
        if (drivingLicense?.isNotEmpty() == true) {
            val categories = StringBuilder()
            categories.append("Категория ")
            drivingLicense.forEachIndexed { index, category ->
                if (index == 0) {
                    categories.append(String.format("«%1s»", category))
                } else {
                    categories.append(String.format(", «%1s»", category))
                }
            }

            requireView().findViewById<TextView>(R.id.textView_vehicle_category).apply {
                text = categories
            }

            requireView().findViewById<TextView>(R.id.textView_has_private_car).apply {
                // isAuto has three states: true and false each show their own label, and null
                // hides it.
                when (cv?.isAuto) {
                    true -> {
                        text = "Есть автомобиль"
                        show()
                    }

                    false -> {
                        text = "Нет автомобиля"
                        show()
                    }

                    else -> hide()
                }
            }

            // The data field and header appear only when at least one category exists; otherwise
            // both are hidden, together with the car label inside the field.
            requireView().findViewById<LinearLayout>(R.id.driver_data_field).show()
            requireView().findViewById<ConstraintLayout>(R.id.layout_driver_license_header).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.driver_data_field).hide()
            requireView().findViewById<ConstraintLayout>(R.id.layout_driver_license_header).hide()
        }
    }

    /**
     * Setup [ConstraintLayout] with languages
     */
    private fun updateLanguages(cv: DataFullCv?) {
        // Only toggles the section from the CV's language list; the texts inside come from
        // onLanguagesLoaded on the languages stream.
        val languages = cv?.languageList
        if (languages?.isNotEmpty() == true) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_languages_header).show()
            requireView().findViewById<LinearLayout>(R.id.layout_languages).show()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_languages_header).hide()
            requireView().findViewById<LinearLayout>(R.id.layout_languages).hide()
        }
    }

    /**
     * Setup certificate list and whole layout visibility state
     */
    private fun updateCertificateList(cv: DataFullCv?) {
        val certificates = cv?.certificateList
        // Field and header are toggled together. An empty or null list leaves the adapter's old
        // items in place, but hides the field holding them.
        if (certificates?.isNotEmpty() == true) {
            cvCertificateAdapter.replaceWithDiffUtil(certificates.map { ItemCertificate(it) }, true)
            requireView().findViewById<ConstraintLayout>(R.id.certificate_field)
                .show()
            requireView().findViewById<ConstraintLayout>(
                R.id.layout_certificates_header
            )
                .show()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.certificate_field)
                .hide()
            requireView().findViewById<ConstraintLayout>(
                R.id.layout_certificates_header
            )
                .hide()
        }
    }

    /**
     * Setup portfolio list and whole layout visibility state
     */
    private fun updatePortfolioList(cv: DataFullCv?) {
        val portfolios = cv?.portfolioList
        // Same pattern as the certificates: portfolio field and header follow whether the list has
        // items, and the adapter is updated only when it does.
        if (portfolios?.isNotEmpty() == true) {
            cvPortfolioAdapter.replaceWithDiffUtil(portfolios.map { ItemPortfolio(it) }, true)
            requireView().findViewById<ConstraintLayout>(R.id.portfolio_field)
                .show()
            requireView().findViewById<ConstraintLayout>(
                R.id.layout_portfolio_header
            )
                .show()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.portfolio_field)
                .hide()
            requireView().findViewById<ConstraintLayout>(
                R.id.layout_portfolio_header
            )
                .hide()
        }
    }

    private fun aboutMeUpdate(cv: DataFullCv?) {
        // Null or empty additional info hides both field and header; the TextView is written only
        // when there is text to show.
        cv?.additionalInfo?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.textView_about_me).apply {
                    text = it
                }
                requireView().findViewById<ConstraintLayout>(R.id.layout_about_header).show()
                requireView().findViewById<LinearLayout>(R.id.about_me_field).show()
            } else {
                requireView().findViewById<LinearLayout>(R.id.about_me_field).hide()
                requireView().findViewById<ConstraintLayout>(R.id.layout_about_header).hide()
            }
        } ?: kotlin.run {
            requireView().findViewById<LinearLayout>(R.id.about_me_field).hide()
            requireView().findViewById<ConstraintLayout>(R.id.layout_about_header).hide()
        }
    }

    /**
     * Only the first country's name is shown; a null or empty list hides the view.
     */
    private fun setCountries(countries: List<DataDictionaryCountries>?) {
        requireView().findViewById<TextView>(R.id.textView_country).apply {
            val isEmpty = countries.isNullOrEmpty()
            if (!isEmpty) {
                text = countries?.first()?.name
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * A null region hides the location label; otherwise its name is shown.
     */
    private fun setCvRegion(region: DataDictionaryRegion?) {
        requireView().findViewById<TextView>(R.id.textView_location).apply {
            if (region != null) {
                text = region.name
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Names are joined with a comma and a space, so two entries give "A, B"; a null or empty list
     * hides the label. The region and schedule handlers below follow the same rule for their own
     * labels.
     */
    private fun onSpecializationsUpdated(data: List<ApiSpecializationDictionaryEntry>?) {
        val isEmpty = data.isNullOrEmpty()
        if (!isEmpty) {
            requireView().findViewById<TextView>(R.id.textView_job_wish_specializations).apply {
                text = data?.joinToString(", ") { it.name }
                show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.textView_job_wish_specializations).hide()
        }
    }

    /**
     * Only the second value of the pair is displayed, and the first is not used here. A null pair
     * or an empty second value hides the label.
     */
    private fun onExperienceUpdated(experience: Pair<String, String>?) {
        val isEmpty = experience?.second.isNullOrEmpty()
        if (!isEmpty) {
            requireView().findViewById<TextView>(R.id.textView_job_wish_experience).apply {
                text = experience?.second
                show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.textView_job_wish_experience).hide()
        }
    }

    /**
     * Region names are joined with a comma and a space into the job-wish location label.
     */
    private fun onRegionsUpdated(regions: List<DataDictionaryRegion>?) {
        val isEmpty = regions.isNullOrEmpty()
        if (!isEmpty) {
            requireView().findViewById<TextView>(R.id.textView_job_wish_location).apply {
                text = regions?.joinToString(", ") { it.name }
                show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.textView_job_wish_location).hide()
        }
    }

    private fun onScheduleUpdated(schedule: List<ApiScheduleDictionaryEntry>?) {
        val isEmpty = schedule.isNullOrEmpty()
        if (!isEmpty) {
            requireView().findViewById<TextView>(R.id.textView_job_wish_schedule).apply {
                text = schedule?.joinToString(", ") { it.name }
                show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.textView_job_wish_schedule).hide()
        }
    }

    /**
     * Picks the quantity string for total from the station plurals resource and also passes total
     * as the format argument. For example, 5 selects the plural form for 5 and inserts the number
     * 5.
     */
    private fun setMetroStationLabel(total: Int, context: Context): StringBuilder {
        return StringBuilder().apply {
            append(
                context.resources.getQuantityString(
                    R.plurals.plurals_station,
                    total,
                    total
                )
            )
        }
    }

    private fun onLanguagesLoaded(languages: List<DataLanguage>?) {
        val isEmpty = languages.isNullOrEmpty()
        val languagesList: StringBuilder = StringBuilder(String())
        if (!isEmpty) {
            // The first entry with isNative 1 becomes the native label through the native_language
            // string; if there is none, the native label is removed with gone.
            languages?.firstOrNull { it.isNative == 1 }?.let { nativeLanguage ->
                requireView().findViewById<TextView>(R.id.textView_native_language).apply {
                    text = getString(R.string.native_language, nativeLanguage.name)
                    show()
                }
            } ?: run {
                requireView().findViewById<TextView>(R.id.textView_native_language).gone()
            }
            // Only entries with isNative 0 are listed, each on its own line as name, then a dash
            // and level, skipping empty parts. Example: English/B2 and German/A1 build "English -
            // B2 " plus a line break plus "German - A1 ". Only the final space is dropped, so a
            // space stays before the line break.
            languages?.filter { it.isNative == 0 }?.forEach { language ->
                if (languagesList.isNotEmpty()) {
                    languagesList.append("\n")
                }
                if (language.name.isNotEmpty()) {
                    languagesList.append("${language.name} ")
                }
                if (language.level.isNotEmpty()) {
                    languagesList.append("- ${language.level} ")
                }
            }
            requireView().findViewById<TextView>(R.id.textView_other_languages).apply {
                if (languagesList.isNotEmpty()) {
                    // drop the trailing space
                    languagesList.deleteCharAt(languagesList.lastIndex)
                    text = languagesList
                    show()
                } else {
                    // The empty builder is still written to the label before hiding it, so no old
                    // text remains in it.
                    text = languagesList
                    hide()
                }
            }
        } else {
            // A null or empty list removes the header, layout and other-languages text; the native
            // label is left untouched in this case.
            requireView().findViewById<ConstraintLayout>(R.id.layout_languages_header).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_languages).gone()
            requireView().findViewById<TextView>(R.id.textView_other_languages).gone()
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // While loading, the content and the respond button frame are hidden and only the progress
        // bar shows; false reverses all three.
        if (isLoading) {
            requireView().findViewById<LinearLayout>(R.id.content).hide()
            requireView().findViewById<ConstraintLayout>(R.id.frame_button_create_respond).hide()
            requireView().findViewById<ProgressBar>(R.id.progress).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.content).show()
            requireView().findViewById<ConstraintLayout>(R.id.frame_button_create_respond).show()
            requireView().findViewById<ProgressBar>(R.id.progress).hide()
        }
    }

}
