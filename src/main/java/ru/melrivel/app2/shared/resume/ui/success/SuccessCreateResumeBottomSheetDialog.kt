/*
 * Shows the success sheet after a resume is created, picks its content from the dialog type in the
 * navigation arguments, and logs analytics both when the sheet appears and when continue is
 * clicked. onCreate sets a frameless style before any view exists. onCreateView then builds a
 * ComposeView whose themed content passes the type, a click handler and a close handler to
 * SuccessDialogScreen. onViewCreated logs the show event, and both events carry the resume id
 * taken from the same argument.
 */
package ru.melrivel.app2.shared.resume.ui.success

import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.args.SuccessCreateResumeBottomSheetDialogArgs
import org.koin.android.ext.android.inject
import ru.melrivel.app2.components.ui.compose.theme.ComposeTheme
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType

internal class SuccessCreateResumeBottomSheetDialog : BottomSheetDialogFragment() {

    private val analytics by inject<AnalyticWrapper>()
    private val navArgsLazy by navArgs<SuccessCreateResumeBottomSheetDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it creates the dialog, so this call has to come in
        // onCreate, before that happens.
        setStyle(
            STYLE_NO_FRAME, 2132083011
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTheme {
                    // remember keeps the type that was read the first time, so later
                    // recompositions reuse it.
                    val type = remember { navArgsLazy.dialogType }
                    SuccessDialogScreen(
                        type = type,
                        onClick = {
                            analytics.logEvent(
                                "SuccessCreateAutoresponse",
                                "CREATE-RESUME-FORM-SUCCESS_CLICK_CONTINUE",
                                mapOf("resume_id" to navArgsLazy.dialogType.resumeId),
                            )
                            if (
                                type is SuccessCreateResumeDialogType.AddInformation ||
                                type is SuccessCreateResumeDialogType.WithResponse ||
                                type is SuccessCreateResumeDialogType.SuggestAutoresponse
                            ) {
                                // Continue closes the sheet only for these three types; for any
                                // other type the click is logged and the sheet stays open.
                                dismiss()
                            }
                        },
                        onClose = { dismiss() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent(
            "SuccessCreateAutoresponse",
            "CREATE-RESUME-FORM-SUCCESS_SHOW_PAGE",
            mapOf("resume_id" to navArgsLazy.dialogType.resumeId),
        )
    }
}
