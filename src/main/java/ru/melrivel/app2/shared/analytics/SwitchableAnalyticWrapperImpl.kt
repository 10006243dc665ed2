/*
 * Wraps another AnalyticWrapper and checks the debug settings flag on each logging call. The call
 * is forwarded unchanged only when the flag is on; otherwise the event is dropped. The flag is
 * read again on every call, so changing it affects the next event without rebuilding the wrapper.
 */
package ru.melrivel.app2.shared.analytics

import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

class SwitchableAnalyticWrapperImpl(
    val analyticWrapper: AnalyticWrapper,
    val debugSettingsRepository: DebugSettingsRepository
) : AnalyticWrapper {

    /**
     * Not gated by the flag, so readiness is delegated even while logging is disabled.
     */
    override fun readyAnalytic() = analyticWrapper.readyAnalytic()

    /**
     * This overload forwards only when analytics is enabled in debug settings.
     */
    override fun logEvent(
        analyticKey: String,
        screenId: String,
        eventCode: String,
        params: Map<String, Any>
    ) {
        if (debugSettingsRepository.getIsAnalyticEnabled()) {
            analyticWrapper.logEvent(analyticKey, screenId, eventCode, params)
        }
    }

    /**
     * Same check as the other overloads: a disabled flag discards the event and does not queue it.
     */
    override fun logEvent(screenId: String, eventCode: String, params: Map<String, Any>) {
        if (debugSettingsRepository.getIsAnalyticEnabled()) {
            analyticWrapper.logEvent(screenId, eventCode, params)
        }
    }

    override fun logEvent(
        analyticKey: List<String>,
        screenId: String,
        eventCode: String,
        params: Map<String, Any>
    ) {
        if (debugSettingsRepository.getIsAnalyticEnabled()) {
            analyticWrapper.logEvent(analyticKey, screenId, eventCode, params)
        }
    }

    /**
     * The three single-target variants below follow the same check-then-delegate pattern.
     */
    override fun logGoalsRouterEvent(eventCode: String, params: Map<String, Any>) {
        if (debugSettingsRepository.getIsAnalyticEnabled()) {
            analyticWrapper.logGoalsRouterEvent(eventCode, params)
        }
    }

    override fun logAppsFlyerEvent(eventCode: String, params: Map<String, Any>) {
        if (debugSettingsRepository.getIsAnalyticEnabled()) {
            analyticWrapper.logAppsFlyerEvent(eventCode, params)
        }
    }

    override fun logEventFirebaseYandex(eventCode: String, params: Map<String, Any>) {
        if (debugSettingsRepository.getIsAnalyticEnabled()) {
            analyticWrapper.logEventFirebaseYandex(eventCode, params)
        }
    }
}
