package ru.melrivel.app2.ui.screen.responds

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragment
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity.RespondChatActivity
import ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment.VacancyRespondChatFragment
import java.time.Duration

/**
 * My responses and the chat with the employer (job 8), in the app as started on a device, for a
 * signed-in user: the responses list, its tabs (by status) with their counts of new responses, a
 * response's chat opened from its row, three messages sent in it, and a message sent in a chat.
 */
@RunWith(RobolectricTestRunner::class)
class RespondsScreenTest : AppTest() {

    @Test
    fun theListShowsTheResponsesByTabAndARowOpensItsChat() {
        val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.respondsFragment)
        val list = { host.childFragmentManager.fragments.filterIsInstance<RespondsFragment>().firstOrNull()?.view }
        assertEquals(listOf("Android developer", "Backend developer", "QA engineer"), waitFor { list()?.let { rowTitles(it) }?.takeIf { it.isNotEmpty() } })

        // The counts of new responses (has_new) per tab: 101 (invited) and 103 (viewed)
        val tabs = list()!!.findViewById<TabLayout>(R.id.tabs)
        waitFor { tabs.getTabAt(0)?.badge?.number?.takeIf { it > 0 } }
        assertEquals(listOf(2, 1, 0), (0..2).map { tabs.getTabAt(it)!!.badge?.number ?: 0 })
        // The rejections tab asks for status "rejected" only; the archive has none and shows its empty state
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf("Backend developer"), waitFor { rowTitles(list()!!).takeIf { it.size == 1 } })
        tabs.getTabAt(3)!!.select()
        waitFor { list()!!.findViewById<View>(R.id.textView_empty_list).takeIf { it.isShown } }
        tabs.getTabAt(0)!!.select()
        waitFor { rowTitles(list()!!).takeIf { it.size == 3 } }

        list()!!.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(R.id.content).performClick()
        // The chat opens in whichever of the app's nav hosts is resumed and knows the chat
        fun chatIn(fm: FragmentManager): View? = fm.fragments.firstNotNullOfOrNull { (it as? VacancyRespondChatFragment)?.view ?: chatIn(it.childFragmentManager) }
        val chat = waitFor { chatIn(activity.supportFragmentManager) }
        assertEquals(listOf("We invite you to an interview"), waitFor { messages(chat).takeIf { it.isNotEmpty() } })

        // Three messages typed and sent one after another: each shows at the chat's end (the list scrolls to it, its
        // oldest rows above the small test window's room), and the backend keeps them in order
        val sent = listOf("I am still interested", "When can I come?", "Thank you")
        for (text in sent) {
            AppBoot.type(chat.findViewById<TextInputEditText>(R.id.editText_message), text)
            AppBoot.touch(chat.findViewById(R.id.send))
            waitFor { messages(chat).takeIf { it.lastOrNull() == text } }
        }
        assertEquals(sent, messages(chat).takeLast(3))
        assertEquals(listOf("We invite you to an interview") + sent, backend.responds.responses.first { it.id == 101 }.messages.map { it.text })
    }

    @Test
    fun aRowWhoseChatHasNoMessagesOpensItWithTheVacancyOnly() {
        // The rejected response (102) with no messages in its chat yet; its row opens the chat with the vacancy's header
        val response = backend.responds.responses.first { it.id == 102 }
        val kept = response.messages.toList()
        response.messages.clear()
        try {
            val activity = AppBoot.launch(60_000) { AppBoot.screens(it).any { name -> "SearchFragment" in name || name == "MainFragment" } }
            GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
            val uncaught = AppBoot.uncaught.size
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            host.navController.navigate(R.id.respondsFragment)
            val list = { host.childFragmentManager.fragments.filterIsInstance<RespondsFragment>().firstOrNull()?.view }
            val row = waitFor { list()?.let { rowTitles(it) }?.indexOf("Backend developer")?.takeIf { it >= 0 } }
            list()!!.findViewById<RecyclerView>(R.id.recycler).getChildAt(row).findViewById<View>(R.id.content).performClick()
            fun chatIn(fm: FragmentManager): View? = fm.fragments.firstNotNullOfOrNull { (it as? VacancyRespondChatFragment)?.view ?: chatIn(it.childFragmentManager) }
            val chat = waitFor { chatIn(activity.supportFragmentManager) }
            assertEquals("Backend developer", waitFor { chat.findViewById<TextView>(R.id.vacancy_title).text.toString().takeIf { it.isNotEmpty() } })
            assertEquals(emptyList<String>(), messages(chat))
            assertEquals(emptyList<Throwable>(), AppBoot.uncaught.drop(uncaught))
        } finally {
            response.messages += kept
        }
    }

    @Test
    fun aMessageSentInTheChatIsAddedToIt() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val intent = Intent(Intent.ACTION_VIEW).setClassName("ru.melrivel.app2", RespondChatActivity::class.java.name).putExtra("response_id", 102)
        val activity: FragmentActivity = Robolectric.buildActivity(RespondChatActivity::class.java, intent).setup().get()
        waitFor { messages(activity.window.decorView).takeIf { it.isNotEmpty() } }

        activity.findViewById<TextInputEditText>(R.id.editText_message).setText("  I am still interested ")
        activity.findViewById<View>(R.id.send).performClick()
        val shown = waitFor { messages(activity.window.decorView).takeIf { it.size == 2 } }
        assertEquals(listOf("The vacancy has been filled", "I am still interested"), shown)
        assertTrue(backend.requests.contains("POST /api/v3/responses/102/messages"))
        assertEquals("I am still interested", backend.responds.responses.first { it.id == 102 }.messages.last().text)
    }

    @Test
    fun aChatTheBackendDoesNotKnowStopsLoadingWithNoMessages() {
        GlobalContext.get().get<AuthStorage>().setV4Token("stand-in")
        val intent = Intent(Intent.ACTION_VIEW).setClassName("ru.melrivel.app2", RespondChatActivity::class.java.name).putExtra("response_id", 999)
        val activity: FragmentActivity = Robolectric.buildActivity(RespondChatActivity::class.java, intent).setup().get()
        waitFor { backend.requests.takeIf { "GET /api/v3/responses/999/messages" in it } }
        waitFor { activity.findViewById<View>(R.id.progressBar_loading).takeIf { !it.isShown } }
        assertEquals(emptyList<String>(), messages(activity.window.decorView))
    }

    private fun rowTitles(list: View): List<String> {
        val rows = list.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /** The texts of the chat's message rows (the date headers left out). */
    private fun messages(view: View): List<String> {
        val rows = view.findViewById<RecyclerView>(R.id.recyclerView_messages) ?: return emptyList()
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.message)?.text?.toString() }
    }

    private fun <T> waitFor(timeoutMs: Long = 15_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        return checkNotNull(value()) { "not shown within $timeoutMs ms; asked: ${backend.requests}" }
    }
}
