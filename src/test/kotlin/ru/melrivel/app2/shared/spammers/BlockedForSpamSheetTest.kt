package ru.melrivel.app2.shared.spammers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.spammers.ui.BlockedForSpamBottomSheetDialog
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The blocked-for-spam sheet (nothing in the build opens it): shown with isAlternative it has the
 * alternative title, and its support button writes to the support address.
 */
@RunWith(RobolectricTestRunner::class)
class BlockedForSpamSheetTest : AppTest() {

    @Test
    fun theAlternativeSheetWritesToSupport() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> name == "SearchFragment" || name == "MainFragment" } }
        val sheet = BlockedForSpamBottomSheetDialog().apply { arguments = bundleOf("isAlternative" to true) }
        sheet.show(activity.supportFragmentManager, null)
        val title = activity.getString(R.string.blocked_for_spam_flow__spammers_title__alternative)
        AppBoot.runUntil(activity, backend) { sheet.view?.let { root(it) }?.let { title in texts(it.semanticsOwner.rootSemanticsNode) } == true }

        val support = activity.getString(R.string.blocked_for_spam_flow__spammers_support_action)
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && support in texts(n) } ?: node.children.firstNotNullOfOrNull(::find)
        find(root(sheet.requireView())!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mail.example", mail.dataString)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
}
