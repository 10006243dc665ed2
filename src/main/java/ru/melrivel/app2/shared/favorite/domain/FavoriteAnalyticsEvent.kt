package ru.melrivel.app2.shared.favorite.domain

/** AppsFlyer's wishlist event for one vacancy added to favorites. */
data class FavoriteAnalyticsEvent(val vacancyId: Int) {

    val eventCode: String get() = "af_add_to_wishlist"

    val params: Map<String, Any> get() = mapOf("af_content_id" to vacancyId)
}
