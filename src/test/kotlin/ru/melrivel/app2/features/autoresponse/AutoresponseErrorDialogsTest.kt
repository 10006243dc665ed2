/*
 * Drives the autoresponse navigator of the started app through its two creation-error dialogs and
 * checks the request each dialog's primary button sends. The test boots to the main or search
 * screen and takes the navigator from Koin. It opens the not-published dialog, presses "publish"
 * and waits until a republish body shows up in the backend's recorded bodies. It then does the
 * same for the hidden-fields dialog and its edit_parts body. Each dialog is located by shown among
 * the resumed children of the nav host, and the second dialog is opened only after the first has
 * been detached.
 */
package ru.melrivel.app2.features.autoresponse

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.autoresponse6.AutoresponseNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.features.autoresponse.ui.error.HiddenFieldsAutoresponseCreateErrorDialog
import ru.melrivel.app2.features.autoresponse.ui.error.NotPublishedAutoresponseCreateErrorDialog
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Autoresponse creation errors (job 15) in the started app: the app's autoresponse navigator opens
 * the not-published dialog, whose "publish" republishes the resume (v4 me/resume/republish.json)
 * before it asks for the autoresponse again, and the hidden-fields dialog, which lists the hidden
 * fields and makes them visible (v4 me/resume/edit_parts.json); both close on "cancel".
 */
@RunWith(RobolectricTestRunner::class)
class AutoresponseErrorDialogsTest : AppTest() {

    @Test
    fun theNavigatorOpensTheErrorDialogsAndPublishRepublishesTheResume() {
        // The boot is bounded at 60 seconds. Any shown screen whose name contains SearchFragment,
        // or is exactly MainFragment, counts as booted.
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        val navigator = GlobalContext.get().get<AutoresponseNavigator>()
        // Resume id 5 is the value that both request bodies checked below must carry.
        val data = AutoresponseResumeData(5, DataModeratorStatus.PENDING, false)
        val source = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_RESUME_LIST)

        navigator.showNotPublished(data, source)
        // The lookup is repeated until it yields a dialog, meaning the not-published dialog is
        // resumed in the nav host.
        val notPublished = AppBoot.waitFor { shown(activity).filterIsInstance<NotPublishedAutoresponseCreateErrorDialog>().firstOrNull() }
        assertEquals(
            activity.getString(R.string.autoresponse_create_check_not_published),
            notPublished.requireView().findViewById<TextView>(R.id.titleText).text.toString()
        )
        notPublished.requireView().findViewById<View>(R.id.primaryButton).performClick()
        // Bodies are matched by key suffix only, so any host or path prefix passes. The value is
        // URL-decoded on the next line before the id is looked for.
        val sent = AppBoot.waitFor { backend.bodies.entries.firstOrNull { it.key.endsWith("me/resume/republish.json") }?.value }
        // The undecoded body is passed as the failure message, so a failure shows exactly what was
        // sent.
        assertTrue(sent, java.net.URLDecoder.decode(sent, "UTF-8").contains("\"id\":5"))
        // The safe calls skip the click when the dialog no longer has a view, and the test then
        // just waits for detachment.
        notPublished.view?.findViewById<View>(R.id.secondaryButton)?.performClick() // unless the republish closed it already
        // takeIf gives null while the dialog is still added, so waitFor keeps polling until it is
        // gone.
        AppBoot.waitFor { notPublished.takeIf { !it.isAdded } }

        navigator.showHiddenFields(data, source)
        val hidden = AppBoot.waitFor { shown(activity).filterIsInstance<HiddenFieldsAutoresponseCreateErrorDialog>().firstOrNull() }
        val bullets = hidden.requireView().findViewById<TextView>(R.id.bulletsText).text.toString()
        // Every entry of the hidden-fields string array must appear in the bullet text. The whole
        // bullet text is the failure message, so a missing entry can be read off it.
        activity.resources.getStringArray(R.array.fragment_autoresponse_hidden_fields).forEach { assertTrue(bullets, it in bullets) }
        hidden.requireView().findViewById<View>(R.id.primaryButton).performClick()
        val edit = AppBoot.waitFor { backend.bodies.entries.firstOrNull { it.key.endsWith("me/resume/edit_parts.json") }?.value }
        // The edit must unhide the surname and target resume 5. Unlike the republish body, this
        // body is searched without URL decoding.
        assertTrue(edit, "\"is_hidden_surname\":false" in edit && "\"id\":5" in edit)
        hidden.view?.findViewById<View>(R.id.secondaryButton)?.performClick() // unless the sent edit closed it already
        AppBoot.waitFor { hidden.takeIf { !it.isAdded } }
    }

    /**
     * Only direct, resumed children of the nav host are returned. The cast throws if nav_host is
     * missing or is not a NavHostFragment.
     */
    private fun shown(activity: FragmentActivity): List<Fragment> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.childFragmentManager.fragments.filter { it.isResumed }
    }
}
