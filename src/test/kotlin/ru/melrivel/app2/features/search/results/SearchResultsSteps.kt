package ru.melrivel.app2.features.search.results

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.SearchInputView
import ru.melrivel.app2.testenv.AppBoot

/** Runs the main looper, the window laid out as on a device (lists lay out their rows), until [done]. */
internal fun runLaidOut(activity: FragmentActivity, backend: StandInBackend, done: () -> Boolean) =
    AppBoot.runUntil(activity, backend, 30_000) {
        activity.window.decorView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        done()
    }

/** A first start to the search screen; its query field opens the suggest, where [query] is typed and accepted. */
internal fun searchFromTheSuggest(backend: StandInBackend, query: String): FragmentActivity {
    val activity = AppBoot.launch(60_000) { "SearchFragment" in AppBoot.screens(it) }
    activity.findViewById<View>(R.id.etSearchNewMain).performClick()
    runLaidOut(activity, backend) { "SearchSuggestFragment" in AppBoot.screens(activity) }
    activity.findViewById<SearchInputView>(R.id.searchSuggestInput).editText.setText(query)
    activity.findViewById<View>(R.id.searchAccept).performClick()
    runLaidOut(activity, backend) { AppBoot.vacancyRows(activity) > 0 }
    return activity
}

/** The last bodies the backend got on its vacancy searches (v4 search, v5 search with similar). */
internal fun searchBodies(backend: StandInBackend): List<String> =
    backend.bodies.filterKeys { path -> StandInBackend.SEARCHES.any { path.endsWith(it) } }.values.toList()
