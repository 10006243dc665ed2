/*
 * Sends a rating analytics event with the caller's optional params plus a "source" entry.
 */
package ru.melrivel.app2.shared.ratingui.domain.usecase

import app.analytics3.AnalyticsSender2

class SendRatingAnalyticUseCase(
    private val analyticManager: AnalyticsSender2,
) {
    operator fun invoke(
        source: String,
        event: String,
        param: Map<String, Any>? = null,
    ) {
        val params = param?.toMutableMap() ?: mutableMapOf()
        // This is written after copying, so it replaces any "source" key in param and leaves the
        // caller's map untouched.
        params["source"] = source
        // Any exception thrown by the sender is caught and dropped, so analytics failures never
        // reach the caller.
        runCatching { analyticManager.sendEventAll(event, params) }
    }
}
