/*
 * Runs the profile settings screen, binding its text fields, pickers, checkboxes and a list of
 * grouped sections to ProfileSettingsViewModel in both directions. User input leaves through
 * listeners that call view-model methods. Values come back through per-property observers set up
 * in initObservers. One-off events (close, saved, open URL, send email, workplace) drive
 * navigation, Custom Tabs and snackbars. Results from other fragments arrive under fixed result
 * keys and are handed to the view model, while every back path is routed to onBackClick.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import analytics.AnalyticDelegate
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import extensions.clearKeyboardDelayed
import extensions.clearOnDrawableEndClickClear
import groups.createSection
import jm.g_2
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import profilegroups.ProfileGroupDelegate
import profilesettings.ProfileSettingsViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.showErrorSnackbar
import ru.melrivel.app2.components.extensions.showSnackbar
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.ui.lists.decorators.GroupDividerDecoration
import ru.melrivel.app2.components.ui.snackbar.SnackbarType
import ru.melrivel.app2.databinding.FragmentProfileSettingsBinding
import ru.melrivel.app2.email.presentation.ConfirmState
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidHideSocialNetworks

class ProfileSettingsFragment : BaseVMFragment<ProfileSettingsViewModel, FragmentProfileSettingsBinding>() {

    override val binding: FragmentProfileSettingsBinding by viewBindingFragment()

    /**
     * Koin builds the view model on first access and passes the hosting activity and this fragment
     * as parameters. requireActivity throws if this runs before the fragment is attached.
     */
    override val viewModel: ProfileSettingsViewModel by viewModel {
        parametersOf(requireActivity(), this)
    }
    /**
     * Read only when settingsAdapter is first built, to decide whether the social-network section
     * is added.
     */
    private val abTestSetting: AbTestSetting by inject()

    override fun needsAuth(): Boolean = false

    override val layoutId: Int = R.layout.fragment_profile_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only these seven fields get the end-drawable clear behaviour; city, country and
        // citizenship are left out.
        arrayOf<View>(
            binding.etName,
            binding.etSurname,
            binding.etSecondName,
            binding.etPhone,
            binding.etEmail,
            binding.etBirthday,
            binding.etGender
        ).clearOnDrawableEndClickClear()
        binding.root.clearKeyboardDelayed()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackClick()
        }

        // Each edit is pushed to the view model, and the name observer in initObservers feeds the
        // value back; textObserver keeps that echo from rewriting the field.
        binding.etName.addTextChangedListener { viewModel.changeName(it.toString()) }
        // Only losing focus (flag false) is reported as a blur; gaining focus does nothing.
        // Surname, second name, phone and email follow the same pattern.
        binding.etName.setOnFocusChangeListener { _, flag ->
            if (!flag) {
                viewModel.setNameBlur()
            }
        }
        binding.etSurname.addTextChangedListener { viewModel.changeSurname(it.toString()) }
        binding.etSurname.setOnFocusChangeListener { _, flag ->
            if (!flag) {
                viewModel.setSurnameBlur()
            }
        }
        binding.etSecondName.addTextChangedListener { viewModel.changeSecondName(it.toString()) }
        binding.etSecondName.setOnFocusChangeListener { _, flag ->
            if (!flag) {
                viewModel.setSecondNameBlur()
            }
        }
        // Birthday, gender, city, country and citizenship are not typed into here; a click is
        // forwarded, and the chosen value returns through state observers or fragment results.
        binding.etBirthday.setOnClickListener {
            viewModel.onDateBirthdayClick()
        }
        // The formatting watcher is registered before the forwarding listener, so TextView calls
        // it first on each change.
        binding.etPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // A null Editable is passed on as null rather than turned into text.
        binding.etPhone.addTextChangedListener { editable ->
            viewModel.updatePhone(editable?.toString())
        }
        binding.etPhone.setOnFocusChangeListener { _, flag ->
            if (!flag) {
                viewModel.setPhoneBlur()
            }
        }
        binding.etEmail.addTextChangedListener { viewModel.onEmailChanged(it.toString()) }
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.onSetEmailBlur()
            }
        }
        binding.etGender.setOnClickListener {
            viewModel.onGenderClick()
        }
        binding.etCity.setOnClickListener {
            viewModel.onCityClick()
        }
        binding.etCountry.setOnClickListener {
            viewModel.onCountryClick()
        }
        binding.etCitizenship.setOnClickListener {
            viewModel.onCitizenshipClick()
        }
        // Setting isChecked from state in initObservers also fires these listeners when the value
        // changes, so the view model hears those changes too.
        binding.cbNewsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onNewsletterNotificationsCheckedChanged(isChecked)
        }
        binding.cbPushNotifications.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onPushNotificationsCheckedChanged(isChecked)
        }
        // Checked means FEMALE, matching the genderTypeData observer below.
        binding.cbGenderType.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onGenderTypeChanged(isChecked)
        }
        binding.aboutApplication.tvTitle.text = getString(R.string.about_application_label)
        binding.tvAppVersion.text = getString(R.string.app_version, "5.48.0", 2021054800)

        // First access to settingsAdapter builds it and every section group it holds.
        binding.rvGroups.adapter = settingsAdapter
        binding.rvGroups.addItemDecoration(
            GroupDividerDecoration(
                resources.getDimensionPixelSize(R.dimen.margin_small),
                resources.getColor(R.color.blue_very_light_gray),
                R.layout.profile_item_list_title
            )
        )

        binding.abConfirmEmail.setOnClickListener {
            viewModel.onConfirmEmailClick()
        }
        binding.abDeleteProfile.setOnClickListener {
            viewModel.onProfileRemoveClick()
        }
        binding.abSave.setOnClickListener {
            viewModel.onSaveClick()
        }
        binding.abCancel.setOnClickListener {
            viewModel.onBackClick()
        }

        // Called after the adapter is attached, so section updates go to groups already placed in
        // the list.
        initObservers()
        subscribeOnFragmentsResult()

        AnalyticDelegate.logAction(analyticWrapper, "PROFILE-SETTINGS", "PROFILE-SETTINGS_SHOW_PAGE")

        // System back goes to the same onBackClick as the toolbar and Cancel button; the screen
        // actually closes only when closeScreenEvent emits true. Binding the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackClick()
                }
            }
        )

        with(viewModel) {
            closeScreenEvent.observe(viewLifecycleOwner) {
                // A false value is ignored, so the screen stays open.
                if (it) {
                    findNavController().popBackStack()
                }
            }
            // Opens the emitted URL in a Custom Tab whose toolbar uses the windowBackground
            // colour.
            openZeitgeistEvent.observe(viewLifecycleOwner) { url ->
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.windowBackground
                    )
                )
                builder.build().launchUrl(requireContext(), Uri.parse(url))
            }
            // Pops the screen first, then shows the success snackbar on the activity, which
            // outlives this fragment.
            profileSavedEvent.observe(viewLifecycleOwner) {
                findNavController().popBackStack()
                showSnackbar(null, requireActivity(), getString(R.string.saved), SnackbarType.SUCCESS)
            }
            // If no app can take the intent, the error is logged under TAG and an error snackbar
            // is shown instead of crashing.
            sendEmailEvent.observe(viewLifecycleOwner) { intent ->
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.logError(TAG, "sendSupportMessage: ", e)

                    // The activity may already be gone here, so the snackbar is then skipped
                    // instead of throwing.
                    activity?.let {
                        it.showErrorSnackbar(getString(R.string.mail_to_support_absent_mail_app))
                    }
                }
            }
            // A non-null workplace shows the row and divider; null hides both and clears the text.
            workPlaceEvent.observe(viewLifecycleOwner) { workplace ->

                if (workplace != null) {
                    binding.tvHonorChannel.text = workplace
                    binding.clHonorChannel.isVisible = true
                    // The click handler captures this workplace value. It is replaced on each
                    // non-null emission and removed on null, so a hidden row cannot clear an old
                    // value.
                    binding.clHonorChannel.setOnClickListener {
                        viewModel.onClearWorkPlaceClick(workplace)
                    }
                    binding.dividerHonorChannel.isVisible = true
                } else {
                    binding.tvHonorChannel.text = null
                    binding.clHonorChannel.isVisible = false
                    binding.clHonorChannel.setOnClickListener(null)
                    binding.dividerHonorChannel.isVisible = false
                }
            }
        }

        binding.tvSupport.setOnClickListener {
            viewModel.onSupportClick()
        }

        binding.tvLegalInfo.setOnClickListener {
            viewModel.legalInfoClick()
        }
    }

    override fun isBackNavigationBlocked(): Boolean = false

    /**
     * Loading hides the scrollable content and the Save button and shows the progress bar; false
     * reverses all three.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.progressBarLoading.isVisible = isLoading
        binding.nestedScrollViewRoot.isVisible = !isLoading
        binding.abSave.isVisible = !isLoading
    }

    // Sets the text only when it differs from what the field already shows.
    private fun textObserver(editText: EditText) = Observer<String?> { text ->
        if (editText.text.toString() != text) {
            editText.setText(text)
        }
    }

    private fun initObservers() {
        // Each property gets its own mapped stream, so a change to one state field updates only
        // its matching view.
        viewModel.state.distinctUntilChangedMap { it.isLoading }
            .observe(viewLifecycleOwner) { showLoading(it) }

        viewModel.state.distinctUntilChangedMap { it.name }
            .observe(viewLifecycleOwner, textObserver(binding.etName))

        viewModel.state.distinctUntilChangedMap { it.surname }
            .observe(viewLifecycleOwner, textObserver(binding.etSurname))

        viewModel.state.distinctUntilChangedMap { it.secondName }
            .observe(viewLifecycleOwner, textObserver(binding.etSecondName))

        // Set directly because etBirthday has no text listener, so nothing echoes back to the view
        // model.
        viewModel.state.distinctUntilChangedMap { it.birthday }
            .observe(viewLifecycleOwner) { binding.etBirthday.setText(it) }

        viewModel.state.distinctUntilChangedMap { it.email }
            .observe(viewLifecycleOwner, textObserver(binding.etEmail))

        viewModel.state.distinctUntilChangedMap { it.phone }
            .observe(viewLifecycleOwner, textObserver(binding.etPhone))

        // MALE and FEMALE map to localized labels; any other value, including null, clears the
        // field.
        viewModel.state.distinctUntilChangedMap { it.gender }
            .observe(viewLifecycleOwner) { gender ->
                binding.etGender.setText(
                    when (gender) {
                        DataGender.MALE -> getString(R.string.gender_male)
                        DataGender.FEMALE -> getString(R.string.gender_female)
                        else -> null
                    }
                )
            }

        // Each validation error is assigned as is to its matching til view, null included.
        viewModel.state.distinctUntilChangedMap { it.nameError }
            .observe(viewLifecycleOwner) { binding.tilName.error = it }

        viewModel.state.distinctUntilChangedMap { it.surnameError }
            .observe(viewLifecycleOwner) { binding.tilSurname.error = it }

        viewModel.state.distinctUntilChangedMap { it.secondNameError }
            .observe(viewLifecycleOwner) { binding.tilSecondName.error = it }

        viewModel.state.distinctUntilChangedMap { it.birthdayError }
            .observe(viewLifecycleOwner) { binding.tilBirthday.error = it }

        viewModel.state.distinctUntilChangedMap { it.emailError }
            .observe(viewLifecycleOwner) { binding.tilEmail.error = it }

        viewModel.state.distinctUntilChangedMap { it.phoneError }
            .observe(viewLifecycleOwner) { binding.tilPhone.error = it }

        // Fed by a separate LiveData, not by state; any gender but FEMALE unchecks the box.
        viewModel.genderTypeData.observe(viewLifecycleOwner) {
            binding.cbGenderType.isChecked = it == DataGender.FEMALE
        }

        viewModel.state.distinctUntilChangedMap { it.city }
            .observe(viewLifecycleOwner) { binding.etCity.setText(it) }

        viewModel.state.distinctUntilChangedMap { it.country }
            .observe(viewLifecycleOwner) { binding.etCountry.setText(it) }

        viewModel.state.distinctUntilChangedMap { it.citizenship }
            .observe(viewLifecycleOwner) { binding.etCitizenship.setText(it) }

        viewModel.state.distinctUntilChangedMap { it.isNewsletterEnabled }
            .observe(viewLifecycleOwner) { binding.cbNewsletter.isChecked = it }

        viewModel.state.distinctUntilChangedMap { it.isPushEnabled }
            .observe(viewLifecycleOwner) { binding.cbPushNotifications.isChecked = it }

        // Disables the city field whenever state says so, for example after clearCity.
        viewModel.state.distinctUntilChangedMap { it.isCityEnabled }
            .observe(viewLifecycleOwner) { binding.etCity.isEnabled = it }

        // Each list of section items replaces the content of its lazily created group.
        viewModel.state.distinctUntilChangedMap { it.educationItems }
            .observe(viewLifecycleOwner) { educationGroup.update(it) }

        viewModel.state.distinctUntilChangedMap { it.workExperienceItems }
            .observe(viewLifecycleOwner) { workExperienceGroup.update(it) }

        viewModel.state.distinctUntilChangedMap { it.diplomaItems }
            .observe(viewLifecycleOwner) { diplomasGroup.update(it) }

        viewModel.state.distinctUntilChangedMap { it.languageItems }
            .observe(viewLifecycleOwner) { languageGroup.update(it) }

        // Confirm is clickable only in the DEFAULT button state; every other state disables it.
        viewModel.confirmEmailStateData.observe(viewLifecycleOwner) { state ->
            binding.abConfirmEmail.isEnabled = state.buttonState == ConfirmState.ButtonState.DEFAULT
        }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { message ->
            requireActivity().showErrorSnackbar(message)
        }
    }

    private fun subscribeOnFragmentsResult() {
        // The keys must match the ones the other fragments publish under, or these results are
        // never received.
        setFragmentResultListener("ResumeCurrentCitySuggesterFragment") { _, bundle ->
            viewModel.onCityResult(bundle)
        }
        // The country result's bundle is ignored; picking a country only clears the city.
        setFragmentResultListener("ResumeCountrySuggestFragment") { _, _ ->
            viewModel.clearCity()
        }

        setFragmentResultListener("ContactsConfirmFragment") { _, bundle ->
            viewModel.onContactConfirmed(bundle)
        }
    }

    /**
     * Each group is created once, on first access, with its title string. getString needs an
     * attached context, so the first access happens in onViewCreated through settingsAdapter.
     */
    private val educationGroup by lazy {
        createSection(ProfileGroupDelegate(getString(R.string.profile_education_label)))
    }

    private val workExperienceGroup by lazy {
        createSection(ProfileGroupDelegate(getString(R.string.profile_work_experience_label)))
    }

    private val diplomasGroup by lazy {
        createSection(ProfileGroupDelegate(getString(R.string.profile_diplomas_label)))
    }

    private val languageGroup by lazy {
        createSection(ProfileGroupDelegate(getString(R.string.profile_languages_label)))
    }

    /**
     * The only section created with showTop set to true.
     */
    private val settingsGroup by lazy {
        createSection(
            ProfileGroupDelegate(getString(R.string.profile_notifications_label)),
            showTop = true
        )
    }

    private val socialNetworkGroup by lazy {
        createSection(ProfileGroupDelegate(getString(R.string.social_title)))
    }

    /**
     * Sections are handed to D in the order shown, which is the order they are listed on screen.
     */
    private val settingsAdapter by lazy {
        g_2().apply {
            D(educationGroup)
            D(workExperienceGroup)
            D(diplomasGroup)
            D(languageGroup)
            D(settingsGroup)
            // socialNetworkGroup is added only when the A/B setting is DISABLED; the setting is
            // read once, when this lazy value is built.
            if (abTestSetting.androidHideSocialNetworks == AndroidHideSocialNetworks.DISABLED) {
                D(socialNetworkGroup)
            }
        }
    }

    companion object {
        private const val TAG = "ProfileSettingsFragment"
    }

}
