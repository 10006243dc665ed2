/*
 * Logs a show event for the thank-you page, then builds a bottom sheet with an icon, a title and a
 * message. The page data is read lazily from navigation arguments, and the analytics tracker comes
 * from the global Koin instance returned by getKoin.
 */
package ru.melrivel.app2.ui.screen.thankyoupage

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.koin.KoinAware
import app.koin.inject
import app.thankyou.args.ThankYouPageBottomSheetDialogFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.MessageBottomSheetDialog
import org.koin.core.KoinApplication
import ru.melrivel.app2.R

class ThankYouPageBottomSheetDialogFragment : BottomSheetDialogFragment(), KoinAware {

    private val navArgs: ThankYouPageBottomSheetDialogFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are first read inside onCreateDialog, when the fragment's
     * arguments are already set.
     */
    private val thankYouPageData by lazy { navArgs.thankYouPageData }
    private val analytics by inject<AnalyticsTracker>()

    override fun getKoin(): KoinApplication = KoinAware.KoinAccess.getGlobalKoin()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Null vacancy, resume or person ids, or a null button, are removed from the nested map.
        // Only the values that are present reach the tracker, and the event is logged before the
        // dialog is built.
        analytics.logEvent(
            screenId = "THANK-YOU-PAGE",
            eventCode = "THANK-YOU-PAGE_SHOW_PAGE",
            params = mapOf(
                "additionally" to mapOf(
                    "vacancy_id" to thankYouPageData.vacancyId,
                    "resume_id" to thankYouPageData.resumeId,
                    "person_id" to thankYouPageData.personId,
                    "button" to thankYouPageData.button,
                ).filterValues { it != null }
            )
        )
        // Returns this dialog in place of the one the base class would create, with its icon,
        // message and title set before it is returned.
        return MessageBottomSheetDialog(requireContext()).apply {
            setIconRes(R.drawable.ic_sad_face)
            setMessageText(getString(R.string.thankYouPage_message))
            setTitleText(getString(R.string.thankYouPage_title))
        }
    }
}
