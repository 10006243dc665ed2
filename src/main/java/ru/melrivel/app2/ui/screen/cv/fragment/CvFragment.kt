/*
 * Shows one CV as a read-only summary with separate sections for personal data, job wishes,
 * experience, education, skills, driving licence, languages, certificates, portfolio and "about
 * me", and routes each section's edit or add control to its own edit screen. Data flows one way:
 * the view model publishes LiveData, the observers registered in onViewCreated call the section
 * renderers, and each renderer shows or hides its views depending on whether the data is present.
 * Shared mutable fields (publish state, avatar state and link, the publish-click flag) connect the
 * observers, the bottom-sheet menus and the click handlers. After a response to a vacancy, the
 * returnToVacancy observer decides where the navigation back stack ends up.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.databinding.BottomSheetDialogCvBinding
import ru.melrivel.app2.databinding.BottomSheetDialogImageChooserBinding
import ru.melrivel.app2.databinding.FragmentCvBinding
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.cv.item.ItemCertificate
import ru.melrivel.app2.ui.screen.cv.item.ItemEducation
import ru.melrivel.app2.ui.screen.cv.item.ItemExperience
import ru.melrivel.app2.ui.screen.cv.item.ItemPortfolio
import ru.melrivel.app2.ui.screen.cv.item.ItemWorkSkill

class CvFragment : BaseVMFragment<CvFragmentViewModel, FragmentCvBinding>() {

    /**
     * Navigation arguments are read once, on first use; when the fragment has no arguments, an
     * empty bundle is parsed instead.
     */
    private val args by lazy {
        CvFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    /**
     * Resolves the view model through Koin, passing the CV id, vacancy id, registration flag,
     * publish-and-response flag and search id from the arguments. NONE skips synchronisation, so
     * the first access, and each later one, has to come from the main thread, as the lifecycle
     * callbacks do.
     */
    private val viewModelDelegate by lazy(LazyThreadSafetyMode.NONE) {
        val vmData = CvViewModelData(
            args.cvId,
            args.vacancyId,
            args.isAfterRegistration,
            args.isPublishAndResponse,
            args.searchId
        )
        // The fragment: its activity hosts the photo picker and its child fragment manager asks for the permissions
        getViewModel<CvFragmentViewModelImpl> { parametersOf(vmData, this) }
    }

    /**
     * Avatar URL last emitted by linkAvatar; when it is non-empty, mainInfoUpdate loads it in
     * place of the photo inside the CV. It is cleared on an empty emission and when the avatar is
     * deleted.
     */
    var linkAvatarContainer = ""
    /**
     * Copied from the CV meta on each cvData emission; it picks the bottom-sheet menu variant and
     * the save/publish buttons.
     */
    private var isPublishedCv = false
    /**
     * Set by mainInfoUpdate; picks which options the image chooser sheet offers.
     */
    private var hasAvatar = false

    override val binding by viewBind(FragmentCvBinding::bind)

    override val viewModel get() = viewModelDelegate

    override val increaseScreenCountForRating: Boolean
        get() = false

    private val vacancyId: Int by lazy { args.vacancyId }
    private val isSendABAnalytics: Boolean by lazy { args.isSendAbAnalytics }
    private var regionId: Int? = null
    /**
     * The five list adapters start empty and are attached to their RecyclerViews in onViewCreated.
     * The render methods then feed them through replaceWithDiffUtil.
     */
    private val cvSkillsAdapter by lazy { BaseRecyclerAdapter(emptyList()) }
    private val cvCertificateAdapter by lazy { BaseRecyclerAdapter(emptyList()) }
    private val cvPortfolioAdapter by lazy { BaseRecyclerAdapter(emptyList()) }
    private val educationAdapter by lazy { BaseRecyclerAdapter(emptyList()) }
    private val experienceAdapter by lazy { BaseRecyclerAdapter(emptyList()) }
    /**
     * Kept as one list instance that is cleared and refilled on each emission, and handed to every
     * ItemEducation built in updateEducation.
     */
    private val educationTypes by lazy { mutableListOf<DataEducationType>() }
    /**
     * Only the image chooser uses this field; the options menu sheet builds its own local dialog
     * each time.
     */
    var dialog: BottomSheetDialog? = null
    private var lastTakenPhotoPath: String? = ""
    /**
     * Becomes true once the user publishes from the options sheet. From then on, each CV reload
     * re-checks readiness for publishing, and some edit screens are opened with the check-fields
     * flag. The bottom publish button does not set it.
     */
    private var isPublishedClick: Boolean = false

    override val layoutId: Int = R.layout.fragment_cv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the menu entry that opens
        // the CV actions sheet never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single BottomSheetDialog is created per view and reused by each opening of the image
        // chooser.
        context?.let {
            dialog = BottomSheetDialog(requireContext())
        }

        // Placeholder avatar and default circle colours are shown until the first CV arrives.
        // Email stays hidden until mainInfoUpdate decides.
        binding.personal.imageViewAvatar.setImageResource(R.drawable.ic_ava)
        binding.personal.circleStackViewAmountOfMetroStations.setColors(
            intArrayOf(
                Color.RED,
                Color.BLUE,
                Color.GREEN,
                Color.YELLOW
            )
        )
        binding.personal.textViewEmail.isVisible = false

        with(viewModel) {
            cvData.observe(viewLifecycleOwner) {
                // isPublishedCv must be assigned before onCvUpdated runs, because
                // updateSavePublishButtons at the end of that chain reads it. A missing meta
                // counts as unpublished.
                isPublishedCv = it.meta?.isPublished ?: false
                onCvUpdated(it)
                // After a publish attempt, each fresh CV resets the section error colours and
                // re-runs the readiness check. The check drives the four isShowPublishError*
                // observers below.
                if (isPublishedClick) {
                    viewModel.resetColorModule()
                    viewModel.checkReadyToErrForPublish(it)
                }
            }
            cvRegion.observe(viewLifecycleOwner) {
                setCvRegion(it)
            }
            languages.observe(viewLifecycleOwner) {
                onLanguagesLoaded(it)
            }
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                onLoadingChanged(isLoading)
            }
            listDataEducationType.observe(viewLifecycleOwner) { educations ->
                educationTypes.apply {
                    clear()
                    addAll(educations)
                }
            }
            linkResume.observe(viewLifecycleOwner) {
                // An empty or blank link shows an error message instead of opening a browser.
                goToWebBrowser(it)
            }
            // Method references route the dictionary lookups straight to their renderers. Each one
            // writes only its own text view.
            countriesDictionaryData.observe(viewLifecycleOwner, ::setCountries)
            regionsDictionaryData.observe(viewLifecycleOwner, ::onRegionsUpdated)
            specializationData.observe(viewLifecycleOwner, ::onSpecializationsUpdated)
            workiExpierenceData.observe(viewLifecycleOwner, ::onExperienceUpdated)
            workingSchedule.observe(viewLifecycleOwner, ::onScheduleUpdated)
            // A non-empty link is stored and loaded at once with a fresh timestamp signature, so
            // Glide does not serve the previous avatar from its cache. An empty or null link only
            // clears the stored value, so the next CV render falls back to the CV's own photo.
            linkAvatar.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    linkAvatarContainer = it
                    loadAvatar(linkAvatarContainer)
                } else {
                    linkAvatarContainer = ""
                }
            }

            // Each emission navigates to the login activity; the emitted value is passed along but
            // not used to choose a branch.
            unauthorized.observe(viewLifecycleOwner, { unauthorized(it) })
            // The four publish-error observers share one rule: true restyles the section header
            // with the red style, false restores the gray one.
            isShowPublishErrorPersonal.observe(viewLifecycleOwner) { isError ->
                binding.personalDataHeader.run {
                    if (isError) setTextAppearance(R.style.RedSectionHeader)
                    else setTextAppearance(R.style.GraySectionHeader)
                }
            }
            isShowPublishErrorWorkWishes.observe(viewLifecycleOwner) { isError ->
                binding.workWishesHeader.run {
                    if (isError) setTextAppearance(R.style.RedSectionHeader)
                    else setTextAppearance(R.style.GraySectionHeader)
                }
            }
            isShowPublishErrorWorkExperience.observe(viewLifecycleOwner) { isError ->
                binding.workExperienceHeader.run {
                    if (isError) setTextAppearance(R.style.RedSectionHeader)
                    else setTextAppearance(R.style.GraySectionHeader)
                }
            }
            isShowPublishErrorWorkEducation.observe(viewLifecycleOwner) { isError ->
                binding.workEducationHeader.run {
                    if (isError) setTextAppearance(R.style.RedSectionHeader)
                    else setTextAppearance(R.style.GraySectionHeader)
                }
            }
            returnToVacancy.observe(viewLifecycleOwner, {
                val navController = findNavController()

                // With vacancy data, the screen moves to the response motivator sheet, closing the
                // CV and respond screens as the other branch does (a CV screen that the card opened
                // itself, with no respond screen under it, closes alone). Otherwise a success
                // message is shown and the stack is popped back past vacancyRespondCvFragment,
                // which is removed as well.
                if (it != null) {
                    // getBackStackEntry throws when the destination is not on the back stack, so
                    // the success flag of runCatching tells whether a respond screen lies beneath
                    // this one.
                    val respond = runCatching { navController.getBackStackEntry(R.id.vacancyRespondCvFragment) }.isSuccess
                    navController.safeNavigate(
                            CvFragmentDirections.successResponseAction(
                                    it.vacancyId,
                                    it.regionId
                            ),
                            NavOptions.Builder().setPopUpTo(if (respond) R.id.vacancyRespondCvFragment else R.id.cvFragment, true).build()
                    )
                } else {
                    (requireActivity() as Activity).displaySuccess(getString(R.string.response_is_success))
                    // Popping inclusively removes the respond screen as well as every destination
                    // above it, this screen included.
                    navController.popBackStack(R.id.vacancyRespondCvFragment, true)
                }
            })
        }
        with(binding) {
            // Adapters are attached before initButtons and before any data can be rendered, so the
            // first replaceWithDiffUtil already reaches a bound RecyclerView.
            experience.recyclerViewPastJobs.adapter = experienceAdapter
            educations.recyclerViewEducations.adapter = educationAdapter
            skills.recyclerViewSkills.adapter = cvSkillsAdapter
            certificate.recyclerCertificate.adapter = cvCertificateAdapter
            portfolio.recyclerPortfolio.adapter = cvPortfolioAdapter

        }

        initButtons()
        // Logs the screen-open event each time the view is created, so returning from an edit
        // screen logs it again.
        analyticWrapper.logEventFirebaseYandex("open_resumeWindow")

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cv, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the R.id.menu item is handled here; the superclass still produces the return value
        // for every item, this one included.
        if (item.itemId == R.id.menu) {
            initBottomSheetDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun unauthorized(unauthorized: Boolean) {
        // Navigates by destination id to the login activity.
        findNavController().safeNavigate(R.id.loginActivity)
    }

    private fun goToWebBrowser(link: String?) {
        // Null, empty and whitespace-only links all lead to the error message; any other value is
        // parsed as a Uri and handed to whichever app handles ACTION_VIEW.
        if (link.isNullOrBlank()) {
            activity?.displayError(getString(R.string.cant_open_resume))
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        }
    }

    private fun initBottomSheetDialog() {
        // A fresh binding and a fresh dialog are built on every menu tap, so no listeners or
        // visibility changes carry over from an earlier opening. The local dialog shadows the
        // dialog field.
        val bindingBottomDialog = BottomSheetDialogCvBinding.inflate(
            layoutInflater,
            null,
            false
        )
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(bindingBottomDialog.root)
            show()
        }
        // A published CV offers unpublishing and hides publishing, while updateResumeParent keeps
        // its layout-defined visibility. An unpublished CV hides update and unpublish and offers
        // only publish.
        if (isPublishedCv) {
            with(bindingBottomDialog) {
                unpublishedParent.show()
                publishedParent.hide()
            }
        } else {
            with(bindingBottomDialog) {
                updateResumeParent.hide()
                unpublishedParent.hide()
                publishedParent.show()
                publishedParent.setOnClickListener {
                    // Setting the flag before publishResume makes sure the CV reload that follows
                    // is checked for publishing errors in the cvData observer.
                    isPublishedClick = true
                    // analytics
                    analyticWrapper
                        .logEvent(TAG, "publish_resumeWindow")
                    viewModel.publishResume()
                    dialog.cancel()
                }
            }
        }

        with(bindingBottomDialog) {
            // Updating a published CV goes through the same publishResume call as the first
            // publish, but leaves isPublishedClick unchanged.
            updateResumeParent.setOnClickListener {
                viewModel.publishResume()
                dialog.cancel()
            }

            // These listeners are attached in both states; whether the user can reach them depends
            // on the visibility set above. Each closes the sheet after starting its action.
            accessSettingsParent.setOnClickListener {
                findNavController().safeNavigate(CvFragmentDirections.actionCvFragmentToCvEditVisibilityFragment())
                dialog.cancel()
            }

            unpublishedParent.setOnClickListener {
                viewModel.unPublishResume()
                dialog.cancel()
            }

            openResumeOnSiteParent.setOnClickListener {
                // The link comes back through linkResume, which opens the browser or shows the
                // error.
                viewModel.getLinkOnResume()
                dialog.cancel()
            }

            deleteResumeParent.setOnClickListener {
                viewModel.deleteResume()
                dialog.cancel()
            }
        }
    }

    private fun initChoseImageButtonSheetDialog() {
        // The content is replaced on the shared dialog each time, so listeners from an earlier
        // opening belong to a binding that is no longer shown.
        val bindingBottomDialog = BottomSheetDialogImageChooserBinding.inflate(
                layoutInflater,
                null,
                false
        )
        dialog?.apply {
            setContentView(bindingBottomDialog.root)
            show()
        }
        // With an avatar, the sheet first offers replace or delete. Without one, it goes straight
        // to gallery or camera.
        if (hasAvatar) {
            with(bindingBottomDialog) {
                chooserGallery.hide()
                chooserCamera.hide()
                downloadPhoto.show()
                deleteAvatar.show()
            }
        } else {
            with(bindingBottomDialog) {
                chooserGallery.show()
                chooserCamera.show()
                downloadPhoto.hide()
                deleteAvatar.hide()
            }

        }
        with(bindingBottomDialog) {
            // "Download" does not upload anything itself; it swaps the sheet to the gallery and
            // camera options within the same dialog.
            downloadPhoto.setOnClickListener {
                chooserGallery.show()
                chooserCamera.show()
                downloadPhoto.hide()
                deleteAvatar.hide()
            }

            deleteAvatar.setOnClickListener {
                // The uploaded link is dropped too, so the reloaded CV without a photo shows none.
                linkAvatarContainer = ""
                viewModel.deleteAvatar()
                dialog?.cancel()
            }

            chooserCamera.setOnClickListener {
                // The sheet is dismissed before the view model starts the picker, whose host is
                // the activity passed in through the view model parameters.
                dialog?.dismiss()
                viewModel.onTakeCameraPhotoClick()
            }

            chooserGallery.setOnClickListener {
                dialog?.dismiss()
                viewModel.onTakeGalleryPhotoClick()
            }
        }
    }

    private fun initButtons() {

        // These listeners are placeholders until the first CV: onCvUpdated registers new ones on
        // the same edit buttons, and those replace the listeners set here on every emission.
        binding.imageButtonEditPersonalData.setOnClickListener {
            sendAbAnalyticsClickForm()
            // Personal data and job wishes take the vacancy id first and the analytics flag
            // second; skills, driver licence, languages and about me take them in the reverse
            // order.
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditPersonalDataFragment(
                    vacancyId,
                    isSendABAnalytics
                )
            )
        }

        binding.imageButtonEditJobWishes.setOnClickListener {
            sendAbAnalyticsClickForm()

            // The extra true argument goes to the job wishes screen only after a publish attempt;
            // the generated action supplies its default otherwise.
            if (isPublishedClick) {
                findNavController().safeNavigate(
                    CvFragmentDirections.actionCvFragmentToCvEditJobWishesFragment(
                        vacancyId,
                        isSendABAnalytics,
                        true
                    )
                )
            } else {
                findNavController().safeNavigate(
                    CvFragmentDirections.actionCvFragmentToCvEditJobWishesFragment(
                        vacancyId,
                        isSendABAnalytics
                    )
                )
            }

        }

        binding.imageButtonEditSkills.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditSkillsFragment(
                    isSendABAnalytics,
                    vacancyId
                )
            )
        }

        binding.imageButtonEditDriverLicense.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditDriverLicenseFragment(
                    isSendABAnalytics,
                    vacancyId
                )
            )
        }

        binding.imageButtonEditLanguages.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditLanguagesFragment(
                    isSendABAnalytics,
                    vacancyId
                )
            )
        }

        binding.imageButtonEditAboutMe.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditAboutMeFragment(
                    isSendABAnalytics,
                    vacancyId
                )
            )
        }

        binding.buttonAddJobWishes.setOnClickListener {
            sendAbAnalyticsClickForm()
            if (isPublishedClick) {
                findNavController().safeNavigate(
                    CvFragmentDirections.actionCvFragmentToCvEditJobWishesFragment(
                        vacancyId,
                        isSendABAnalytics,
                        true
                    )
                )
            } else {
                findNavController().safeNavigate(
                    CvFragmentDirections.actionCvFragmentToCvEditJobWishesFragment(
                        vacancyId,
                        isSendABAnalytics
                    )
                )
            }
        }

        binding.buttonAddSkills.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditSkillsFragment(
                    isSendABAnalytics,
                    vacancyId
                )
            )
        }

        binding.buttonAddDriverLicense.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditDriverLicenseFragment(
                    isSendABAnalytics, vacancyId
                )
            )
        }

        binding.buttonAddAboutMe.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditAboutMeFragment(
                    isSendABAnalytics,
                    vacancyId
                )
            )
        }

        binding.buttonAddCertificates.setOnClickListener {
            sendAbAnalyticsClickForm()
            // -1 is passed as the item id, a value outside any position that
            // onCvCertificateItemClick can pass; the add buttons for education, portfolio and
            // experience follow the same pattern.
            val bundleFromCertificate = bundleOf(
                BUNDLE_ID to -1,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )
            findNavController().safeNavigate(
                R.id.action_cvFragment_to_cvEditCertificatesFragment,
                bundleFromCertificate
            )
        }

        binding.buttonAddEducation.setOnClickListener {
            sendAbAnalyticsClickForm()
            val bundleFromEducation = bundleOf(
                EDUCATION_ID to -1,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )

            // Only the education and experience add buttons carry the check-fields flag after a
            // publish attempt; certificates and portfolio never do.
            if (isPublishedClick) {
                bundleFromEducation.putBoolean(IS_CHECK_FIELDS_ARG_KEY, true)
            }

            findNavController().safeNavigate(
                R.id.action_cvFragment_to_cvEditEducationFragment,
                bundleFromEducation
            )
        }

        binding.buttonAddPortfolio.setOnClickListener {
            sendAbAnalyticsClickForm()
            val bundleFromPortfolio = bundleOf(
                PORTFOLIO_ID to -1,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )
            findNavController().safeNavigate(
                R.id.action_cvFragment_to_cvEditPortfolioFragment,
                bundleFromPortfolio
            )
        }

        binding.buttonAddPastJob.setOnClickListener {
            sendAbAnalyticsClickForm()
            val bundleFromWorkExperience = bundleOf(
                EXPERIENCE_ID to -1,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )

            if (isPublishedClick) {
                bundleFromWorkExperience.putBoolean(IS_CHECK_FIELDS_ARG_KEY, true)
            }

            findNavController().safeNavigate(
                R.id.action_cvFragment_to_cvEditExperienceFragment,
                bundleFromWorkExperience
            )
        }

        binding.buttonAddLanguages.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditLanguagesFragment(
                    isSendABAnalytics, vacancyId
                )
            )
        }

        // Tapping the avatar and tapping the add-avatar icon open the same chooser sheet.
        binding.personal.imageViewAvatar.setOnClickListener {
            sendAbAnalyticsClickForm()
            initChoseImageButtonSheetDialog()
        }

        binding.personal.imageViewAddAvatar.setOnClickListener {
            sendAbAnalyticsClickForm()
            initChoseImageButtonSheetDialog()
        }
        // The bottom buttons call the view model directly; publishing from here does not set
        // isPublishedClick, so readiness errors are not re-checked afterwards.
        binding.buttonSave.setOnClickListener {
            viewModel.saveResume()
        }
        binding.buttonPublish.setOnClickListener {
            viewModel.publishResume()
        }
    }

    private fun onCvUpdated(dataFullCv: DataFullCv?) {
        // The personal data frame gets a listener only here, so taps before the first CV arrives
        // do nothing. After a publish attempt it opens the edit screen with the check flag.
        binding.personal.personalDataFrame.setOnClickListener {
            sendAbAnalyticsClickForm()

            if (isPublishedClick) {
                findNavController().safeNavigate(
                    CvFragmentDirections.actionCvFragmentToCvEditPersonalDataFragment(
                        vacancyId, isSendABAnalytics, true
                    )
                )
            } else {
                findNavController().safeNavigate(
                    CvFragmentDirections.actionCvFragmentToCvEditPersonalDataFragment(
                        vacancyId, isSendABAnalytics
                    )
                )
            }

        }

        binding.imageButtonEditPersonalData.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditPersonalDataFragment(
                    vacancyId, isSendABAnalytics
                )
            )
        }

        // This replacement listener always uses the two-argument action, so after the first CV the
        // job wishes edit button no longer passes the flag that initButtons added after a publish
        // attempt.
        binding.imageButtonEditJobWishes.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditJobWishesFragment(
                    vacancyId, isSendABAnalytics
                )
            )
        }

        binding.imageButtonEditSkills.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditSkillsFragment(
                    isSendABAnalytics, vacancyId
                )
            )
        }

        binding.imageButtonEditDriverLicense.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditDriverLicenseFragment(
                    isSendABAnalytics, vacancyId
                )
            )
        }

        binding.imageButtonEditLanguages.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditLanguagesFragment(
                    isSendABAnalytics, vacancyId
                )
            )
        }

        binding.imageButtonEditAboutMe.setOnClickListener {
            sendAbAnalyticsClickForm()
            findNavController().safeNavigate(
                CvFragmentDirections.actionCvFragmentToCvEditAboutMeFragment(
                    isSendABAnalytics, vacancyId
                )
            )
        }

        // Every section is redrawn from the same CV object on each emission;
        // updateSavePublishButtons runs last and reads isPublishedCv, which the observer set just
        // before this call.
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
        updateSavePublishButtons()
    }

    private fun mainInfoUpdate(dataFullCv: DataFullCv?) {
        // The modification time becomes the Glide signature, so the avatar is fetched again only
        // when the CV changes. Without it, the current time forces a fresh load on every render.
        val dateModify =
            dataFullCv?.meta?.lastModifiedTime
                ?: System.currentTimeMillis().toString()

        val photo = dataFullCv?.photo
        // A link from a recent upload takes precedence over the photo stored in the CV. Example:
        // photo set and link empty loads the photo; photo null and link set loads the link; both
        // empty restores the placeholder and shows the add icon.
        if (photo.isNullOrEmpty().not() && context != null) {
            hasAvatar = true
            binding.personal.imageViewAddAvatar.hide()
            if (linkAvatarContainer.isEmpty()) {
                loadAvatar(photo, dateModify)
            } else {
                loadAvatar(linkAvatarContainer, dateModify)
            }
        } else {
            if (linkAvatarContainer.isNotEmpty()) {
                hasAvatar = true
                loadAvatar(linkAvatarContainer, dateModify)
            } else {
                hasAvatar = false
                binding.personal.imageViewAvatar.setImageResource(R.drawable.ic_ava)
                binding.personal.imageViewAddAvatar.show()
            }
        }

        // Builds the name as surname, name, second name in that order, skipping nulls, with one
        // space before a part only when something is already written. Example: surname "", name
        // "B", secondName "C" gives "B C", because the empty surname leaves the builder empty.
        // When nothing is written, the view is hidden.
        val fullNameBuilder = StringBuilder(String())
        dataFullCv?.surname?.let { fullNameBuilder.append(it) }
        dataFullCv?.name?.let {
            if (fullNameBuilder.any()) fullNameBuilder.append(" ")
            fullNameBuilder.append(it)
        }
        dataFullCv?.secondName?.let {
            if (fullNameBuilder.any()) fullNameBuilder.append(" ")
            fullNameBuilder.append(it)
        }

        with(binding.personal.textViewFullName) {
            if (fullNameBuilder.any()) {
                text = fullNameBuilder.toString()
                show()
            } else {
                hide()
            }
        }

        val birthDate = dataFullCv?.birthDate
        with(binding.personal.textViewBirthDate) {
            if (birthDate == null) {
                hide()
            } else {
                // The date is formatted with the day, full month name and year pattern in the
                // Russian locale.
                text = DateFormatter.formatJavaDate(
                    birthDate,
                    BIRTH_DAY_FORMAT,
                    Locale("ru", "RU")
                )
                show()
            }
        }

        val isMale = dataFullCv?.isMale
        with(binding.personal.textViewGender) {
            // Only 1 selects the male icon and text; any other non-null value shows the female
            // variant.
            when (isMale) {
                null -> hide()
                1 -> {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_male, 0, 0, 0)
                    text = "Мужской"
                    show()
                }
                else -> {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female, 0, 0, 0)
                    text = "Женский"
                    show()
                }
            }
        }

        val isMarried = dataFullCv?.isMarried
        with(binding.personal.textViewMarriageStatus) {
            // The marital text depends on both flags, because its wording differs by gender. If
            // either flag is null, the line is hidden instead of guessed.
            if (isMarried == null || isMale == null) {
                hide()
            } else {
                text = if (isMarried == 1) {
                    if (isMale == 1) {
                        "Женат"
                    } else {
                        "Замужем"
                    }
                } else {
                    if (isMale == 1) {
                        "Не женат"
                    } else {
                        "Не замужем"
                    }
                }
                show()
            }
        }

        val isChildren = dataFullCv?.isChildren
        with(binding.personal.textViewHaveChildren) {
            // Like gender, only 1 counts as yes; any other non-null value gives the other label.
            when (isChildren) {
                null -> {
                    hide()
                }
                1 -> {
                    text = "Есть дети"
                    show()
                }
                else -> {
                    text = "Нет детей"
                    show()
                }
            }
        }

        val metroStations = dataFullCv?.metroList
        when {
            // One station shows its own name and line colour; if that name is null, both metro
            // views are hidden instead. Color.parseColor throws on a cssColor it cannot parse.
            metroStations != null && metroStations.size == 1 -> {
                metroStations
                    .first()
                    .name
                    ?.let { metroName ->
                        with(binding.personal.textViewAmountOfMetroStations) {
                            text = metroName
                            show()
                        }
                        with(binding.personal.circleStackViewAmountOfMetroStations) {
                            metroStations
                                .take(1)
                                .map { Color.parseColor(it.metroBranch.cssColor) }
                                .also { setColors(it.toIntArray()) }
                            show()
                        }
                    }
                    ?: run {
                        binding.personal.textViewAmountOfMetroStations.hide()
                        binding.personal.circleStackViewAmountOfMetroStations.hide()
                    }
            }
            // Several stations show a count label and up to METRO_STATIONS_COUNT line colours.
            // Example: 6 stations gives the plural label for 6 and the colours of the first 4.
            metroStations != null && metroStations.size > 1 -> {
                with(binding.personal.textViewAmountOfMetroStations) {
                    text = setMetroStationLabel(metroStations.size).toString()
                    show()
                }
                with(binding.personal.circleStackViewAmountOfMetroStations) {
                    metroStations
                        .take(METRO_STATIONS_COUNT)
                        .map { Color.parseColor(it.metroBranch.cssColor) }
                        .also { setColors(it.toIntArray()) }
                    show()
                }
            }
            else -> {
                binding.personal.textViewAmountOfMetroStations.hide()
                binding.personal.circleStackViewAmountOfMetroStations.hide()
                binding.personal.barrierMetro.hide()
            }
        }
        val email = dataFullCv?.email
        with(binding.personal.textViewEmail) {
            // Only null hides the email; an empty string is shown as empty text.
            if (email == null) {
                hide()
            } else {
                text = email
                show()
            }
        }
        dataFullCv?.phone?.let {
            with(binding.personal.phoneTxt) {
                text = it
                show()
            }
        } ?: run {
            binding.personal.phoneTxt.hide()
        }

    }

    private fun loadAvatar(link: String?, updatedAt: String = System.currentTimeMillis().toString()) {
        // Skips loading while the fragment has no context. A failed load shows the placeholder,
        // and the circle crop applies to every loaded image.
        context?.let {
            Glide.with(it)
                .load(link)
                .error(R.drawable.ic_ava)
                .apply(RequestOptions.circleCropTransform())
                .signature(ObjectKey(updatedAt))
                .into(binding.personal.imageViewAvatar)
        }
    }

    private fun jobWishesUpdate(dataFullCv: DataFullCv?) {
        val position = dataFullCv?.customPosition
        val isReadyToBusinessTrips = dataFullCv?.isBusinessTrip
        val coveringLetter = dataFullCv?.coveringLetter

        with(binding.wishes) {
            // Only a null position counts as "no job wishes": the add button replaces the edit
            // button. An empty position still shows the section but leaves the old position text
            // in place.
            when (position) {
                null -> {
                    contentJobWishes.hide()
                    binding.imageButtonEditJobWishes.hide()
                    binding.buttonAddJobWishes.show()
                }
                else -> {
                    contentJobWishes.show()
                    binding.imageButtonEditJobWishes.show()
                    binding.buttonAddJobWishes.hide()
                }
            }

            if (!position.isNullOrEmpty()) {
                textViewJobWishPosition.text = position
            }

            // A null flag leaves the trips line as it was; 1 shows it and any other value hides
            // it.
            if (isReadyToBusinessTrips != null) {
                when (isReadyToBusinessTrips) {
                    1 -> {
                        textViewJobWishTrips.text = "Готов к командировкам"
                        textViewJobWishTrips.show()
                    }
                    else -> {
                        textViewJobWishTrips.hide()
                    }
                }
            }

            if (!coveringLetter.isNullOrEmpty()) {
                textViewJobWishTransmittalLetter.text = coveringLetter
                textViewJobWishTransmittalLetter.show()
            } else {
                textViewJobWishTransmittalLetter.hide()
            }
        }
    }

    private fun updateExperienceList(cv: DataFullCv?) {
        val experienceList = cv?.experienceList
        with(binding.experience.recyclerViewPastJobs) {
            // The !! below holds because the list was just checked to be non-null and non-empty.
            // Each item receives a click callback that opens the edit screen for its position.
            if (experienceList.isNullOrEmpty().not()) {
                experienceAdapter.replaceWithDiffUtil(
                    items = experienceList!!.map { experience ->
                        ItemExperience(
                            experience,
                            ::onCvExperienceItemClick
                        )
                    }
                )
                show()
            } else {
                hide()
            }
        }
    }

    private fun updateEducation(cv: DataFullCv?) {
        val educationList = cv?.educationList
        with(binding.educations.recyclerViewEducations) {
            if (educationList.isNullOrEmpty().not()) {
                educationAdapter.replaceWithDiffUtil(
                    items = educationList!!.map { education ->
                        ItemEducation(
                            education,
                            educationTypes,
                            ::onCvEducationItemClick
                        )
                    }
                )
                show()
            } else {
                hide()
            }
        }
    }

    private fun cvWorkSkillUpdate(cv: DataFullCv?) {
        val skillsList = cv?.workSkillList
        val isSkillsListFull = skillsList.isNullOrEmpty().not()
        val recyclerViewSkills = binding.skills.recyclerViewSkills

        if (isSkillsListFull) {
            // The cast assumes the layout XML sets a StaggeredGridLayoutManager on this
            // RecyclerView; any other manager would throw here.
            val layoutManagerRV = recyclerViewSkills.layoutManager as StaggeredGridLayoutManager
            val currentSpanCount = layoutManagerRV.spanCount
            // One skill uses a single horizontal row and more than one uses two. The manager is
            // replaced only when the count crosses that boundary. Example: 3 skills with span 1
            // gets a new two-row manager, and 4 skills with span 2 keeps the current one.
            if (skillsList!!.size == 1 && currentSpanCount > 1) {
                recyclerViewSkills.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            } else if (skillsList.size > 1 && currentSpanCount == 1) {
                recyclerViewSkills.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            }

            cvSkillsAdapter.replaceWithDiffUtil(
                items = skillsList.map { skill ->
                    ItemWorkSkill(
                        skill
                    )
                }
            )
            binding.skills.skillsLayout.show()
        } else {
            binding.skills.skillsLayout.hide()
        }

        // The add button and the section header are toggled by the same non-empty check, so they
        // are never visible together.
        if (isSkillsListFull) {
            binding.buttonAddSkills.hide()
        } else {
            binding.buttonAddSkills.show()
        }

        if (isSkillsListFull) {
            binding.layoutSkillsHeader.show()
        } else {
            binding.layoutSkillsHeader.hide()
        }
    }

    private fun driverLicenceUpdate(cv: DataFullCv?) {
        val drivingCategoryList = cv?.drivingCategoryList
        if (drivingCategoryList.isNullOrEmpty().not()) {
            with(binding.cvDriver) {
                // Builds the prefix followed by each category in guillemets, comma-separated.
                // Example: categories B and C give prefix, «B», «C». The %1s width of one leaves
                // any non-empty value unchanged.
                val listTest = StringBuilder()
                listTest.append("Категория ")
                drivingCategoryList?.forEachIndexed { index, driverCategory ->
                    if (index == 0) listTest.append(String.format("«%1s»", driverCategory))
                    else listTest.append(String.format(", «%1s»", driverCategory))
                }
                textViewVehicleCategory.text = listTest

                // isAuto has three states: true and false each show their own label, and null
                // hides the line.
                when (cv?.isAuto) {
                    true -> {
                        textViewHasPrivateCar.text = "Есть автомобиль"
                        textViewHasPrivateCar.show()
                    }
                    false -> {
                        textViewHasPrivateCar.text = "Нет автомобиля"
                        textViewHasPrivateCar.show()
                    }
                    null -> {
                        textViewHasPrivateCar.hide()
                    }
                }
                driverDataField.show()
            }
            binding.buttonAddDriverLicense.hide()
            binding.layoutDriverLicenseHeader.show()
        } else {
            binding.cvDriver.driverDataField.hide()
            binding.buttonAddDriverLicense.show()
            binding.layoutDriverLicenseHeader.hide()
        }
    }

    private fun updateLanguages(cv: DataFullCv?) {
        val language = cv?.languageList
        // Only visibility is set here; the texts come from onLanguagesLoaded, which writes the
        // same header and layout, so whichever runs last decides what is shown.
        if (language.isNullOrEmpty().not()) {
            binding.layoutLanguagesHeader.show()
            binding.language.layoutLanguages.show()
            binding.buttonAddLanguages.hide()
        } else {
            binding.layoutLanguagesHeader.hide()
            binding.language.layoutLanguages.hide()
            binding.buttonAddLanguages.show()
        }
    }

    private fun updateCertificateList(cv: DataFullCv?) {
        val certificateList = cv?.certificateList
        with(binding.certificate.certificateField) {
            // Header and field are shown or hidden together, and the add control is not touched
            // here.
            if (certificateList.isNullOrEmpty().not()) {
                cvCertificateAdapter.replaceWithDiffUtil(
                    items = certificateList!!.map { certificate ->
                        ItemCertificate(
                            certificate,
                            ::onCvCertificateItemClick
                        )
                    }
                )
                show()
                binding.layoutCertificatesHeader.show()
            } else {
                hide()
                binding.layoutCertificatesHeader.hide()
            }
        }
    }

    private fun updatePortfolioList(cv: DataFullCv?) {
        val portfolioList = cv?.portfolioList
        with(binding.portfolio.portfolioField) {
            if (portfolioList.isNullOrEmpty().not()) {
                cvPortfolioAdapter.replaceWithDiffUtil(
                    items = portfolioList!!.map { portfolio ->
                        ItemPortfolio(
                            portfolio,
                            ::onCvPortfolioItemClick
                        )
                    }
                )
                show()
                binding.layoutPortfolioHeader.show()
            } else {
                hide()
                binding.layoutPortfolioHeader.hide()
            }
        }
    }

    private fun aboutMeUpdate(cv: DataFullCv?) {
        val aboutMeText = cv?.additionalInfo
        if (aboutMeText.isNullOrEmpty().not()) {
            binding.aboutMe.textViewAboutMe.text = aboutMeText
            binding.layoutAboutHeader.show()
            binding.aboutMe.aboutMeField.show()
            binding.buttonAddAboutMe.hide()
        } else {
            binding.aboutMe.aboutMeField.hide()
            binding.buttonAddAboutMe.show()
            binding.layoutAboutHeader.hide()
        }
    }

    private fun updateSavePublishButtons() {
        // Published CVs offer only save. Unpublished ones opened for publish-and-response offer
        // only publish, with that label. Otherwise both buttons show, and the publish text stays
        // whatever it was before.
        if (isPublishedCv) {
            binding.buttonPublish.hide()
            binding.buttonSave.show()
        } else {
            if (viewModel.isPublishAndResponse) {
                with(binding.buttonPublish) {
                    text = getString(R.string.cv_publish_and_response)
                    show()
                }
                binding.buttonSave.hide()
            } else {
                binding.buttonPublish.show()
                binding.buttonSave.show()
            }
        }
    }

    private fun setCountries(countries: List<DataDictionaryCountry>) {
        val tvContries = binding.personal.textViewCountry
        when {
            // Only the first country is displayed; any further entries are ignored.
            countries.isNullOrEmpty().not() -> {
                tvContries.text = countries.first().name
                tvContries.show()
            }
            else -> {
                tvContries.hide()
            }
        }

    }

    private fun setCvRegion(region: DataDictionaryRegion?) {
        val tvRegion = binding.personal.textViewLocation
        if (region != null) {
            tvRegion.text = region.name
            tvRegion.show()
        } else {
            tvRegion.hide()
        }
    }

    private fun onSpecializationsUpdated(data: List<ApiSpecializationDictionaryEntry>?) {
        if (data.isNullOrEmpty().not()) {
            // The !! is covered by the non-empty check; dictionary names are joined with a comma
            // and a space. Regions and schedules below follow the same pattern.
            binding.wishes.textViewJobWishSpecializations
                .text = data!!.joinToString(", ") { it.name }
            binding.wishes.textViewJobWishSpecializations
                .show()
        } else {
            binding.wishes.textViewJobWishSpecializations
                .hide()
        }
    }

    private fun onExperienceUpdated(experience: Pair<String, String>?) {

        // Only the second value of the pair is displayed; a null pair, a null second value or an
        // empty one hides the line.
        if (experience?.second?.isNotEmpty() == true) {
            binding.wishes.textViewJobWishExperience
                .text = experience.second
            binding.wishes.textViewJobWishExperience.show()
        } else {
            binding.wishes.textViewJobWishExperience.hide()
        }
    }

    private fun onRegionsUpdated(regions: List<DataDictionaryRegion>?) {
        if (regions.isNullOrEmpty().not()) {
            binding.wishes.textViewJobWishLocation
                .text = regions!!.joinToString(", ") { it.name }
            binding.wishes.textViewJobWishLocation
                .show()
        } else {
            binding.wishes.textViewJobWishLocation
                .hide()
        }
    }

    private fun onScheduleUpdated(schedule: List<ApiScheduleDictionaryEntry>?) {
        if (schedule.isNullOrEmpty().not()) {
            binding.wishes.textViewJobWishSchedule
                .text = schedule!!.joinToString(", ") { it.name }
            binding.wishes.textViewJobWishSchedule
                .show()
        } else {
            binding.wishes.textViewJobWishSchedule
                .hide()
        }
    }

    private fun setMetroStationLabel(total: Int): StringBuilder {
        // The count serves both as the plural quantity and as the format argument. Example: total
        // 3 selects the plural form for 3 and inserts 3 into it.
        val pluralsStation = resources.getQuantityString(R.plurals.plurals_station, total, total)
        val stationLabel = StringBuilder()
        stationLabel.apply {
            append(pluralsStation.toString())
        }
        return stationLabel
    }

    private fun onLanguagesLoaded(languages: List<DataLanguage>?) {
        if (languages.isNullOrEmpty().not()) {
            // The first language with isNative equal to 1 becomes the native line. Languages with
            // any value other than 0 or 1 appear in neither line.
            val nativeLanguage = languages?.firstOrNull { it.isNative == 1 }
            if (nativeLanguage != null) {
                with(binding.language.textViewNativeLanguage) {
                    text = getString(R.string.native_language, nativeLanguage.name)
                    show()
                }
            } else {
                binding.language.textViewNativeLanguage.gone()
            }

            // Each other language adds "name " and "- level " when those are non-empty, with lines
            // separated by newlines. Example: English at B2 and German without a level give
            // "English - B2 \nGerman ", and the last character is trimmed below.
            val otherLanguageBuilder = StringBuilder(String())
            languages?.filter { it.isNative == 0 }?.forEach { language ->
                if (otherLanguageBuilder.any()) otherLanguageBuilder.append("\n")
                language.name.let { name -> if (name.isNotEmpty()) otherLanguageBuilder.append("$name ") }
                language.level.let { level ->
                    if (level.isNotEmpty())
                        otherLanguageBuilder.append("- $level ")
                }
            }

            with(binding.language.textViewOtherLanguages) {
                if (otherLanguageBuilder.any()) {
                    // Removes only the final character, the trailing space after the last entry;
                    // spaces before each newline stay.
                    otherLanguageBuilder.deleteCharAt(otherLanguageBuilder.length - 1)
                    text = otherLanguageBuilder
                    show()
                } else {
                    text = otherLanguageBuilder
                    hide()
                }
            }
        } else {
            with(binding) {
                layoutLanguagesHeader.gone()
                language.layoutLanguages.gone()
                language.textViewOtherLanguages.gone()
                buttonAddLanguages.show()
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // While loading, the content and the save/publish frame are hidden behind the progress
        // view. When loading ends, the frame is shown again, including any button hidden by
        // updateSavePublishButtons.
        when {
            isLoading -> {
                binding.content.hide()
                binding.frameSavePublishButtons.hide()
                binding.progress.show()
            }
            else -> {
                binding.content.show()
                binding.frameSavePublishButtons.show()
                binding.progress.hide()
            }
        }
    }


    /**
     * The adapter position is passed as the item id, so the edit screen opens the existing entry
     * instead of the -1 "new entry" case that the add buttons use.
     */
    private fun onCvExperienceItemClick(pos: Int) {
        val bundleFromWorkExperience =
            bundleOf(
                EXPERIENCE_ID to pos,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )
        findNavController().safeNavigate(
            R.id.action_cvFragment_to_cvEditExperienceFragment,
            bundleFromWorkExperience
        )
    }

    private fun onCvEducationItemClick(pos: Int) {
        val bundleFromEducation =
            bundleOf(
                EDUCATION_ID to pos,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )
        findNavController().safeNavigate(
            R.id.action_cvFragment_to_cvEditEducationFragment,
            bundleFromEducation
        )
    }

    private fun onCvPortfolioItemClick(pos: Int) {
        val bundleFromPortfolio =
            bundleOf(
                PORTFOLIO_ID to pos,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )
        findNavController().safeNavigate(
            R.id.action_cvFragment_to_cvEditPortfolioFragment,
            bundleFromPortfolio
        )
    }

    /**
     * Certificates use the plain "id" key rather than a section-specific key like the other item
     * types.
     */
    private fun onCvCertificateItemClick(pos: Int) {
        val bundleFromCertificate =
            bundleOf(
                BUNDLE_ID to pos,
                VACANCY_ID_ARG_KEY to vacancyId,
                IS_SEND_AB_ANALYTICS_KEY to isSendABAnalytics
            )
        findNavController().safeNavigate(
            R.id.action_cvFragment_to_cvEditCertificatesFragment,
            bundleFromCertificate
        )
    }

    private fun sendAbAnalyticsClickForm() {
        // Every form click is forwarded to the view model, which decides what to report.
        viewModel.onClickForm()
    }

    companion object {
        /**
         * These three keys are public so the edit screens can read the same bundle entries; the
         * remaining keys are only used inside this fragment.
         */
        const val IS_SEND_AB_ANALYTICS_KEY = "is_send_ab_analytics"
        const val VACANCY_ID_ARG_KEY = "vacancy_id"
        const val IS_CHECK_FIELDS_ARG_KEY = "is_check_fields"

        private const val EDUCATION_ID = "idEducation"
        private const val EXPERIENCE_ID = "idExperience"
        private const val PORTFOLIO_ID = "idPortfolio"
        private const val BUNDLE_ID = "id"
        private const val BIRTH_DAY_FORMAT = "dd MMMM yyyy"
        private const val METRO_STATIONS_COUNT = 4

        private const val TAG = "CvFragment"

        fun sendAnalyticsCreateResumeErrors(
            analyticWrapper: AnalyticWrapper,
            apiV3Error: ApiV3Error,
            vacancyId: Int,
            resumeId: Int
        ) {
            // The vacancy id is reported only when it is positive; resumeId is accepted but not
            // added to the params. The LinkedHashMap keeps the order in which the entries were
            // inserted.
            val params = LinkedHashMap<String, Any>()
            if (vacancyId > 0) {
                params["vacancy_id"] = vacancyId
            }
            params["errors"] = apiV3Error.toAnalyticsString()
            analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SHOW_ERRORS", params)
        }

        fun sendAnalyticsCreateResumeSuccess(
            analyticWrapper: AnalyticWrapper,
            vacancyId: Int,
            resumeId: Int
        ) {
            // Same vacancy rule as the error event, without an errors entry.
            val params = LinkedHashMap<String, Any>()
            if (vacancyId > 0) {
                params["vacancy_id"] = vacancyId
            }
            analyticWrapper.logEvent(TAG, "FILL-RESUME-FORM_SUCCESS_SAVE-RESUME", params)
        }

    }
}
