/*
 * Link data for the resume route, holding the id parsed from the path.
 */
package ru.melrivel.app2.shared.applink

data class ResumeLinkData(val id: Int) : DeepLinkData()
