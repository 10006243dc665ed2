package ru.melrivel.app2.shared.auth

import android.os.Bundle
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.soltara.ResumeWizardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.confirmation.ConfirmationResponseData
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.ui.contactsconfirm.ContactsConfirmFragment
import ru.melrivel.app2.shared.auth.ui.contactsconfirm.ContactsConfirmFragmentV2
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import backend.StandInBackend
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin as SentLoginType

/**
 * Confirming a contact by code in the started app: a resume's general info, once the backend has
 * sent a code to the phone, opens the code screen (its router's showCodeEntry); a wrong code is
 * sent and the backend's message shows, the sent one confirms the phone, and the screen closes and
 * hands the confirmation back to the form.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsConfirmTest : AppTest() {

    /** The started app's host, its code screen for [phone] opened as the form's router opens it, once the backend sent a code. */
    private fun openCodeScreen(phone: String): Pair<NavHostFragment, ContactsConfirmFragment> {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        backend.codes[phone] = "4321" // the code the backend sent when the form asked to confirm the phone
        GlobalContext.get().get<ResumeWizardView>().showCodeEntry(EnterCodeData(60, phone, listOf(SentLoginEntity(phone, SentLoginType.PHONE))))
        return host to AppBoot.await(activity, backend, "ContactsConfirmFragment") as ContactsConfirmFragment
    }

    @Test
    fun aWrongCodeShowsTheBackendsMessageAndTheSentOneConfirmsThePhone() {
        val (host, screen) = openCodeScreen(PHONE)
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("ContactsConfirmFragment", screen.requireActivity()) { _, bundle -> result = bundle }
        val pin = screen.requireView().findViewById<EditText>(R.id.etPinEntry)
        val error = screen.requireView().findViewById<TextView>(R.id.tvPinEntryError)

        pin.setText("1111")
        AppBoot.waitFor { error.takeIf { it.isShown && it.text.toString() == StandInBackend.WRONG_CODE } }
        assertTrue(backend.bodies.toString(), "\"access_code\":\"1111\"" in backend.bodies[StandInBackend.PHONE_CONFIRMATION].orEmpty())
        // the rejected code is cleared for the next try
        AppBoot.waitFor { pin.text.takeIf { it.isEmpty() } }

        pin.setText("4321")
        AppBoot.waitFor { screen.takeIf { !it.isAdded } }
        val confirmed = checkNotNull(result)
        assertEquals(TypeLogin.PHONE, confirmed.getParcelable<TypeLogin>("CONTACT_TYPE"))
        assertEquals(StandInBackend.CONFIRMED_CONTACT_ID, confirmed.getParcelable<ConfirmationResponseData>("CONTACT_CONFIRMATION_DATA")?.resumeContactId)
    }

    @Test
    fun theThirdWrongCodeLocksTheEntryAndItsResend() {
        val (_, screen) = openCodeScreen(LOCKED_PHONE)
        val view = screen.requireView()
        val pin = view.findViewById<EditText>(R.id.etPinEntry)
        // while the pause runs, the countdown shows instead of the resend link
        assertTrue(view.findViewById<View>(R.id.tvCodeTimer).isShown && !view.findViewById<View>(R.id.tvCodeTimerRetry).isShown)
        for (attempt in 1..2) {
            pin.setText("0000")
            AppBoot.waitFor { pin.text.takeIf { it.isEmpty() } }
        }
        pin.setText("0000")
        AppBoot.waitFor { view.findViewById<TextView>(R.id.tvPinEntryError).takeIf { it.text.toString() == StandInBackend.TOO_MANY_ATTEMPTS } }
        assertTrue(!pin.isEnabled && !view.findViewById<View>(R.id.tvCodeTimer).isShown && !view.findViewById<View>(R.id.tvCodeTimerRetry).isShown)
    }

    @Test
    fun theSheetSendsTheTypedCodeAndClosesOnTheSentOne() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        ShadowChoreographer.setPaused(false) // the sheet is Compose: its frames run as the clock goes
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("ContactsConfirmFragmentV2", activity) { _, bundle -> result = bundle }
        backend.codes[EMAIL] = "2468"

        // app_bottom's node contactsConfirmFragmentV2, with the arguments its code entry puts
        val data = EnterCodeData(60, EMAIL, listOf(SentLoginEntity(EMAIL, SentLoginType.EMAIL)))
        host.navController.navigate(R.id.contactsConfirmFragmentV2, bundleOf("enterCodeData" to data, "typeLogin" to TypeLogin.EMAIL))
        val sheet = AppBoot.await(activity, backend, "ContactsConfirmFragmentV2") as ContactsConfirmFragmentV2
        val root = AppBoot.waitFor { composeRoot(sheet.requireView()) }

        typeCode(root, "1357")
        AppBoot.waitFor { texts(root.semanticsOwner.unmergedRootSemanticsNode).takeIf { StandInBackend.WRONG_CODE in it } }
        assertTrue(backend.bodies.toString(), "\"access_code\":\"1357\"" in backend.bodies[StandInBackend.EMAIL_CONFIRMATION].orEmpty())

        typeCode(root, "2468")
        AppBoot.waitFor { sheet.takeIf { !it.isAdded } }
        assertEquals(TypeLogin.EMAIL, checkNotNull(result).getParcelable<TypeLogin>("CONTACT_TYPE"))
    }

    private fun composeRoot(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /** Types [code] into the sheet's code field, as the keyboard would. */
    private fun typeCode(root: RootForTest, code: String) {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull(::find)
        checkNotNull(find(root.semanticsOwner.unmergedRootSemanticsNode)) { "no code field" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
    }


    companion object {
        private const val PHONE = "+79123456789"
        private const val LOCKED_PHONE = "+79120000000"
        private const val EMAIL = "ivan.petrov@example.org"
    }
}
