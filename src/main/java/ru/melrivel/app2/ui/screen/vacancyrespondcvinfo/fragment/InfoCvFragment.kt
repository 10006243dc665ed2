/*
 * Shows a full CV loaded by a Koin-created view model and lets the user send it as a response to a
 * vacancy. The CV id, response source and search id from the navigation arguments go to the view
 * model; onViewCreated starts the load, subscribes to a set of LiveData streams and attaches five
 * list adapters. The main CV stream drives onCvUpdated, which fills each section in turn and shows
 * or hides its header. Dictionary streams (country, regions, specializations, experience,
 * schedule, languages) each fill one text view as they arrive. The respond button calls the view
 * model, whose result stream either pops back with a success message or opens a motivation screen.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.DataDictionaryCountries
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentInfoCvBinding
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cv.item.ItemCertificate
import ru.melrivel.app2.ui.screen.cv.item.ItemEducation
import ru.melrivel.app2.ui.screen.cv.item.ItemExperience
import ru.melrivel.app2.ui.screen.cv.item.ItemPortfolio
import ru.melrivel.app2.ui.screen.cv.item.ItemWorkSkill

/**
 * В этом фрагменте отображается полное информация по резюме.
 * Так же можно откликнуться на вакансию с помощью данного резюме
 */
class InfoCvFragment : BaseVMFragment<InfoCvFragmentViewModel, FragmentInfoCvBinding>() {
    private val fragmentArgs: InfoCvFragmentArgs by navArgs()

    /**
     * A NONE source from the arguments is replaced with VACANCY, so the view model never receives
     * NONE; any other value is passed through unchanged.
     */
    private val vacancyResponseSource: VacancyResponseSource by lazy {
        fragmentArgs.vacancyResponseSource.takeIf { it != VacancyResponseSource.NONE } ?: VacancyResponseSource.VACANCY
    }
    /**
     * -1 acts as "no CV": onViewCreated skips loading and the respond button does nothing while it
     * holds.
     */
    private val cvId: Int by lazy { fragmentArgs.cvId }

    /**
     * The parameters are positional, so their order (cvId, source, searchId) must match what the
     * view model implementation expects when it is built by Koin.
     */
    override val viewModel: InfoCvFragmentViewModel by viewModel<InfoCvFragmentViewModelImpl> {
        parametersOf(cvId, vacancyResponseSource, fragmentArgs.searchId)
    }

    override val binding: FragmentInfoCvBinding by viewBind(FragmentInfoCvBinding::bind)

    /**
     * Stays -1 until onCreate reads it from the arguments; the respond click is ignored while it
     * is -1.
     */
    var vacancyId: Int = -1

    /**
     * Not read or assigned anywhere in this class; it is public, so other code may set it.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Set by mainInfoUpdate to tell whether an image was loaded into the avatar view, from either
     * the CV photo or linkAvatarContainer.
     */
    private var hasAvatar: Boolean = false

    /**
     * When non-empty this link takes priority over the CV's own photo in mainInfoUpdate; it starts
     * empty and is public, so it can be set from outside.
     */
    var linkAvatarContainer: String = ""

    private var isPublishedCv = false

    /**
     * Kept as one list instance that is cleared and refilled in place, so the same list object
     * handed to each ItemEducation is the one later updated.
     */
    private val educationTypes: MutableList<DataEducationType> by lazy { mutableListOf() }

    /**
     * A getter, not a stored value: every access builds a new empty adapter, so each lazy property
     * below captures its own separate instance and no two RecyclerViews share one.
     */
    private val baseAdapter get() = BaseRecyclerAdapter(emptyList())
    private val experienceAdapter: BaseRecyclerAdapter by lazy { baseAdapter }
    private val educationAdapter: BaseRecyclerAdapter by lazy { baseAdapter }
    private val cvPortfolioAdapter: BaseRecyclerAdapter by lazy { baseAdapter }
    private val cvCertificateAdapter: BaseRecyclerAdapter by lazy { baseAdapter }
    private val cvSkillsAdapter: BaseRecyclerAdapter by lazy { baseAdapter }

    override val layoutId: Int = R.layout.fragment_info_cv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets this fragment take part in the options menu of its host.
        setHasOptionsMenu(true)

        // Read straight from the arguments bundle; a missing bundle is replaced with an empty one
        // before parsing.
        vacancyId = InfoCvFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY).vacancyId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load is started before the observers are attached; LiveData still hands the latest
        // value to the observer once it subscribes.
        if (cvId != -1) {
            viewModel.getCv(cvId)
        }
        // Placeholder avatar shown until mainInfoUpdate decides which image to use.
        binding.personal.imageViewAvatar.setImageResource(R.drawable.ic_ava)
        // Initial colours for the metro stack; mainInfoUpdate replaces them with line colours or
        // hides the view once the CV arrives.
        binding.personal.circleStackViewAmountOfMetroStations
            .setColors(intArrayOf(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW))

        // A missing meta block counts as an unpublished CV.
        viewModel.cvData.observe(viewLifecycleOwner) { cv ->
            isPublishedCv = cv.meta?.isPublished ?: false
            onCvUpdated(cv)
        }
        viewModel.cvRegion.observe(viewLifecycleOwner) { region ->
            setCvRegion(region)
        }
        viewModel.languages.observe(viewLifecycleOwner) { languages ->
            onLanguagesLoaded(languages)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            onLoadingChanged(isLoading)
        }
        // Education types may arrive before or after the CV; the refill keeps the same list object
        // in either case.
        viewModel.listDataEducationType.observe(viewLifecycleOwner) {
            educationTypes.apply {
                clear()
                addAll(it)
            }
        }
        viewModel.countriesDictionaryData.observe(viewLifecycleOwner) { countries ->
            setCountries(countries)
        }
        viewModel.regionsDictionaryData.observe(viewLifecycleOwner) { regions ->
            onRegionsUpdated(regions)
        }
        viewModel.specializationData.observe(viewLifecycleOwner) { specializations ->
            onSpecializationsUpdated(specializations)
        }
        viewModel.workiExpierenceData.observe(viewLifecycleOwner) { workingExperience ->
            onExperienceUpdated(workingExperience)
        }
        viewModel.workingSchedule.observe(viewLifecycleOwner) { schedule ->
            onScheduleUpdated(schedule)
        }
        // Any emission, true or false, leads to the login screen, because the flag is not checked.
        viewModel.unauthorized.observe(viewLifecycleOwner) { unauthorized(it) }
        // Emits after a response is sent; the payload decides where to navigate next.
        viewModel.isSuccess.observe(viewLifecycleOwner) { backToVacancy(it) }

        // Each section gets its own adapter; the update methods below fill them with
        // replaceWithDiffUtil.
        binding.experience.recyclerViewPastJobs.adapter = experienceAdapter
        binding.educations.recyclerViewEducations.adapter = educationAdapter
        binding.skills.recyclerViewSkills.adapter = cvSkillsAdapter
        binding.certificate.recyclerCertificate.adapter = cvCertificateAdapter
        binding.portfolio.recyclerPortfolio.adapter = cvPortfolioAdapter

        initButtons()
    }

    private fun unauthorized(unauthorized: Boolean) {
        // The flag passed in is ignored; the call always navigates to the login activity.
        findNavController().safeNavigate(R.id.loginActivity)
    }

    private fun backToVacancy(data: DataResponseMotivation?) {
        // A null motivation means the response needs no further step: a success message is shown
        // and the back stack is popped to, and including, vacancyRespondCvFragment. Otherwise the
        // flow continues on the response motivator sheet for that vacancy and region.
        if (data == null) {
            requireActivity().displaySuccess(getString(R.string.response_is_success))
            findNavController().popBackStack(R.id.vacancyRespondCvFragment, true)
        } else {
            findNavController().safeNavigate(
                InfoCvFragmentDirections.successResponseAction(data.vacancyId, data.regionId),
            )
        }
    }

    private fun initButtons() {
        // Both ids must be known; the third argument is always an empty string here.
        binding.buttonCreateRespond.setOnClickListener {
            if (cvId != -1 && vacancyId != -1) {
                viewModel.respondWithCv(vacancyId, cvId, "")
            }
        }
    }

    /**
     * Each section method shows or hides its own header, so this order only sets the order of the
     * work, not the layout. The languages section is also toggled by onLanguagesLoaded, which
     * fills its text from a separate stream.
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
     * Устанавливаем информацию о кандидате
     */
    private fun mainInfoUpdate(dataFullCv: DataFullCv?) {
        // Avatar priority: a non-empty linkAvatarContainer wins, then the CV photo, then the
        // default drawable with the add-avatar icon shown. The add-avatar icon is hidden only when
        // the CV has a photo and a context is present.
        val photo = dataFullCv?.photo
        // Without a context the photo branch is skipped even when a photo exists, and the fallback
        // branch runs instead.
        if (!photo.isNullOrEmpty() && context != null) {
            hasAvatar = true
            binding.personal.imageViewAddAvatar.hide()
            if (linkAvatarContainer.isNotEmpty()) {
                loadAvatar(linkAvatarContainer)
            } else {
                loadAvatar(photo)
            }
        } else {
            if (linkAvatarContainer.isNotEmpty()) {
                hasAvatar = true
                loadAvatar(linkAvatarContainer)
            } else {
                hasAvatar = false
                binding.personal.imageViewAvatar.setImageResource(R.drawable.ic_ava)
                binding.personal.imageViewAddAvatar.show()
            }
        }

        // Surname, name and second name are joined with single spaces, and missing parts are
        // skipped; for surname "A", no name and second name "C" the title is "A C". An empty
        // result hides the name view.
        val title = StringBuilder()

        dataFullCv?.surname?.let { title.append(it) }
        dataFullCv?.name?.let {
            if (title.isNotEmpty()) title.append(" ")
            title.append(it)
        }
        dataFullCv?.secondName?.let {
            if (title.isNotEmpty()) title.append(" ")
            title.append(it)
        }

        if (title.isNotEmpty()) {
            binding.personal.textViewFullName.text = title
            binding.personal.textViewFullName.show()
        } else {
            binding.personal.textViewFullName.hide()
        }

        val isMale = dataFullCv?.isMale
        // Only the value 1 means male; any other non-null value is shown as female, and null hides
        // the field.
        if (isMale != null) {
            binding.personal.textViewGender.setCompoundDrawablesWithIntrinsicBounds(
                when {
                    isMale == 1 -> R.drawable.ic_gender_male
                    else -> R.drawable.ic_gender_female
                },
                0, 0, 0,
            )
            binding.personal.textViewGender.text = if (isMale == 1) "Мужской" else "Женский"
            binding.personal.textViewGender.show()
        } else {
            binding.personal.textViewGender.hide()
        }

        val birthDate = dataFullCv?.birthDate
        if (birthDate != null) {
            // The month name follows the device locale, so the same date reads differently on
            // devices with other languages.
            val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            binding.personal.textViewBirthDate.text = formatter.format(birthDate)
            binding.personal.textViewBirthDate.show()
        } else {
            binding.personal.textViewBirthDate.hide()
        }

        val haveChildren = dataFullCv?.isChildren
        // 1 means having children; any other non-null value selects the "no children" text.
        if (haveChildren != null) {
            binding.personal.textViewHaveChildren.setText(
                when {
                    haveChildren == 1 -> R.string.info_cv_fragment_child_exists
                    else -> R.string.info_cv_fragment_child_no
                },
            )
            binding.personal.textViewHaveChildren.show()
        } else {
            binding.personal.textViewHaveChildren.hide()
        }

        val isMarried = dataFullCv?.isMarried
        // The marriage wording depends on gender, so the field is shown only when both values are
        // known. Example: isMarried 0 with isMale 1 picks married_no_male.
        if (isMarried != null && isMale != null) {
            binding.personal.textViewMarriageStatus.setText(
                when {
                    isMarried == 1 && isMale == 1 -> R.string.info_cv_fragment_married_male
                    isMarried == 1 && isMale != 1 -> R.string.info_cv_fragment_married_female
                    isMarried != 1 && isMale == 1 -> R.string.info_cv_fragment_married_no_male
                    else -> R.string.info_cv_fragment_married_no_female
                },
            )
            binding.personal.textViewMarriageStatus.show()
        } else {
            binding.personal.textViewMarriageStatus.hide()
        }

        val metroStations = dataFullCv?.metroList
        // Exactly one station shows its name and one colour; two or more show a plural count and
        // the colours of up to MAX_METRO_STATIONS stations; null or an empty list hides the label,
        // the stack and the barrier.
        if (metroStations != null && metroStations.size == 1) {
            val station = metroStations.first().name
            // With a null station name both the label and the colour stack are hidden.
            if (station == null) {
                binding.personal.textViewAmountOfMetroStations.hide()
                binding.personal.circleStackViewAmountOfMetroStations.hide()
            } else {
                binding.personal.textViewAmountOfMetroStations.apply {
                    text = station
                    show()
                }
                with(binding.personal.circleStackViewAmountOfMetroStations) {
                    // Color.parseColor throws IllegalArgumentException on a colour string it
                    // cannot parse, so each branch's line colour must be a valid colour string.
                    setColors(metroStations.take(1)
                        .map { Color.parseColor(it.metroBranch.cssColor) }
                        .toIntArray())
                    show()
                }
            }
        } else if (metroStations != null && metroStations.size > 1) {
            with(binding.personal.textViewAmountOfMetroStations) {
                // For 6 stations the label is the plural text for 6, while the stack below shows
                // only the first 4 colours.
                text = setMetroStationLabel(metroStations.size, requireContext())
                show()
            }
            with(binding.personal.circleStackViewAmountOfMetroStations) {
                setColors(metroStations.take(MAX_METRO_STATIONS)
                    .map { Color.parseColor(it.metroBranch.cssColor) }
                    .toIntArray())
                show()
            }
        } else {
            binding.personal.textViewAmountOfMetroStations.hide()
            binding.personal.circleStackViewAmountOfMetroStations.hide()
            binding.personal.barrierMetro.hide()
        }

        val phone = dataFullCv?.phone
        // Only null hides the phone; an empty string is still shown as an empty view. The email
        // below follows the same rule.
        if (phone != null) {
            binding.personal.phoneTxt.apply {
                text = phone
                show()
            }
        } else {
            binding.personal.phoneTxt.hide()
        }

        val email = dataFullCv?.email
        if (email != null) {
            binding.personal.textViewEmail.apply {
                text = email
                show()
            }
        } else {
            binding.personal.textViewEmail.hide()
        }
    }

    /**
     * Загружаем установленное кандидатом изображение пользователя
     */
    private fun loadAvatar(link: String) {
        // Returns without loading when the fragment has no context. A failed load falls back to
        // the default avatar, and every image is cropped to a circle.
        Glide
            .with(context ?: return)
            .load(link)
            .error(R.drawable.ic_ava)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.personal.imageViewAvatar)
    }

    /**
     * Устанавливаем информацию о пожеланиях для поиска работы
     */
    private fun jobWishesUpdate(dataFullCv: DataFullCv?) {
        val position = dataFullCv?.customPosition
        val hasTrip = dataFullCv?.isBusinessTrip
        val transmittalLetter = dataFullCv?.coveringLetter

        // The header and content are shown when any wish is present: a non-null position, a
        // non-empty position, business trips set to 1, or a non-empty covering letter. The header
        // is never hidden here.
        val haveData = position != null
        if (haveData) {
            binding.layoutJobWishesHeader.show()
            binding.wishes.contentJobWishes.show()
        } else {
            // Content hidden here can be shown again by the trip or letter checks below. Example:
            // with a null position and trips set to 1, the content is hidden and then shown again.
            binding.wishes.contentJobWishes.hide()
        }

        if (!position.isNullOrEmpty()) {
            binding.wishes.textViewJobWishPosition.text = position
            binding.layoutJobWishesHeader.show()
            binding.wishes.contentJobWishes.show()
        }

        // A null trips flag leaves the trips view as it was; 0 or any value other than 1 hides it.
        if (hasTrip != null) {
            with(binding.wishes.textViewJobWishTrips) {
                if (hasTrip == 1) {
                    text = "Готов к командировкам"
                    show()
                    binding.wishes.contentJobWishes.show()
                    binding.layoutJobWishesHeader.show()
                } else {
                    hide()
                }
            }
        }

        with(binding.wishes.textViewJobWishTransmittalLetter) {
            if (!transmittalLetter.isNullOrEmpty()) {
                text = transmittalLetter
                show()
                binding.wishes.contentJobWishes.show()
                binding.layoutJobWishesHeader.show()
            } else {
                hide()
            }
        }
    }

    private fun updateExperienceList(cv: DataFullCv?) {
        val experienceList = cv?.experienceList
        with(binding.experience.recyclerViewPastJobs) {
            if (!experienceList.isNullOrEmpty()) {
                // The list is mapped to ItemExperience rows; an empty or missing list hides the
                // list, its header and both separators.
                experienceAdapter.replaceWithDiffUtil(
                    experienceList.map {
                        ItemExperience(it)
                    },
                    true,
                )
                show()
                binding.layoutExperienceHeader.show()
                binding.experience.recyclerViewPastJobs.show()
                binding.separatorFive.show()
                binding.separatorSix.show()
            } else {
                hide()
                binding.layoutExperienceHeader.hide()
                binding.separatorFive.hide()
                binding.separatorSix.hide()
            }
        }
    }

    /**
     * Устанавливаем информацио о уровне образования кандидата
     */
    private fun updateEducation(cv: DataFullCv?) {
        val educationList = cv?.educationList
        with(binding.educations.recyclerViewEducations) {
            if (!educationList.isNullOrEmpty()) {
                // Each row gets the shared educationTypes list, which may still be empty if the
                // types have not arrived yet.
                educationAdapter.replaceWithDiffUtil(
                    educationList.map {
                        ItemEducation(it, educationTypes)
                    },
                    true,
                )
                show()
                binding.layoutEducationHeader.show()
                binding.separatorSeven.show()
                binding.separatorEight.show()
            } else {
                hide()
                binding.layoutEducationHeader.hide()
                binding.separatorSeven.hide()
                binding.separatorEight.hide()
            }
        }
    }

    /**
     * Устанавливаем информацию о навыках кандидата
     */
    private fun cvWorkSkillUpdate(cv: DataFullCv?) {
        val workSkills = cv?.workSkillList
        val hasSkills = !workSkills.isNullOrEmpty()
        with(binding.skills.recyclerViewSkills) {
            if (hasSkills) {
                // The cast assumes the layout gives this RecyclerView a
                // StaggeredGridLayoutManager; any other manager would throw ClassCastException
                // here.
                val currentCountColums = (layoutManager as StaggeredGridLayoutManager).spanCount
                // The manager is replaced only when the count crosses one: a single skill uses one
                // horizontal row, and more use two. Example: 3 skills with a current span count of
                // 1 get a new two-span manager; 3 skills with 2 spans keep the existing one.
                // workSkills is non-null here because hasSkills was computed from it.
                if (workSkills!!.size == 1 && currentCountColums > 1) {
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                } else if (workSkills.size > 1 && currentCountColums == 1) {
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                }
                cvSkillsAdapter.replaceWithDiffUtil(
                    workSkills.map {
                        ItemWorkSkill(it)
                    },
                    true,
                )
                binding.skills.skillsLayout.show()
            } else {
                binding.skills.skillsLayout.hide()
            }
        }

        // The skills header follows the same check as the list, so both are shown or hidden
        // together.
        with(binding.layoutSkillsHeader) {
            if (hasSkills) this.show() else this.hide()
        }
    }

    /**
     * Устанавливаем информацию о наличии водительского удостоверения
     */
    private fun driverLicenceUpdate(cv: DataFullCv?) {
        val driversCategories = cv?.drivingCategoryList
        // The whole driver block depends only on the category list; the car flag is shown only
        // when at least one category exists.
        if (!driversCategories.isNullOrEmpty()) {
            val categoryStringBuilder = StringBuilder()
            categoryStringBuilder.append("Категория ")
            // Categories are quoted and separated by commas: ["B", "C"] gives «B», «C» after the
            // "Категория " prefix. %1s sets a minimum width of one character, which leaves
            // non-empty values unchanged.
            driversCategories.forEachIndexed { index, category ->
                when (index) {
                    0 -> categoryStringBuilder.append(String.format("«%1s»", category))
                    else -> categoryStringBuilder.append(String.format(", «%1s»", category))
                }
            }
            binding.cvDriver.textViewVehicleCategory.text = categoryStringBuilder
            val hasCar = cv?.isAuto
            with(binding.cvDriver.textViewHasPrivateCar) {
                // Three states: true shows "has a car", null hides the line, and false shows "no
                // car".
                if (hasCar == true) {
                    text = "Есть автомобиль"
                    show()
                } else if (hasCar == null) {
                    hide()
                } else {
                    text = "Нет автомобиля"
                    show()
                }
            }
            binding.cvDriver.driverDataField.show()
            binding.layoutDriverLicenseHeader.show()
        } else {
            binding.cvDriver.driverDataField.hide()
            binding.layoutDriverLicenseHeader.hide()
        }
    }

    /**
     * Only toggles the section from the CV's own language list; the text inside comes from
     * onLanguagesLoaded on the separate languages stream.
     */
    private fun updateLanguages(cv: DataFullCv?) {
        val languageList = cv?.languageList
        if (!languageList.isNullOrEmpty()) {
            binding.layoutLanguagesHeader.show()
            binding.language.layoutLanguages.show()
        } else {
            binding.layoutLanguagesHeader.hide()
            binding.language.layoutLanguages.hide()
        }
    }

    private fun updateCertificateList(cv: DataFullCv?) {
        val certificateList = cv?.certificateList
        if (!certificateList.isNullOrEmpty()) {
            // Certificates and the portfolio below use the same pattern: map to items and show the
            // field with its header, or hide both when the list is empty or missing.
            cvCertificateAdapter.replaceWithDiffUtil(certificateList.map { ItemCertificate(it) }, true)
            binding.certificate.certificateField.show()
            binding.layoutCertificatesHeader.show()
        } else {
            binding.certificate.certificateField.hide()
            binding.layoutCertificatesHeader.hide()
        }
    }

    private fun updatePortfolioList(cv: DataFullCv?) {
        val portfolioList = cv?.portfolioList
        if (!portfolioList.isNullOrEmpty()) {
            cvPortfolioAdapter.replaceWithDiffUtil(portfolioList.map { ItemPortfolio(it) }, true)
            binding.portfolio.portfolioField.show()
            binding.layoutPortfolioHeader.show()
        } else {
            binding.portfolio.portfolioField.hide()
            binding.layoutPortfolioHeader.hide()
        }
    }

    /**
     * Если кандидат что-то ввел в поле "Обо мне", то выводим это на экран
     */
    private fun aboutMeUpdate(cv: DataFullCv?) {
        // A null CV or a null or empty text hides both the header and the field.
        if (!cv?.additionalInfo.isNullOrEmpty()) {
            binding.aboutMe.textViewAboutMe.text = cv?.additionalInfo
            binding.layoutAboutHeader.show()
            binding.aboutMe.aboutMeField.show()
        } else {
            binding.aboutMe.aboutMeField.hide()
            binding.layoutAboutHeader.hide()
        }
    }

    /**
     * Был загружен список стран
     */
    private fun setCountries(countries: List<DataDictionaryCountries>?) {
        with(binding.personal.textViewCountry) {
            // Only the first country in the list is shown; an empty or null list hides the view.
            if (!countries.isNullOrEmpty()) {
                text = countries.first().name
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Установить информацию о том в каком регионе проживает кандидат
     */
    private fun setCvRegion(region: DataDictionaryRegion?) =
        with(binding.personal.textViewLocation) {
            // Declared as an expression body, so it returns the result of with; callers ignore
            // that value.
            if (region != null) {
                text = region.name
                show()
            } else {
                hide()
            }
        }

    /**
     * Был загружен список специализаций кандидата
     */
    private fun onSpecializationsUpdated(data: List<ApiSpecializationDictionaryEntry>?) {
        if (!data.isNullOrEmpty()) {
            binding.wishes.textViewJobWishSpecializations.text =
                data.joinToString(separator = ", ", transform = { it.name })
            binding.wishes.textViewJobWishSpecializations.show()
        } else {
            binding.wishes.textViewJobWishSpecializations.hide()
        }
    }

    /**
     * Установить опыт работы кандидата
     */
    private fun onExperienceUpdated(experience: Pair<String, String>?) {
        // Only the second part of the pair is shown; the first part is not used here.
        val title = experience?.second
        if (!title.isNullOrEmpty()) {
            binding.wishes.textViewJobWishExperience.text = title
            binding.wishes.textViewJobWishExperience.show()
        } else {
            binding.wishes.textViewJobWishExperience.hide()
        }
    }

    /**
     * Установить названия регионов, в которых кандидат ищет работу
     */
    private fun onRegionsUpdated(regions: List<DataDictionaryRegion>?) {
        if (!regions.isNullOrEmpty()) {
            binding.wishes.textViewJobWishLocation.text =
                regions.joinToString(separator = ", ", transform = { it.name })
            binding.wishes.textViewJobWishLocation.show()
        } else {
            binding.wishes.textViewJobWishLocation.hide()
        }
    }

    /**
     * Установить список рабочих графиков кандидата
     */
    private fun onScheduleUpdated(schedule: List<ApiScheduleDictionaryEntry>?) {
        if (!schedule.isNullOrEmpty()) {
            binding.wishes.textViewJobWishSchedule.text =
                schedule.joinToString(separator = ", ", transform = { it.name })
            binding.wishes.textViewJobWishSchedule.show()
        } else {
            binding.wishes.textViewJobWishSchedule.hide()
        }
    }

    /**
     * The same total picks the plural form and fills its placeholder, so 3 gives the plural form
     * for 3 with "3" inserted.
     */
    private fun setMetroStationLabel(total: Int, context: Context): StringBuilder =
        StringBuilder().append(context.resources.getQuantityString(R.plurals.plurals_station, total, total).toString())

    /**
     * Установить список языков которыми владеет кандидат
     */
    private fun onLanguagesLoaded(languages: List<DataLanguage>?) {
        if (!languages.isNullOrEmpty()) {
            // The first language with isNative 1 is shown as the native language; if there is
            // none, that view is hidden.
            languages.firstOrNull { it.isNative == 1 }
                ?.let { nativeLanguage ->
                    binding.language.textViewNativeLanguage.text =
                        getString(R.string.native_language, nativeLanguage.name)
                    binding.language.textViewNativeLanguage.show()
                } ?: binding.language.textViewNativeLanguage.gone()

            val otherLanguages = StringBuilder()
            // Only isNative 0 is treated as another language, so values other than 0 and 1 appear
            // in neither view.
            languages.filter { it.isNative == 0 }
                .forEach { language ->
                    if (otherLanguages.isNotEmpty()) otherLanguages.append("\n")
                    // Each language becomes "name - level " on its own line, with empty parts
                    // skipped. Example: X with level Y and Z with no level give "X - Y \nZ "
                    // before the last space is removed.
                    language.name.takeIf(String::isNotEmpty)?.let { otherLanguages.append("$it ") }
                    language.level.takeIf(String::isNotEmpty)?.let { otherLanguages.append("- $it ") }
                }
            with(binding.language.textViewOtherLanguages) {
                if (otherLanguages.isNotEmpty()) {
                    // Removes only the final character, which is the trailing space of the last
                    // line; spaces at the end of earlier lines remain.
                    otherLanguages.deleteCharAt(otherLanguages.length - 1)
                    text = otherLanguages
                    show()
                } else {
                    text = otherLanguages
                    hide()
                }
            }
        } else {
            // Uses gone() rather than the hide() used by updateLanguages for the same views.
            binding.layoutLanguagesHeader.gone()
            binding.language.layoutLanguages.gone()
            binding.language.textViewOtherLanguages.gone()
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // While loading, the content and the respond button are hidden, so a response cannot be
        // sent before the CV is shown.
        if (isLoading) {
            binding.content.hide()
            binding.frameButtonCreateRespond.hide()
            binding.progress.show()
        } else {
            binding.content.show()
            binding.frameButtonCreateRespond.show()
            binding.progress.hide()
        }
    }

    private companion object {
        /**
         * Caps how many line colours the metro stack shows when there are several stations.
         */
        private const val MAX_METRO_STATIONS = 4
    }
}
