/*
 * Shows the profile tab: a RecyclerView built from a Groupie Section of resume rows, a card for
 * users with no resumes or not logged in, and a footer holding an add-resume button, under a
 * collapsing app bar with a job-search-status label. onViewCreated sets up item decorations and
 * splits the view model's single state LiveData into four MediatorLiveData streams (authorized,
 * resumes, loading, user status), each driving its own handler. onAuthorizedChanged and
 * onResumesChanged both rewrite resumesGroup, and each either clears footerSection or puts it back
 * at the end after updating. Error dialogs raised by resume rows share one errorDialog field,
 * which is dismissed when a new dialog replaces it and when the view is destroyed.
 */
package ru.melrivel.app2.features.profile.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MediatorLiveData
import analytics.ProfileEvent
import analytics.SendProfileEventUseCase
import profile.ProfileAppBarStateListener
import buttons.AddResumeButtonItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import decorations.OffsetItemDecoration
import decorations.SectionBackgroundDecoration
import decorations.SectionBottomDecoration
import decorations.SectionTopDecoration
import delegates.ViewLifecycleLazy
import listeners.ButtonClickListener
import listeners.ViewActionListener
import app.ui.items.ViewClickListener
import menu.ProfileMenuItem
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import profileitems.AppVersionItem
import profileitems.ResumeLoadingItem
import ru.melrivel.app2.components.ui.lists.items.ActionCardItem
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.features.profile.R
import ru.melrivel.app2.features.profile.databinding.FragmentNewProfileBinding
import ru.melrivel.app2.features.profile.presentation.NewProfileFragmentViewModelImpl
import ru.melrivel.app2.features.profile.ui.items.ItemProfileResumeRows
import ru.melrivel.app2.features.profile.ui.state.ProfileResumeItemType
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener
import ru.melrivel.app2.features.profile.ui.utils.NewProfileDecorationHelper
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidCareerAssistantStatus
import screens.TabScreen
import scopes.attachScope
import sections.createSection
import viewmodels.NewProfileViewModel

class NewProfileFragment :
    BaseVMFragment<NewProfileViewModel, FragmentNewProfileBinding>(), TabScreen {

    override val binding by viewBinding(FragmentNewProfileBinding::bind)

    /**
     * The view model receives the hosting activity as its construction parameter.
     */
    override val viewModel: NewProfileViewModel by viewModel<NewProfileFragmentViewModelImpl> {
        parametersOf(requireActivity())
    }

    override val scope: Scope by fragmentScope()

    private val useCase by inject<SendProfileEventUseCase>()
    /**
     * Kept as a Lazy, so the A/B setting is resolved on its first read in
     * onSelectedUserStatusChanged.
     */
    private val abTestDelegate: Lazy<AbTestSetting> = inject()

    /**
     * Held by a fragment-level lazy, so the same Section, and the rows in it, outlives view
     * recreation while the adapter around it does not.
     */
    private val resumesGroup: Section by lazy { createSection(null, null, false) }

    private val resumesAdapter by ViewLifecycleLazy(this) {
        GroupieAdapter().apply { add(resumesGroup) }
    }

    private val footerSection by lazy { Section() }

    private val addResumeButtonItem by lazy {
        AddResumeButtonItem(
            resources.getString(R.string.profile_wizard_create_resume_menu_item_title)
        ) { viewModel.onCreateResumeClick() }
    }

    private var errorDialog: AlertDialog? = null

    /**
     * A fragment field rather than view state, so the jump to the first resume happens at most
     * once per fragment instance, even across view recreation.
     */
    private var shouldScrollToTop = true

    override val layoutId: Int = R.layout.fragment_new_profile

    /**
     * Dismissing the dialog and detaching the adapter stop the destroyed view from being held by a
     * showing window or by the adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorDialog?.dismiss()
        errorDialog = null
        binding.recyclerView.adapter = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the screen-opened event fires again each time the tab becomes
        // visible, not only on first creation.
        useCase.send(ProfileEvent.ScreenOpened(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the footer after the resume rows; the state handlers below clear it or append it
        // again after each update.
        resumesGroup.add(footerSection)

        binding.recyclerView.apply {
            adapter = resumesAdapter
            val helper = NewProfileDecorationHelper(this)

            // Each decoration applies only to the layout ids in its list; they are drawn in the
            // order they are added.
            addItemDecoration(
                OffsetItemDecoration(
                    listOf(2131558668),
                    bottom = helper.horizontalOffset
                )
            )
            addItemDecoration(
                OffsetItemDecoration(
                    helper.horizontalOffset,
                    helper.verticalOffset,
                    helper.horizontalOffset,
                    helper.verticalOffset,
                    listOf(2131558669)
                )
            )
            addItemDecoration(
                OffsetItemDecoration(
                    helper.horizontalOffset,
                    helper.verticalOffset,
                    helper.horizontalOffset,
                    helper.verticalOffset,
                    listOf(2131558624)
                )
            )
            addItemDecoration(
                SectionBackgroundDecoration(
                    helper.backgroundOffset,
                    ContextCompat.getColor(context, 2131099951),
                    2131558669,
                    helper.horizontalOffset,
                    false,
                    true
                )
            )
            // The shimmer layout is in this list but not in the bottom decoration's list, so
            // loading placeholders get the top decoration only.
            addItemDecoration(
                SectionTopDecoration(
                    helper.topDecorationOffset,
                    ContextCompat.getColor(context, 2131099746),
                    listOf(
                        R.layout.item_profile_default_button,
                        R.layout.item_user_status_card,
                        R.layout.item_profile_menu_linear,
                        R.layout.item_profile_resume_spinner,
                        R.layout.item_profile_shimmer
                    )
                )
            )

            addItemDecoration(
                SectionBottomDecoration(
                    helper.bottomDecorationOffset,
                    ContextCompat.getColor(context, 2131099746),
                    listOf(
                        R.layout.item_profile_default_button,
                        R.layout.item_user_status_card,
                        R.layout.item_profile_menu_linear,
                        R.layout.item_profile_resume_spinner
                    )
                )
            )
        }

        binding.banner.addOnOffsetChangedListener(ProfileAppBarStateListener(this))
        binding.profileTitle.setOnClickListener(ViewClickListener(this, 8))
        binding.jobSearchStatus.setOnClickListener(ViewActionListener(this, 5))
        // Stays hidden until the first user-status emission decides whether the label may be
        // shown.
        binding.jobSearchStatus.visibility = View.GONE

        // Each mediator re-emits only when its mapped value differs from the current one
        val authorizedData = MediatorLiveData<Boolean>()
        var authorizedFirstTime = false
        authorizedData.addSource(viewModel.state) { state ->
            val previous = authorizedData.value
            val authorized = state.authorized
            if (authorizedFirstTime || previous == null || previous != authorized) {
                authorizedFirstTime = false
                authorizedData.value = authorized
            }
        }
        // On the first emission previous is null, so the initial authorized value always reaches
        // onAuthorizedChanged.
        authorizedData.observe(viewLifecycleOwner, ::onAuthorizedChanged)

        // Pairing the resume list with the authorized flag makes a sign-in change re-emit even
        // when the list itself is equal.
        val resumesData = MediatorLiveData<Pair<Boolean, List<ProfileResumeItemType>?>>()
        var resumesFirstTime = false
        resumesData.addSource(viewModel.state) { state ->
            val previous = resumesData.value
            val resumes = Pair(state.authorized, state.resumes)
            if (resumesFirstTime || previous == null || previous != resumes) {
                resumesFirstTime = false
                resumesData.value = resumes
            }
        }
        resumesData.observe(viewLifecycleOwner, ::onResumesChanged)

        val loadingData = MediatorLiveData<Boolean>()
        var loadingFirstTime = false
        loadingData.addSource(viewModel.state) { state ->
            val previous = loadingData.value
            val isLoading = state.isLoading
            if (loadingFirstTime || previous == null || previous != isLoading) {
                loadingFirstTime = false
                loadingData.value = isLoading
            }
        }
        // While loading, the stub replaces the list; the stub's login button listener is set again
        // on every emission.
        loadingData.observe(viewLifecycleOwner) { isLoading ->
            binding.profileStub.root.isVisible = isLoading
            binding.recyclerView.isVisible = !isLoading
            (binding.profileStub.buttonLogin as ActionButton).setOnClickListener(ButtonClickListener(this, 3))
        }

        val userStatusData = MediatorLiveData<Pair<Boolean, UserStatusItemData?>>()
        var userStatusFirstTime = false
        userStatusData.addSource(viewModel.state) { state ->
            val previous = userStatusData.value
            val userStatus = Pair(state.authorized, state.userStatus)
            if (userStatusFirstTime || previous == null || previous != userStatus) {
                userStatusFirstTime = false
                userStatusData.value = userStatus
            }
        }
        userStatusData.observe(viewLifecycleOwner) { onSelectedUserStatusChanged(it) }

        // Results come from the user-status picker under the "status" key; a missing or null
        // status is ignored.
        setFragmentResultListener("ChangeUserStatusFragment") { _, bundle ->
            val status = bundle.get("status") as UserStatusItemData?
            if (status != null) {
                viewModel.onUserStatusSelected(status)
            }
        }
        // Registered last, so the view model's lifecycle callbacks follow the view lifecycle, not
        // the fragment's, and start after every observer above exists.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    private fun onAuthorizedChanged(authorized: Boolean) {
        // When not logged in, the footer is cleared and the whole group is replaced with the login
        // card, two menu items and the version row.
        if (!authorized) {
            footerSection.clear()
            resumesGroup.update(
                listOf(
                    ActionCardItem(
                        getString(R.string.profile_initial_screen_title),
                        getString(R.string.profile_create_resume_in_app_block_description_text),
                        getString(R.string.profile_login_button_title),
                        { viewModel.onLoginClick() },
                        getString(R.string.profile_not_logged_in_button_title),
                        { viewModel.onCreateResumeClick() }
                    ),
                    ProfileMenuItem(getString(R.string.profile_user_status_menu_item_title)) {
                        viewModel.onSettingsClick()
                    },
                    ProfileMenuItem(getString(R.string.profile_stories_closed_menu_item_title)) {
                        viewModel.onSupportClick()
                    },
                    AppVersionItem(getString(R.string.profile_app_version, "5.98.1", 2021059801))
                )
            )
        }
        // Example: logged in with a COLLAPSED bar stays collapsed; logged out always collapses;
        // with no state yet, the bar expands only if authorized.
        val isExpanded = when (viewModel.state.value?.appBarState) {
            AppBarStateChangeListener.State.EXPANDED -> authorized
            AppBarStateChangeListener.State.COLLAPSED -> false
            else -> authorized
        }
        // Passing false applies the new state without animation.
        binding.banner.setExpanded(isExpanded, false)

        // With nested scrolling off, scrolling the list no longer moves the app bar, so it stays
        // collapsed while logged out.
        binding.recyclerView.isNestedScrollingEnabled = authorized
        binding.profileTitle.isVisible = authorized
        binding.collapsingToolbar.title =
            if (authorized) getString(R.string.profile_all_resumes_button_title)
            else getString(R.string.profile_create_resume_button_title)
    }

    private fun onResumesChanged(pair: Pair<Boolean, List<ProfileResumeItemType>?>) {
        val (isInitialized, resumes) = pair
        // The first element is the authorized flag; when it is false nothing is done here, and
        // onAuthorizedChanged has already filled the group.
        if (isInitialized) {
            val resumeItems = resumes.orEmpty()

            // An empty or null list gives a single create-resume card and no footer.
            if (resumeItems.isEmpty()) {
                footerSection.clear()
                resumesGroup.update(
                    listOf(
                        ActionCardItem(
                            getString(R.string.profile_initial_screen_title),
                            getString(R.string.profile_create_resume_in_app_block_description_text),
                            getString(R.string.profile_not_logged_in_button_title)
                        ) { viewModel.onCreateResumeClick() }
                    )
                )
            } else {
                // While the first entry is a loading placeholder, the add-resume button is hidden.
                if (resumeItems.first() is ProfileResumeItemType.Loading) {
                    footerSection.clear()
                } else {
                    footerSection.update(listOf(addResumeButtonItem))
                }

                resumesGroup.update(
                    resumeItems.map { resumeItem ->
                        when (resumeItem) {
                            is ProfileResumeItemType.Item -> {
                                // Reuses the progress of the row already showing the same resume
                                // id, so rebuilding the rows keeps its progress value; any
                                // exception or no match gives null.
                                val progress = runCatching {
                                    resumesGroup.groups.filterIsInstance<ItemProfileResumeRows>()
                                        .firstOrNull { it.resumeInfo.id == resumeItem.resume.id }
                                        ?.progressView?.progress
                                }.getOrNull()
                                // Each row reports errors back through the two dialog methods
                                // below and is attached to the fragment's Koin scope.
                                ItemProfileResumeRows(
                                    progress,
                                    resumeItem.resume,
                                    { message ->
                                        showUpdateResumeErrorDialog(message)
                                    },
                                    { message ->
                                        showErrorConvertEvleRenDialog(message)
                                    }
                                ).also { it.attachScope(scope) }
                            }

                            is ProfileResumeItemType.Loading -> {
                                ResumeLoadingItem()
                            }
                        }
                    }
                )
                // The update above sets the group's contents to just the new rows, so the footer
                // has to be added back at the end.
                resumesGroup.add(footerSection)
                // Example: [Item, Item, Loading] does not scroll and keeps the flag; a later
                // [Item, Item] scrolls to 0 and clears it, so later updates never jump.
                if (shouldScrollToTop && resumeItems.last() !is ProfileResumeItemType.Loading) {
                    binding.recyclerView.scrollToPosition(0)
                    shouldScrollToTop = false
                }
            }
        }
    }

    private fun onSelectedUserStatusChanged(pair: Pair<Boolean, UserStatusItemData?>?) {
        // A null pair counts as not initialized, which leaves the text unchanged and hides the
        // label.
        val (isInitialized, status) = pair ?: Pair(false, null)
        if (isInitialized) {
            // Uses a default title when the status is null.
            binding.jobSearchStatus.text = status?.title
                ?: resources.getString(R.string.profile_resume_jobs_step_search_status_title_text)
        }

        // Visible only when both the first pair element is true and the career-assistant A/B
        // status is ENABLED.
        binding.jobSearchStatus.isVisible = isInitialized &&
            abTestDelegate.value.androidCareerAssistantStatus == AndroidCareerAssistantStatus.ENABLED
    }

    private fun showUpdateResumeErrorDialog(errorMessage: String) {
        // Blank messages show nothing.
        if (errorMessage.isNotBlank()) {
            errorDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_status_alert_dialog_title)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.profile_status_alert_dialog_positive_button_title) { dialog, _ -> dialog.dismiss() }
                .create()
                .apply {
                    // Runs inside apply, before the assignment above completes, so errorDialog
                    // still points at the previous dialog and only that one is dismissed.
                    errorDialog?.dismiss()
                    show()
                }
        }
    }

    private fun showErrorConvertEvleRenDialog(message: String) {
        // Same replace-then-show pattern as showUpdateResumeErrorDialog, without a title.
        if (message.isNotBlank()) {
            errorDialog = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.profile_status_response_dialog_positive_button_title) { dialog, _ -> }
                .create()
                .apply {
                    errorDialog?.dismiss()
                    show()
                }
        }
    }

}
