/*
 * Link data for the responses route, holding the id parsed from the path.
 */
package ru.melrivel.app2.shared.applink

data class ResponsesLinkData(val id: Int) : DeepLinkData()
