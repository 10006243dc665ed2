/*
 * Hosts the resume editor as a Compose screen whose view model is built through Koin from the
 * activity, this fragment, a resume-data variant taken from the navigation arguments, and a fixed
 * form tag. The composable observes four LiveData streams from the view model and passes them to
 * ResumeScreen. Its callbacks either go straight to the view model or build bottom sheets for the
 * resume menu and the avatar image. onViewCreated then connects the back button, confirmation
 * sheets for menu actions, a duplicate notice, closing of the shared Koin scope, and results from
 * two other fragments. The one piece of shared state is menuDialog, which tracks the open menu
 * sheet so that only one is shown and it is closed after an item is chosen or when the composition
 * goes away.
 */
package ru.melrivel.app2.features.resume.create.ui.resume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.ConfirmBottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.resume.args2.ResumeImageAttachClickListener
import app.resume.args2.ResumeImageDetachClickListener
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeMenuAction
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModel
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class ResumeFragment : BaseVMComposeFragment<ResumeFragmentViewModel>(), KoinComponent {

    /**
     * Created or fetched when the fragment is constructed, under a fixed id, so every holder of
     * "resumeDataScopeId" gets the same scope. This fragment only closes it, when closeResume
     * emits.
     */
    private val scope: Scope = getKoin().getOrCreateScope("resumeDataScopeId", named("resumeDataScope"))

    /**
     * The lazy delegate runs this factory on first access, and only then are the navigation args
     * read. Example: resumeId 0 and vacancyId 15 give Response(null, 15); resumeId 7 and vacancyId
     * 0 give Common(7), because a zero resume id becomes null.
     */
    override val viewModel: ResumeFragmentViewModel by viewModel<ResumeFragmentViewModelImpl> {
        parametersOf(
            requireActivity(),
            this,
            // The app opens this screen with a resume id and, for a response, the vacancy's id (0: none)
            if (args.vacancyId != 0) SoltaRaData.Response(args.resumeId.takeIf { it != 0 }, args.vacancyId)
            else SoltaRaData.Common(args.resumeId.takeIf { it != 0 }),
            "EDIT-RESUME-FORM"
        )
    }

    /**
     * Read lazily from the fragment's arguments bundle, so it is first touched by the view model
     * factory above.
     */
    private val args: ResumeFragmentArgs by navArgs()

    /**
     * The menu sheet now on screen, or null. It is set just after show, cleared by that sheet's
     * dismiss and cancel listeners, and dismissed by bindClickAction after any menu item runs.
     */
    var menuDialog: BottomSheetDialog? = null

    /**
     * Enabled from the start. Once registered, it sends every system back press to the view model
     * instead of letting the default back handling run.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onClickBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole UI is a single ComposeView, so this fragment has no XML layout of its own;
        // only the bottom sheets inflate layouts.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    // observeAsState gives null until initDataEvent has a value, so ResumeScreen
                    // must accept a null state on first composition.
                    val state by
                        viewModel.initDataEvent
                            .observeAsState()
                    val resumeAction by viewModel.resumeAction.observeAsState()
                    // the past jobs and educations whose lines open them (by their place in these lists)
                    val experiences by viewModel.workExperience.observeAsState()
                    val educations by viewModel.educations.observeAsState()

                    // Runs once per composition and, on disposal, closes any open menu sheet so it
                    // does not stay on screen after the composable leaves. The image sheet is not
                    // kept in menuDialog, so this does not close it.
                    DisposableEffect(Unit) { onDispose { menuDialog?.dismiss() } }

                    // On an option click the view model is told first, then any earlier menu sheet
                    // is dismissed before a new one is inflated. Each required item is looked up,
                    // and a missing one throws NullPointerException with its resource name. Both
                    // publish items depend on resume?.published == true, so a null resume counts
                    // as unpublished and hides them. Preview and priority are always hidden, and
                    // the sheet is stored in menuDialog only after show. onDeleteResume calls the
                    // same back handler as the system back button.
                    ResumeScreen(
                        state = state,
                        resumeAction = resumeAction,
                        onOptionClick = { resume ->
                            viewModel.onClickMenu()
                            val resumePublished = resume?.published == true

                            menuDialog?.dismiss()
                            val dialog = BottomSheetDialog(requireContext(), 2132083011)

                            val view = dialog.layoutInflater.inflate(2131558521, null, false)

                            val resumeShowAvatar = view.findViewById<AppCompatTextView>(R.id.resumeShowAvatar)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.resumeShowAvatar)
                                )
                            val resumeEditInCompanyAccount = view.findViewById<AppCompatTextView>(R.id.resumeEditInCompanyAccount)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.resumeEditInCompanyAccount)
                                )
                            val resumeChangePriority = view.findViewById<AppCompatTextView>(R.id.resumeChangePriority)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.resumeChangePriority)
                                )
                            val resumePreview = view.findViewById<AppCompatTextView>(R.id.resumePreview)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.resumePreview)
                                )
                            val resumeUnpublish = view.findViewById<AppCompatTextView>(R.id.resumeUnpublish)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.resumeUnpublish)
                                )
                            val resumePublish = view.findViewById<AppCompatTextView>(R.id.resumePublish)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.resumePublish)
                                )
                            val rootComponent = view as ScrollView

                            resumePublish.visibility = if (resumePublished) View.VISIBLE else View.GONE
                            bindClickAction(resumePublish, this@ResumeFragment) {
                                // Goes through bindClickAction, so the menu sheet is dismissed
                                // after onClickUpdate returns.
                                viewModel.onClickUpdate()
                            }

                            // This screen's view model has no preview and no priority change
                            resumePreview.visibility = View.GONE

                            resumeUnpublish.visibility =
                                if (resumePublished) View.VISIBLE else View.GONE
                            bindClickAction(resumeUnpublish, this@ResumeFragment) {
                                // Shown under the same published condition as the item above. The
                                // confirmation that follows, if any, is shown by the
                                // resumeMenuAction observer and not here.
                                viewModel.onClickUnpublish()
                            }

                            resumeChangePriority.visibility = View.GONE

                            bindClickAction(resumeEditInCompanyAccount, this@ResumeFragment) {
                                // This item's visibility is never changed, so it shows for every
                                // resume.
                                viewModel.onClickShowOnSite()
                            }

                            bindClickAction(resumeShowAvatar, this@ResumeFragment) {
                                // Uses the same handler as tapping the PHOTO block in openBlock.
                                viewModel.onAvatarClick()
                            }

                            dialog.setContentView(rootComponent)
                            dialog.setOnDismissListener { menuDialog = null }
                            dialog.setOnCancelListener { menuDialog = null }
                            dialog.show()
                            menuDialog = dialog
                        },
                        onResumeAction = { action ->
                            action?.let { viewModel.onClickAction(it) }
                        },
                        onVisibilityChange = { blockType ->
                            openBlock(blockType)
                        },
                        onAddImage = { avatarUrl ->
                            val imageBottomSheetDialog =
                                BottomSheetDialog(requireContext(), 2132083011)
                            val view = imageBottomSheetDialog.layoutInflater.inflate(
                                2131558502,
                                null,
                                false
                            )
                            val addImageButton = view.findViewById<AppCompatTextView>(R.id.addImageBtn)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.addImageBtn)
                                )
                            val removeImageButton = view.findViewById<AppCompatTextView>(R.id.removeImageBtn)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.removeImageBtn)
                                )
                            val uploadImageButton = view.findViewById<AppCompatTextView>(R.id.uploadImageBtn)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.uploadImageBtn)
                                )

                            val rootComponent = view as ScrollView

                            addImageButton.setOnClickListener {
                                // The current avatar URL, which may be null, goes to the view
                                // model. This listener dismisses the image sheet itself, because
                                // that sheet is not tracked by menuDialog or bindClickAction.
                                viewModel.onGetCameraImageClick(avatarUrl)
                                // The attach and detach listeners are given the URL and this sheet
                                // instead, and any dismissing there is up to those listeners.
                                imageBottomSheetDialog.dismiss()
                            }
                            uploadImageButton.setOnClickListener(
                                ResumeImageAttachClickListener(
                                    this@ResumeFragment,
                                    avatarUrl,
                                    imageBottomSheetDialog
                                )
                            )

                            removeImageButton.visibility =
                                if (avatarUrl != null) View.VISIBLE else View.GONE
                            removeImageButton.setOnClickListener(
                                ResumeImageDetachClickListener(
                                    this@ResumeFragment,
                                    avatarUrl,
                                    imageBottomSheetDialog
                                )
                            )

                            imageBottomSheetDialog.setContentView(rootComponent)
                            imageBottomSheetDialog.show()
                        },
                        onDeleteResume = {
                            viewModel.onClickBack()
                        },
                        experiences = experiences,
                        educations = educations,
                        onExperienceClick = { viewModel.onWorkExperienceClicked(it) },
                        onEducationClick = { viewModel.onEducationClicked(it) },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is added again on the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Marks the fragment as having an options menu, which the base class or activity may use.
        setHasOptionsMenu(true)

        // Each emitted menu action chooses four string resources and an accept callback, then
        // shows a new confirmation sheet.
        viewModel.resumeMenuAction.observe(
            viewLifecycleOwner,
            Observer { type ->
                val actionCancelTextId: Int
                val actionAcceptTextId: Int
                val messageTextId: Int
                val titleTextId: Int
                val actionAcceptFunction: () -> Unit

                // A null emission throws here. The when covers both enum constants, so every val
                // is definitely assigned before the sheet is built.
                when (type!!) {
                    ResumeMenuAction.UNPUBLISH -> {
                        titleTextId = 2132018478
                        messageTextId = 2132018477
                        actionAcceptTextId = 2132018475
                        actionCancelTextId = 2132018476

                        actionAcceptFunction = { viewModel.onAcceptUnpublish() }
                    }

                    ResumeMenuAction.DELETE -> {
                        titleTextId = 2132018488
                        messageTextId = 2132018487
                        actionAcceptTextId = 2132018485
                        actionCancelTextId = 2132018486

                        actionAcceptFunction = { viewModel.onAcceptDelete() }
                    }
                }

                // The builder takes the cancel text before the accept text, and only the accept
                // button gets a callback.
                ConfirmBottomSheetDialog.Builder(
                    requireContext(),
                    getString(titleTextId),
                    getString(messageTextId),
                    getString(actionCancelTextId),
                    getString(actionAcceptTextId),
                    actionAcceptFunction
                ).create().show()
            }
        )

        // The emitted value is ignored, and each emission shows the same message through
        // analytics.showMessage.
        viewModel.resumeDuplicated.observe(
            viewLifecycleOwner,
            Observer {
                analytics.showMessage(getString(2132018480))
            }
        )

        // The closed check keeps a second closeResume emission from closing the scope again. The
        // field is not replaced after closing, so this fragment instance keeps the closed scope.
        viewModel.closeResume.observe(viewLifecycleOwner, Observer { _ ->
            if (!scope.closed) {
                scope.close()
            }
        })


        // Results are keyed by the sender's class name. The position string may be null and is
        // passed on unchanged.
        setFragmentResultListener("ResumeWantedPositionSuggesterFragment") { _, bundle ->
            val title = bundle.getString("position")
            viewModel.onPositionSpecified(title)
        }

        // The stored value is cast to ResumeAction?, so a missing key is ignored, while a value of
        // another type would throw ClassCastException.
        setFragmentResultListener("ResumePreviewDialogFragment") { _, bundle ->
            val resumeAction = bundle.get("RESUME_ACTION_KEY") as ResumeAction?
            resumeAction?.let { viewModel.onClickAction(it) }
        }
    }

    /**
     * Opens the editor of a block of the resume.
     */
    private fun openBlock(type: ResumeBlockType) {
        // The when covers every block type. EXPERIENCE and EDUCATION start the add flows, while
        // existing entries are opened through onExperienceClick and onEducationClick.
        when (type) {
            ResumeBlockType.PHOTO -> viewModel.onAvatarClick()
            ResumeBlockType.USER_INFO -> viewModel.onMainDataClick()
            ResumeBlockType.WISH_WORK -> viewModel.onWorkWishesClick()
            ResumeBlockType.EXPERIENCE -> viewModel.onAddWorkExperienceClicked()
            ResumeBlockType.EDUCATION -> viewModel.onAddEducationClicked()
            ResumeBlockType.SKILLS -> viewModel.onSkillsClick()
            ResumeBlockType.ADDITIONAL -> viewModel.onAdditionalDataClick()
        }
    }

    companion object {

        /**
         * The item's action runs before the menu sheet is dismissed, and that dismissal fires the
         * sheet's dismiss listener, which sets menuDialog back to null.
         */
        fun bindClickAction(view: AppCompatTextView, fragment: ResumeFragment, action: () -> Unit) {
            view.setOnClickListener {
                action()
                fragment.menuDialog?.dismiss()
            }
        }
    }
}
