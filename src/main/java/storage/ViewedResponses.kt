package storage

import io.reactivex.Completable
import ru.melrivel.app2.shared.handlers.responds.RespondsHandler

/**
 * The responses the user has looked at, kept for the session in the [RespondsHandler] that the
 * chat screen also marks its response in.
 */
class ViewedResponses(private val respondsHandler: RespondsHandler) : ResponsesDatabase {
    override fun markViewed(id: Int): Completable =
        Completable.fromAction { respondsHandler.viewedResponds.add(id.toLong()) }
}
