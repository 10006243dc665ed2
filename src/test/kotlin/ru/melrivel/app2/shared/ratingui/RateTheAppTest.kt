/*
 * Starts the whole app and walks the rating screens by hand: the inline view model's choice of
 * screen, then the rate-us dialog, the feedback form and the like-or-not sheet, each reached by
 * direct navigation. Each screen is driven by clicking its button and waiting until the fragment
 * leaves. The test then checks the intent it started or the body the backend received.
 */
package ru.melrivel.app2.shared.ratingui

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.ratingui.domain.usecase.RatingInlineShowUseCase
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragment
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragmentArgs
import ru.melrivel.app2.shared.ratingui.ui.inline.RatingInlineViewModelImpl
import ru.melrivel.app2.shared.ratingui.ui.rateus.RateUsDialogFragmentArgs
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Rate the app (job 16) in the started app: the inline rating's rule picks the screen (4 or 5 stars
 * the rate-us dialog, fewer the feedback form, none nothing); the rate-us dialog opens the store and
 * closes, the feedback form sends the rating and the comment to v3 sendRating and closes, the
 * like-or-not sheet's "no" writes to support and closes.
 */
@RunWith(RobolectricTestRunner::class)
class RateTheAppTest : AppTest() {

    @Test
    fun starsPickTheScreenTheDialogOpensTheStoreAndTheFormSendsTheRating() {
        // Waits until a search or main screen is displayed, so the navigation graph and Koin are
        // ready for what follows.
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val koin = GlobalContext.get()
        // Dependencies come from the running app's Koin container, so the view model uses the same
        // storage and services as the app.
        val inline = RatingInlineViewModelImpl("search", true, koin.get(), RatingInlineShowUseCase(koin.get()), koin.get())
        // Zero stars sets neither LiveData, so both stay null.
        inline.onRatingClick(0)
        assertNull(inline.showRatingMarketPopup.value)
        assertNull(inline.showRatingFeedback.value)
        inline.onRatingClick(5)
        assertEquals(5, inline.showRatingMarketPopup.value)
        // Two stars sets the feedback LiveData; the market popup value from the previous click is
        // not checked here.
        inline.onRatingClick(2)
        assertEquals(2, inline.showRatingFeedback.value)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // by the route RatingFragment.showRatingMarketPopup takes
        host.navController.navigate(R.id.rating_rate_us_navigation, RateUsDialogFragmentArgs("search", 5).toBundle())
        // Fragments are matched by simple class name where their type is not imported.
        val dialog = AppBoot.waitFor { shown(host).filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == "RateUsDialogFragment" } }
        dialog.requireView().findViewById<View>(R.id.btnRateAccept).performClick()
        // Waiting for the dialog to be detached confirms that the accept button also closes it.
        AppBoot.waitFor { dialog.takeIf { !it.isAdded } }
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the tail of the link is checked, so any store host passes as long as it ends with
        // this app's package.
        assertTrue(store.dataString, store.dataString!!.endsWith("details?id=${activity.packageName}"))

        // by the route RatingFragment.showRatingFeedback takes
        host.navController.navigate(R.id.rating_feedback_navigation, RatingFeedbackFragmentArgs("search", 2).toBundle())
        val form = AppBoot.waitFor { shown(host).filterIsInstance<RatingFeedbackFragment>().firstOrNull() }
        form.requireView().findViewById<EditText>(R.id.etFeedbackMessage).setText("Too many ads")
        form.requireView().findViewById<View>(R.id.btnFeedbackSend).performClick()
        AppBoot.waitFor { form.takeIf { !it.isAdded } }
        // The rating request body is form-encoded, so it is URL-decoded and split into key=value
        // pairs before the check.
        val sent = java.net.URLDecoder.decode(backend.bodies["/api/v3/sendRating"].orEmpty(), "UTF-8").split("&")
        assertTrue("$sent", "rating=2" in sent && "message=Too many ads" in sent)

        // The like-or-not sheet: "no" writes to support and closes
        host.navController.navigate(R.id.rateLikeBottomSheetDialogFragment)
        val sheet = AppBoot.waitFor { shown(host).firstOrNull { it.javaClass.simpleName == "RateLikeBottomSheetDialogFragment" } }
        sheet.requireView().findViewById<View>(R.id.btnRateDislike).performClick()
        AppBoot.waitFor { sheet.takeIf { !it.isAdded } }
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mail.example", mail.dataString)
    }

    /**
     * Only resumed fragments count, so a fragment still being added or already removed is not
     * returned.
     */
    private fun shown(host: NavHostFragment): List<Fragment> = host.childFragmentManager.fragments.filter { it.isResumed }
}
