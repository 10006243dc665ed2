/*
 * Title and description pair; Gson maps these fields by their own names.
 */
package ru.melrivel.app2.components.network.apimodel.v4.autoresponse

class ApiV6AutoresponseText(
    val title: String?,
    val description: String?
)
