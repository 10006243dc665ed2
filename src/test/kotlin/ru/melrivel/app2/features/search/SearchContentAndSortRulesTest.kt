/*
 * Covers two separate rules. SortDeserializer reads a JSON element leniently, and a field or
 * direction it cannot match turns into relevance, descending. SubscribeSearchContentChanges, used
 * as an ObservableOnSubscribe over three streams, emits its content object only once each stream
 * has produced a value.
 */
package ru.melrivel.app2.features.search

import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.features.search.data.repository.SortDeserializer
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.features.search.presentation.main.old.SubscribeSearchContentChanges

/** The saved filter's sort block is read leniently; the main search content waits for all three loads. */
class SearchContentAndSortRulesTest {

    /**
     * The deserializer gets null for both the type and the context, so it must not depend on them.
     * A null string becomes a null element.
     */
    private fun sort(json: String?): Sort =
        SortDeserializer().deserialize(json?.let { JsonParser.parseString(it) }, null, null)

    @Test
    fun sortFieldAndDirectionIgnoreCaseAndAnythingElseFallsBackToRelevanceDesc() {
        assertEquals(Sort(SortField.DATE, SortDirection.ASC), sort("""{"field":"date","direction":"asc"}"""))
        assertEquals(Sort(SortField.SALARY, SortDirection.DESC), sort("""{"field":"SALARY","direction":"DESC"}"""))
        // A missing direction defaults to DESC while the field is still read, here ignoring case.
        assertEquals(Sort(SortField.DISTANCE, SortDirection.DESC), sort("""{"field":"Distance"}"""))
        // Unknown values for both keys fall back to the default pair.
        assertEquals(Sort(SortField.RELEVANCE, SortDirection.DESC), sort("""{"field":"popularity","direction":"up"}"""))
        // A JSON array instead of an object also gives the default, with no exception.
        assertEquals(Sort(SortField.RELEVANCE, SortDirection.DESC), sort("""["not", "an", "object"]"""))
        assertEquals(Sort(SortField.RELEVANCE, SortDirection.DESC), sort(null))
    }

    @Test
    fun contentIsEmittedOnlyOnceHistoryPopularAndResumeHaveAllLoadedAndAFailedSourceBlocksIt() {
        val content = SearchContent<DataFilter>()
        val history = PublishSubject.create<Int>()
        val popular = PublishSubject.create<Int>()
        val resume = PublishSubject.create<Int>()
        val observer = Observable.create(SubscribeSearchContentChanges(content, history, popular, resume)).test()

        history.onNext(500)
        popular.onNext(501)
        // Extra values from one stream do not count toward the other streams.
        popular.onNext(777)
        observer.assertNoValues()
        resume.onNext(502)
        // The values themselves are ignored: the one emission is the same SearchContent instance
        // passed to the constructor.
        observer.assertValues(content)

        val blocked = Observable.create(
            SubscribeSearchContentChanges(content, Observable.just(500), Observable.just(501), Observable.error(RuntimeException("offline")))
        ).test()
        // A stream that errors means the content never arrives, and the error is not passed on to
        // the observer.
        blocked.assertNoValues().assertNoErrors()
    }
}
