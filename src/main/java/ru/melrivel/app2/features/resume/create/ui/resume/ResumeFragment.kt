package ru.melrivel.app2.features.resume.create.ui.resume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.ConfirmBottomSheetDialog
import effects.FragmentDisposeResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.resume.ResumeCreateView
import app.resume.args2.BottomSheetItemClickListener
import app.resume.args2.MultiActionClickListener
import app.resume.args2.ResumeDialogCancelListener
import app.resume.args2.ResumeDialogDismissListener
import app.resume.args2.ResumeFragmentArgs
import app.resume.args2.ResumeImageAttachClickListener
import app.resume.args2.ResumeImageDetachClickListener
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeMenuAction
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMComposeFragment

class ResumeFragment : BaseVMComposeFragment<ResumeCreateView>(), KoinComponent {

    /**
     * getOrCreateScope returns the scope already registered under this id if one exists, so every
     * holder of "resumeDataScopeId" shares it until it is closed in the t7 observer below.
     */
    private val scope: Scope = getKoin().getOrCreateScope("resumeDataScopeId", named("resumeDataScope"))

    /**
     * The parameter lambda reads args, so it runs only on first access of viewModel, and the
     * fragment's arguments must be set by then. Declaring args after this line is fine because
     * both delegates are lazy.
     */
    override val viewModel: ResumeCreateView by viewModel<ResumeFragmentViewModelImpl> {
        parametersOf(
            requireActivity(),
            this,
            args.soltaRaData,
            "EDIT-RESUME-FORM"
        )
    }

    private val args: ResumeFragmentArgs by navArgs()

    var menuDialog: BottomSheetDialog? = null

    /**
     * Enabled from construction, so every back press goes to s6, the same call onDeleteResume
     * makes, while the callback is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.s6()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    val state by
                        viewModel.d()
                            .collectAsStateWithLifecycle()

                    // With a Unit key the effect starts once when this content enters composition.
                    // The returned result is disposed when it leaves, for example when the
                    // ComposeView is torn down.
                    DisposableEffect(Unit) { FragmentDisposeResult(this@ResumeFragment, 2) }

                    // onOptionClick dismisses the previous menu before building a new one, so
                    // menuDialog holds at most one open sheet. A layout lacking any of the
                    // looked-up ids fails at once with NullPointerException naming that id, not
                    // later at first use. Publish and unpublish are shown only when resume is
                    // non-null and published is true, and are gone otherwise. The image sheet
                    // built in onAddImage is not kept in menuDialog, so opening another menu does
                    // not dismiss it. Its remove button is shown only when avatarUrl is non-null,
                    // and all three image listeners receive the same sheet instance.
                    ResumeScreen(
                        state = state,
                        soltaRaData = args.soltaRaData,
                        onOptionClick = { resume ->
                            viewModel.M1()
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
                                // Shown only when published is true, so this click cannot happen
                                // for an unpublished resume.
                                viewModel.gb()
                            }

                            bindClickAction(resumePreview, this@ResumeFragment) {
                                viewModel.M8()
                            }

                            resumeUnpublish.visibility =
                                if (resumePublished) View.VISIBLE else View.GONE
                            bindClickAction(resumeUnpublish, this@ResumeFragment) {
                                // Same visibility condition as the publish item, so these two
                                // items are shown and hidden together.
                                viewModel.E5()
                            }

                            bindClickAction(resumeChangePriority, this@ResumeFragment) {
                                viewModel.M4()
                            }

                            bindClickAction(resumeEditInCompanyAccount, this@ResumeFragment) {
                                viewModel.P2()
                            }

                            bindClickAction(resumeShowAvatar, this@ResumeFragment) {
                                viewModel.k9()
                            }

                            dialog.setContentView(rootComponent)
                            dialog.setOnDismissListener(ResumeDialogDismissListener(this@ResumeFragment, 0))
                            dialog.setOnCancelListener(
                                ResumeDialogCancelListener(this@ResumeFragment, 0)
                            )
                            dialog.show()
                            menuDialog = dialog
                        },
                        onPreviewClick = {
                            viewModel.Ha()
                        },
                        onResumeAction = { action ->
                            action?.let { viewModel.oa(it) }
                        },
                        onVisibilityChange = { blockType ->
                            viewModel.n1(blockType)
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

                            addImageButton.setOnClickListener(
                                BottomSheetItemClickListener(this@ResumeFragment, avatarUrl, imageBottomSheetDialog, 0)
                            )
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
                            viewModel.s6()
                        },
                        onSaveInEvleRen = {
                            viewModel.h5()
                        },
                        onAddFavoriteClick = { viewModel.p4() },
                        onFavoriteClick = { viewModel.K2() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second callback on the dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Opts the fragment into options-menu callbacks. It is called after back-press
        // registration but before any observer is attached.
        setHasOptionsMenu(true)

        // Each emission builds and shows a new confirm dialog, so two quick emissions show two
        // dialogs.
        viewModel.m8().observe(
            viewLifecycleOwner,
            Observer { type ->
                val actionCancelTextId: Int
                val actionAcceptTextId: Int
                val messageTextId: Int
                val titleTextId: Int
                val actionAcceptFunction: () -> Unit

                // The !! throws NullPointerException if m8 ever emits null. Because the when is
                // exhaustive over ResumeMenuAction, each branch must assign all five vals before
                // they are used below.
                when (type!!) {
                    ResumeMenuAction.PHOTO -> {
                        titleTextId = 2132018478
                        messageTextId = 2132018477
                        actionAcceptTextId = 2132018475
                        actionCancelTextId = 2132018476

                        actionAcceptFunction = { viewModel.r7() }
                    }

                    ResumeMenuAction.RESUME -> {
                        titleTextId = 2132018488
                        messageTextId = 2132018487
                        actionAcceptTextId = 2132018485
                        actionCancelTextId = 2132018486

                        actionAcceptFunction = { viewModel.O6() }
                    }
                }

                ConfirmBottomSheetDialog.ConfirmDialogBuilder(
                    requireContext(),
                    getString(titleTextId),
                    getString(messageTextId),
                    getString(actionCancelTextId),
                    getString(actionAcceptTextId),
                    actionAcceptFunction
                ).create().show()
            }
        )

        viewModel.Q4().observe(
            viewLifecycleOwner,
            Observer {
                // Runs on every Q4 emission; the emitted value is ignored.
                analytics.showMessage(getString(2132018480))
            }
        )

        // The check means repeated emissions close the shared scope only once. After closing, a
        // later getOrCreateScope with the same id creates a fresh scope.
        viewModel.t7().observe(viewLifecycleOwner, Observer { _ ->
            if (!scope.closed) {
                scope.close()
            }
        })

        // The result from n7 is passed straight back to the view model through q8 without being
        // changed.
        viewModel.n7().observe(viewLifecycleOwner, Observer { isSuccess ->
            viewModel.q8(isSuccess)
        })

        // This key must match the request key the sender uses, or the listener never fires. title
        // is null when "position" is absent and is passed on as-is.
        setFragmentResultListener("ResumeWantedPositionSuggesterFragment") { _, bundle ->
            val title = bundle.getString("position")
            viewModel.H1(title)
        }

        // The nullable cast lets a missing key become null, which is then ignored. A value of
        // another type throws ClassCastException.
        setFragmentResultListener("ResumePreviewDialogFragment") { _, bundle ->
            val resumeAction = bundle.get("RESUME_ACTION_KEY") as ResumeAction?
            resumeAction?.let { viewModel.oa(it) }
        }
    }

    companion object {

        /**
         * Every menu item is wired through this helper, so all of them share the
         * MultiActionClickListener behavior with the same fragment.
         */
        fun bindClickAction(view: AppCompatTextView, fragment: ResumeFragment, action: () -> Unit) {
            view.setOnClickListener(MultiActionClickListener(action, fragment))
        }
    }
}
