/*
 * Turns an edit-parts reply into a Completable that completes at once, so the chain only waits for
 * the reply to arrive.
 */
package ob

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPartsResponse

/**
 * Drops the edit-parts reply: a reply that arrived completes.
 */
class DictionaryCountryMapper private constructor() : Function<ApiV4EditPartsResponse, CompletableSource> {
    /**
     * The reply's content is not read.
     */
    override fun apply(response: ApiV4EditPartsResponse): CompletableSource = Completable.complete()

    companion object {
        @JvmField
        val INSTANCE = DictionaryCountryMapper()
    }
}
