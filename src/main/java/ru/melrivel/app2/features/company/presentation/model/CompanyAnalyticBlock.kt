/*
 * Company block that carries a show event name and its event parameters, which are empty by
 * default.
 */
package ru.melrivel.app2.features.company.presentation.model

sealed class CompanyAnalyticBlock(
    val showEventName: String,
    val eventParams: Map<String, Any> = emptyMap()
) : CompanyBlock()
