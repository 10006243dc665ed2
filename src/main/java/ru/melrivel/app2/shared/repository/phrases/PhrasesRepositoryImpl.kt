/*
 * Loads named phrases (name and content pairs) from the v4 API and keeps every phrase it has
 * loaded in an in-memory set. getHint answers from that set when all requested names are already
 * in it. Otherwise it fetches all requested names, drops incomplete rows and adds the rest to the
 * set once the request succeeds. Every read and write of the set locks on the repository instance.
 */
package ru.melrivel.app2.shared.repository.phrases

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import app.network.api.ApiV4Service
import ru.melrivel.app2.shared.repository.phrases.PhrasesRepository
import io.reactivex.internal.operators.single.SingleMap
import ru.melrivel.app2.components.models.phrases.Phrase
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesRequest
import ru.melrivel.app2.components.network.apimodel.v4.phrases.ApiV4PhrasesRequestFilter
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

internal class PhrasesRepositoryImpl(
    private val apiService: ApiV4Service
) : PhrasesRepository {

    /**
     * Filled only by successful fetches in getHint; nothing in this class removes entries.
     */
    private val hintsCache = mutableSetOf<Phrase>()

    /**
     * The hit check runs when getHint is called, not when the Single is subscribed. For example,
     * with "a" and "b" cached, getHint("a") is served locally, while getHint("a", "c") refetches
     * both names. With no arguments, containsAll of an empty list is true, so the result is an
     * empty list and no request is made.
     */
    override fun getHint(vararg phrases: String): Single<List<Phrase>> =
        if (synchronized(this) { hintsCache.map { it.name } }.containsAll(phrases.toList())) {
            // every requested phrase is already cached
            Single.just(synchronized(this) { hintsCache.filter { it.name in phrases } })
        } else {
            // On a miss, phrases that are already cached are requested again too; the cache is
            // updated only after the rows have been mapped.
            SingleDoOnSuccess(
                SingleMap(
                    apiService
                        .getPhrases(
                            ApiV4BaseRequest(
                                ApiV4PhrasesRequest(
                                    filter = ApiV4PhrasesRequestFilter(phrases.toList())
                                )
                            )
                        )
                ) {
                    // Rows with a null or blank name or content are dropped, so the result can
                    // hold fewer phrases than were requested, and a later request for such a name
                    // misses again.
                    it.response.rows.mapNotNull { phrase ->
                        val content = phrase.content
                        val name = phrase.name
                        if (content.isNullOrBlank().not() && name.isNullOrBlank().not()) {
                            // The check above rules out null, so these assertions cannot throw.
                            Phrase(name!!, content!!)
                        } else {
                            null
                        }
                    }
                }
            ) {
                // remember the loaded phrases for later requests
                synchronized(this@PhrasesRepositoryImpl) {
                    // hintsCache is a plain mutable set, so the write locks on the repository; the
                    // reads in the hit check and filter lock on it too.
                    hintsCache.addAll(it)
                }
            }
        }
}
