/*
 * Link data for the messages route, holding the id parsed from the path.
 */
package ru.melrivel.app2.shared.applink

data class MessagesLinkData(val id: Int) : DeepLinkData()
