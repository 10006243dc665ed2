package ru.melrivel.app2.shared.favorite.domain

import ru.melrivel.app2.shared.repository.favorite.FavoriteRepository

/**
 * What SetVacancyFavoriteScenario sends a favorite action with: the favorite API, the analytics it
 * reports an add to, and the add-to-favorite rating experiment.
 */
class SendVacancyFavoriteActionUseCase(
    val api: FavoriteRepository,
    val analytics: FavoriteAnalytics,
    val dalmeNix: FavoriteDalmeNix
) {
    /** The event tracked when the caller names none. */
    val defaultEventName: String = "VACANCY-PREVIEW_CLICK_FAVORITE"
}
