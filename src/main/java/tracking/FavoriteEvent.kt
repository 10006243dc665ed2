package tracking

/**
 * Events of the favourites screen.
 */
sealed class FavoriteEvent {
    /** The favourites pager came on screen (true) or left it. */
    data class Visibility(val visible: Boolean) : FavoriteEvent()
}
