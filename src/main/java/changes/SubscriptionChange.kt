package changes

/**
 * A change made to the subscriptions list on this screen, applied to the loaded pages until the
 * list is loaded again.
 */
sealed class SubscriptionChange {

    /** The subscription [id] was deleted on the server. */
    data class Deleted(val id: Int) : SubscriptionChange()
}
