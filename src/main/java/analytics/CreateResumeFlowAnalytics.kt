package analytics

import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/**
 * Logs an event of the step-by-step resume creation on the step's screen, with the flow's type
 * among its parameters.
 */
fun AnalyticWrapper.trackEvent(
    flowType: CreateSoltaRaType,
    screen: String,
    action: String,
    params: Map<String, Any>,
) = logEvent(screen, action, params + (FLOW_TYPE_KEY to flowType.javaClass.simpleName))

private const val FLOW_TYPE_KEY = "flow_type"

/** An event of a step of the step-by-step resume creation, as the steps name its parts. */
fun AnalyticWrapper.trackCreateResumeEvent(
    flowType: CreateSoltaRaType,
    screenName: String,
    eventCategory: String,
    properties: Map<String, Any>,
) = trackEvent(flowType, screenName, eventCategory, properties)

/** An event of a step of the step-by-step resume creation, as the single-choose steps name its parts. */
fun AnalyticWrapper.trackFlowEvent(
    flowType: CreateSoltaRaType,
    screenName: String,
    eventAction: String,
    parameters: Map<String, Any>,
) = trackEvent(flowType, screenName, eventAction, parameters)

/** An event of a screen (its category) outside the flow's own events. */
fun AnalyticWrapper.trackEvent(eventCategory: String, eventAction: String, parameters: Map<String, Any>) =
    logEvent(eventCategory, eventAction, parameters)
