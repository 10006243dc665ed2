package app.auth.events

import io.reactivex.subjects.PublishSubject

/** A stream of search queries that can be cleared (clearing sends an empty query). */
interface SearchQuerySource {
    fun queries(): PublishSubject<String>

    fun clear()
}
