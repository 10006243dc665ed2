/*
 * Link data for the subscriptions route, holding the id parsed from the path.
 */
package ru.melrivel.app2.shared.applink

data class SubscriptionsLinkData(val id: Int) : DeepLinkData()
