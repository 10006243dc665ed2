package storage

import io.reactivex.Completable

/**
 * Local store of the user's responses.
 */
interface ResponsesDatabase {
    /** Marks the response [id] as viewed. */
    fun markViewed(id: Int): Completable
}
