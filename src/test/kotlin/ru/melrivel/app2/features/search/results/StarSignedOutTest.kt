package ru.melrivel.app2.features.search.results

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.features.authorization.ui.login.activity.LoginActivity
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 13, the star signed out: on a first start's results (reached from the suggest screen) a row's
 * star sends the signed-out user to the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.starsignedout"])
class StarSignedOutTest : AppTest() {

    @Test
    fun aRowsStarSignedOutOpensTheSignIn() {
        val activity = searchFromTheSuggest(backend, "")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_search_result_vacancy)
        (0 until list.childCount).map(list::getChildAt).firstNotNullOf { it.findViewById<View>(R.id.star_favorite) }.performClick()
        runLaidOut(activity, backend) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
