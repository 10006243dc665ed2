/*
 * Builds the profile settings screen, which edits personal details, contacts, education and
 * notification settings. Widget listeners forward every edit, click and toggle to the view model.
 * The view model's state is split into one observed slice per field, and each slice is written
 * back into the views. One-off events from the view model open links, start activities or pop the
 * back stack. Results from the city, country and contacts-confirmation fragments come back through
 * fragment result listeners registered by string key. The grouped list sections are lazy,
 * fragment-scoped objects that state updates refill in place.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.measurement.X_2
import groups.asGroupItem
import profile.items.TextItem
import java.text.DateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.ui.lists.decorators.GroupDividerDecoration
import ru.melrivel.app2.components.ui.snackbar.bindSnackbarOffset
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.profile.settings.R
import ru.melrivel.app2.databinding.FragmentProfileSettingsBinding
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsFragmentViewModelImpl
import ru.melrivel.app2.shared.core.livedata.distinctUntilChangedMap
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidHideSocialNetworks
import app.profile.settings.ProfileSettingsView
import views.applyInsets
import views.applyToViews

class ProfileSettingsFragment :
    BaseVMFragment<ProfileSettingsView, FragmentProfileSettingsBinding>() {

    /**
     * The binding comes from a delegate, so the view must already exist when it is read; every use
     * here is in onViewCreated or in callbacks registered there.
     */
    override val binding: FragmentProfileSettingsBinding by viewBindingFragment()

    /**
     * Koin builds the concrete ProfileSettingsFragmentViewModelImpl and receives this fragment as
     * a definition parameter; the rest of the class only sees the ProfileSettingsView interface.
     */
    override val viewModel: ProfileSettingsView by viewModel<ProfileSettingsFragmentViewModelImpl> {
        parametersOf(this)
    }
    private val abTestSetting: AbTestSetting by inject()

    /**
     * Each section header is created once per fragment instance and reused across view
     * recreations; later state updates call update() on it to replace its child groups rather than
     * building a new group.
     */
    private val settingsGroup by lazy {
        TextItem(getString(R.string.resume_settings)).asGroupItem(hasBottomDivider = true)
    }
    private val socialNetworkGroup by lazy {
        TextItem(getString(R.string.body_social_networks)).asGroupItem()
    }
    private val educationGroup by lazy {
        TextItem(getString(R.string.body_education_hint)).asGroupItem()
    }
    private val workExperienceGroup by lazy {
        TextItem(getString(R.string.body_resume_working_experience)).asGroupItem()
    }
    private val diplomasGroup by lazy {
        TextItem(getString(R.string.body_education_diploma_hint)).asGroupItem()
    }
    private val languageGroup by lazy {
        TextItem(getString(R.string.body_education_language_hint)).asGroupItem()
    }

    /**
     * Sections are added in a fixed order: education, work experience, diplomas, language,
     * settings, then social networks. Social networks is added only when the A/B setting is
     * DISABLED. With any other value, onSocialNetworks still updates socialNetworkGroup, but it is
     * not in the adapter, so nothing is shown.
     */
    private val settingsAdapter by lazy {
        GroupAdapter().apply {
            add(educationGroup)
            add(workExperienceGroup)
            add(diplomasGroup)
            add(languageGroup)
            add(settingsGroup)
            if (abTestSetting.androidHideSocialNetworks == AndroidHideSocialNetworks.DISABLED) {
                add(socialNetworkGroup)
            }
        }
    }

    override fun isKeepsToolbar(): Boolean = false

    override val layoutId: Int = R.layout.fragment_profile_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            applyToViews(
                etName,
                etSurname,
                etEducationNow,
                etPhone,
                etEmail,
                etBirthdate,
                etRegionNow,
            )
            // Insets and listeners are set on every view creation, because the binding's views are
            // new each time while the view model outlives them.
            root.applyInsets()
            toolbar.run {
                setNavigationOnClickListener { viewModel.onBackClick() }
            }
            // Text listeners report every change, including ones made by setTextIfChanged when
            // state is pushed back. That helper skips identical text, which stops a text change
            // from echoing back to the view model as a fresh edit.
            etName.doAfterTextChanged { viewModel.onNameChanged(it.toString()) }
            etName.setOnFocusChangeListener { _, hasFocus -> viewModel.onNameFocusChange(hasFocus) }
            etSurname.doAfterTextChanged { viewModel.onSurnameChanged(it.toString()) }
            etSurname.setOnFocusChangeListener { _, hasFocus -> viewModel.onSurnameFocusChange(hasFocus) }
            etEducationNow.doAfterTextChanged { viewModel.onIsStudentTextChanged(it.toString()) }
            etEducationNow.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onIsStudentFocusChanged(hasFocus)
            }
            etBirthdate.setOnClickListener { viewModel.onBirthdayClick() }
            etPhone.run {
                // The formatting watcher is added before doAfterTextChanged, so it runs first on
                // each edit; its own rewrite of the text triggers the listeners again, and the
                // view model can receive the formatted text.
                addTextChangedListener(PhoneNumberFormattingTextWatcher())
                doAfterTextChanged {
                    viewModel.onPhoneChanged(it.toString())
                }
                setOnFocusChangeListener { _, hasFocus ->
                    viewModel.onPhoneFocusChange(hasFocus)
                }
            }

            etEmail.doAfterTextChanged { viewModel.onEmailTextChanged(it.toString()) }
            etEmail.setOnFocusChangeListener { _, hasFocus -> viewModel.onEmailFocusChanged(hasFocus) }

            etRegionNow.setOnClickListener { viewModel.onCityClick() }
            btnSubmit.setOnClickListener { viewModel.onNextClick() }
            clEducationSettings.setOnClickListener { viewModel.onEducationSettingsClick() }
            etGender.setOnClickListener { viewModel.onGenderClick() }
            sbMarriedStatus.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onIsMarriedChanged(isChecked)
            }
            sbHasChildren.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onIsHasChildrenChanged(isChecked)
            }
            sbResidenceRegistrated.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onIsResidenceRegistrationChanged(isChecked)
            }
            incProgressbar.tvMessage.text = getString(R.string.body_connect_wait)
            tvVersion.text = getString(
                R.string.body_version,
                "5.98.1",
                2021059801
            )
            // The social networks RecyclerView hosts the whole sectioned settings list, not only
            // social networks.
            rvSocialNetworks.run {
                adapter = settingsAdapter
                // The adapter lives as long as the fragment, but the RecyclerView dies with the
                // view. Clearing the adapter on view destruction detaches the old RecyclerView so
                // the adapter does not keep it alive.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        this@run.adapter = null
                    }
                })
                // This getColor overload resolves the color without a theme, so a theme-dependent
                // color resource would not follow the current theme.
                @Suppress("DEPRECATION")
                val color = resources.getColor(R.color.table_background)
                val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.default_indent4)
                addItemDecoration(
                    GroupDividerDecoration(
                        dimensionPixelSize,
                        color,
                        R.layout.adapter_delegate_view_simple_group_header,
                    )
                )
            }
            vsShowcaseView.setOnClickListener {
                viewModel.onShowcaseClick()
            }

            tvShowcase.setOnClickListener {
                viewModel.onRegionShowcaseClicked()
            }
            contentLayout.setOnClickListener {
                viewModel.onContentClick()
            }
            btnShowcaseCreateFirst.setOnClickListener {
                viewModel.onRegionShowcaseClicked()
            }
        }

        // Observers and fragment result listeners are registered after the listeners above. Any
        // initial state is therefore applied to views that are already wired.
        initObservers()
        subscribeOnFragmentsResult()
        analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_SHOW_PAGE")

        // The callback is enabled from the start and tied to the view lifecycle, so system back
        // goes through the same view model path as the toolbar navigation icon for as long as the
        // view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackClick()
                }
            }
        )
        with(viewModel) {
            // Only a true event leaves the screen; false is ignored, and any error feedback must
            // come from another channel.
            emailEvents.observe(viewLifecycleOwner) { success ->
                if (success) {
                    findNavController().popBackStack()
                }
            }
            phoneEvents.observe(viewLifecycleOwner) {
                launchLink(it)
            }
            // The event is a ready-made Intent. If no app can handle it, the failure is logged and
            // turned into a generic error message instead of a crash.
            socialEvents.observe(viewLifecycleOwner) {
                try {
                    startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    X_2.x("ProfileSettingsFragment", "sendSupportMessage: ", e)
                    messageNotifier.showMessage(getString(R.string.body_error), MessageType.ERROR)
                }
            }
            honorChannel.observe(viewLifecycleOwner) { channel ->
                if (channel != null) {
                    binding.tvHonorChannel.text = channel
                    binding.layoutHonorChannel.run {
                        isVisible = true
                        setOnClickListener { viewModel.onHonorChannelClick(channel) }
                    }
                    binding.dividerHonorChannel.isVisible = true
                } else {
                    binding.tvHonorChannel.text = null
                    binding.layoutHonorChannel.run {
                        isVisible = false
                        setOnClickListener(null)
                    }
                    binding.dividerHonorChannel.isVisible = false
                }
            }
        }

        binding.vUnconfirmedEmail.setOnClickListener {
            viewModel.onEmailConfirmationClick()
        }
        binding.tvButtonCheckRemoval.setOnClickListener {
            viewModel.onConfirmEmailClick()
        }
        bindSnackbarOffset()
    }

    override fun isFullScreen(): Boolean = false

    /**
     * Each property of the state is mapped to its own LiveData and observed separately, so a
     * change to one field only touches the views bound to that field. Text fields go through
     * setTextIfChanged, and the other fields are set directly.
     */
    private fun initObservers() {
        // The loading flag drives the progress bar and the visibility of the whole content area
        // through updateLoadingState.
        viewModel.state.distinctUntilChangedMap { it.isLoading }
            .observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.state.distinctUntilChangedMap { it.name }
            .observe(viewLifecycleOwner) { binding.etName.setTextIfChanged(it) }
        viewModel.state.distinctUntilChangedMap { it.surname }
            .observe(viewLifecycleOwner) { binding.etSurname.setTextIfChanged(it) }
        viewModel.state.distinctUntilChangedMap { it.educationNow }
            .observe(viewLifecycleOwner) { binding.etEducationNow.setTextIfChanged(it) }
        viewModel.state.distinctUntilChangedMap { it.birthday }
            .observe(viewLifecycleOwner, ::onBirthdayChanged)
        viewModel.state.distinctUntilChangedMap { it.email }
            .observe(viewLifecycleOwner) { binding.etEmail.setTextIfChanged(it) }
        viewModel.state.distinctUntilChangedMap { it.phone }
            .observe(viewLifecycleOwner) { binding.etPhone.setTextIfChanged(it) }
        viewModel.state.distinctUntilChangedMap { it.isSaveEnabled }
            .observe(viewLifecycleOwner) { isEnabled -> binding.btnSubmit.isEnabled = isEnabled }
        viewModel.state.distinctUntilChangedMap { it.isEmailConfirmed }
            .observe(viewLifecycleOwner) { isConfirmed -> binding.ivEmailConfirmed.isVisible = isConfirmed }
        viewModel.state.distinctUntilChangedMap { it.isPhoneConfirmed }
            .observe(viewLifecycleOwner) { isConfirmed -> binding.ivPhoneConfirmed.isVisible = isConfirmed }
        // Setting isChecked fires the switch's checked-change listener. State pushed here is
        // therefore reported back through onIsResidenceRegistrationChanged, and the married and
        // children switches behave the same way.
        viewModel.state.distinctUntilChangedMap { it.hasResidenceRegistration }
            .observe(viewLifecycleOwner) { isChecked ->
                binding.sbResidenceRegistrated.isChecked = isChecked
            }
        viewModel.state.distinctUntilChangedMap { it.gender }
            .observe(viewLifecycleOwner, ::onGenderChanged)
        viewModel.state.distinctUntilChangedMap { it.notifications }
            .observe(viewLifecycleOwner, ::onNotifications)
        viewModel.state.distinctUntilChangedMap { it.socialNetworks }
            .observe(viewLifecycleOwner, ::onSocialNetworks)
        viewModel.nameEvents.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.state.distinctUntilChangedMap { it.city }
            .observe(viewLifecycleOwner, ::onCityChanged)
        viewModel.state.distinctUntilChangedMap { it.isMarried }
            .observe(viewLifecycleOwner, ::onMarriedChanged)
        viewModel.state.distinctUntilChangedMap { it.hasChildren }
            .observe(viewLifecycleOwner, ::onHasChildrenChanged)
        viewModel.state.distinctUntilChangedMap { it.citizenship }
            .observe(viewLifecycleOwner, ::onCitizenshipChanged)
        viewModel.state.distinctUntilChangedMap { it.educationLevel }
            .observe(viewLifecycleOwner, ::onEducationLevelChanged)
        viewModel.state.distinctUntilChangedMap { it.educations }
            .observe(viewLifecycleOwner, ::onEducationsUpdated)
        viewModel.state.distinctUntilChangedMap { it.workExperience }
            .observe(viewLifecycleOwner, ::onWorkExperienceUpdated)
        viewModel.state.distinctUntilChangedMap { it.diplomas }
            .observe(viewLifecycleOwner, ::onDiplomasUpdated)
        viewModel.state.distinctUntilChangedMap { it.languageSkills }
            .observe(viewLifecycleOwner, ::onLanguagesUpdated)
        viewModel.state.distinctUntilChangedMap { it.errors }
            .observe(viewLifecycleOwner, ::onErrorsUpdate)
        // The banner shows only when an account exists and its email is unconfirmed; a null
        // account gives null == false, which is false, so the banner stays hidden.
        viewModel.observeAccount().observe(viewLifecycleOwner) { account ->
            binding.vUnconfirmedEmail.isVisible = account?.isEmailConfirmed == false
        }
        viewModel.errorEvents.observe(viewLifecycleOwner) { message ->
            messageNotifier.showMessage(message, MessageType.ERROR)
        }
    }

    /**
     * The keys must match the request keys the other fragments use when they set their results; a
     * mismatch silently drops the result. The listeners are tied to this fragment's lifecycle, so
     * a result is delivered once it is at least started.
     */
    private fun subscribeOnFragmentsResult() {
        setFragmentResultListener("ProfileCurrentCitySuggesterFragment") { _, result ->
            viewModel.onCityResult(result)
        }
        setFragmentResultListener("ProfileCountrySuggestFragment") { _, result ->
            viewModel.onCitizenshipResult(result)
        }
        setFragmentResultListener("ContactsConfirmFragment") { _, result ->
            viewModel.onContactsConfirmResult(result)
        }
    }

    /**
     * Opens the URL in a Custom Tab whose toolbar uses the app's primary color; the string is
     * parsed as is, without validation.
     */
    private fun launchLink(url: String) {
        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        val customTabsIntent = intentBuilder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        updateLoadingState(isLoading = isLoading)
    }

    /**
     * Compares as strings and treats null as empty. For example, field "Anna" and value "Anna"
     * leaves the text and cursor alone, and an empty field with a null value is also a no-op.
     * Field "Ann" and value "Anna" calls setText, which moves the cursor and fires the text
     * listeners.
     */
    private fun TextView.setTextIfChanged(value: CharSequence?) {
        if (text.toString() != (value?.toString() ?: "")) setText(value)
    }

    /**
     * Entering the loading state hides the soft keyboard through the window insets controller. The
     * progress bar and the content views are then toggled as opposites, so exactly one of them
     * shows.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            val window = requireActivity().window
            WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
        }
        binding.progressBar.isVisible = isLoading
        binding.scrollView.isVisible = !isLoading
        binding.contentLayout.isVisible = !isLoading
    }

    /**
     * The value is epoch milliseconds, formatted with the default-locale medium date style. For
     * example, 0 gives the date of the epoch in the device's locale and time zone, and null clears
     * the field.
     */
    private fun onBirthdayChanged(birthday: Long?) {
        binding.etBirthdate.setText(birthday?.let { DateFormat.getDateInstance().format(Date(it)) })
    }

    /**
     * The enum constant's name is shown as is, not a localized label; null clears the field.
     * Citizenship and education level below follow the same pattern with their name property.
     */
    private fun onGenderChanged(gender: DataGender?) {
        binding.etGender.setText(gender?.name)
    }

    /**
     * The notification items replace the children of the settings section, which stays at the
     * position fixed in settingsAdapter.
     */
    private fun onNotifications(notifications: List<Group>) {
        settingsGroup.update(notifications)
    }

    private fun onSocialNetworks(socialNetworks: List<Group>) {
        socialNetworkGroup.update(socialNetworks)
    }

    private fun onCityChanged(city: DataRegion?) {
        binding.etRegionNow.setText(city?.name)
    }

    private fun onMarriedChanged(married: Boolean) {
        binding.sbMarriedStatus.isChecked = married
    }

    private fun onHasChildrenChanged(hasChildren: Boolean) {
        binding.sbHasChildren.isChecked = hasChildren
    }

    private fun onCitizenshipChanged(citizenship: DataCitizenShip?) {
        binding.etCitizenship.setText(citizenship?.name)
    }

    private fun onEducationLevelChanged(level: DataEducationLevel?) {
        binding.etEducationLevel.setText(level?.name)
    }

    private fun onEducationsUpdated(educations: List<Group>) {
        educationGroup.update(educations)
    }

    private fun onWorkExperienceUpdated(workExperiences: List<Group>) {
        workExperienceGroup.update(workExperiences)
    }

    private fun onDiplomasUpdated(value: List<Group>) {
        diplomasGroup.update(value)
    }

    /**
     * Languages are shown as a single prebuilt string in a separate text view; languageGroup in
     * the list is never refilled here.
     */
    private fun onLanguagesUpdated(value: String?) {
        binding.tvLanguages.text = value
    }

    /**
     * Fields missing from the map get a null error, which clears any previous error. For example,
     * a map with only FIRST_NAME_FIELD marks the name field and clears the errors on surname,
     * phone and email.
     */
    private fun onErrorsUpdate(errors: Map<InputField, String>) {
        binding.etName.error = errors[InputField.FIRST_NAME_FIELD]
        binding.etSurname.error = errors[InputField.LAST_NAME_FIELD]
        binding.etPhone.error = errors[InputField.ACCOUNT_PHONE_FIELD]
        binding.etEmail.error = errors[InputField.ACCOUNT_EMAIL_FIELD]
    }
}
