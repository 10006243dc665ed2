package ru.melrivel.app2.features.search.results

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * Job 5, search by a typed query: on a first start the user taps the search field, types a query on
 * the suggest screen and accepts it; the results open and their search sends that query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.melrivel.app2.testenv.typedquery"])
class TypedQueryTest : AppTest() {

    @Test
    fun aQueryTypedOnTheSuggestScreenIsTheResultsQuery() {
        val activity = searchFromTheSuggest(backend, "Kotlin developer")
        assertTrue(AppBoot.screens(activity).toString(), "SearchResultFragment" in AppBoot.screens(activity))
        val sent = backend.bodies.filterKeys { it.endsWith("/v4/vacancies/search.json") }.values
        assertTrue("$sent", sent.any { "\"query\":\"Kotlin developer\"" in it })
    }
}
