package ru.melrivel.app2.features.profile.settings

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInDelete
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.features.profile.settings.ui.delete.ConfirmDeleteAccountDialog
import ru.melrivel.app2.features.profile.settings.ui.delete.DeleteAccountReasonsBottomSheetDialogFragment
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The reasons sheet before the deletion's confirmation (nothing built opens it, so the test shows it over the
 * booted, signed-in app): it lists the backend's reasons (v4 account_deletion_reasons.json); a reason that
 * needs a comment is not taken without one (the comment field shows its error), and with the comment typed
 * the delete route opens the confirmation. Its own sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.deletereasons"])
class DeleteAccountReasonsTest : AppTest() {

    @Test
    fun aReasonThatNeedsACommentGoesOnOnlyWithIt() {
        AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val activity = AppBoot.launch(60_000) { "MainFragment" in AppBoot.screens(it) }
        val koin = GlobalContext.get()
        backend.tokens += TOKEN
        koin.get<AuthManager>().saveAuthInfo(DataAuthInfo(42, DataApiV3Token("v3-$TOKEN", 3600, "s"), TOKEN)).subscribe()
        AppBoot.runUntil(activity, backend) { koin.get<GetAuthorizeUseCase>().isAuthorized() }

        val sheet = DeleteAccountReasonsBottomSheetDialogFragment()
        sheet.show(activity.supportFragmentManager, "reasons")
        val list = AppBoot.waitFor { sheet.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == StandInDelete.REASON_NAMES.size } }
        assertEquals(StandInDelete.REASON_NAMES.values.toList(), (0 until list.childCount).map { AppBoot.texts(list.getChildAt(it)).first() })

        // "Other" needs a comment: without one the sheet stays and flags the field
        list.getChildAt(StandInDelete.REASON_NAMES.size - 1).performClick()
        val input = sheet.requireView().findViewById<TextInputLayout>(R.id.inputLayout)
        AppBoot.runUntil(activity, backend) { input.visibility == View.VISIBLE }
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()
        AppBoot.runUntil(activity, backend) { input.error != null }
        assertFalse(shown(activity.supportFragmentManager) != null)

        // A comment typed and then erased is none: the sheet stays and flags the field again
        val comment = sheet.requireView().findViewById<EditText>(R.id.searchInput)
        AppBoot.type(comment, "Moving abroad")
        AppBoot.type(comment, "")
        AppBoot.touch(sheet.requireView().findViewById(R.id.actionButton))
        AppBoot.runUntil(activity, backend) { input.error != null || shown(activity.supportFragmentManager) != null }
        assertNull(shown(activity.supportFragmentManager))

        sheet.requireView().findViewById<EditText>(R.id.searchInput).setText("Moving abroad")
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()
        AppBoot.runUntil(activity, backend) { shown(activity.supportFragmentManager) != null }
        assertNotNull(shown(activity.supportFragmentManager))
    }

    /** The confirmation, resumed, wherever it is among the nested nav hosts. */
    private fun shown(fm: FragmentManager): Fragment? = fm.fragments.firstOrNull { it is ConfirmDeleteAccountDialog && it.isResumed }
        ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager) }

    private companion object {
        const val TOKEN = "v4-reasons"
    }
}
