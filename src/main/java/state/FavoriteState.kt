package state

/** What the favorite button shows: the vacancy's favorite flag and whether a toggle is running. */
data class FavoriteState(
    val isFavorite: Boolean,
    val isLoading: Boolean
)
