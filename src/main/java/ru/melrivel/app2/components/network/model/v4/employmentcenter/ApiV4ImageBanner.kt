/*
 * Banner image reference that holds a single URL, which may be null.
 */
package ru.melrivel.app2.components.network.model.v4.employmentcenter

data class ApiV4ImageBanner(val url: String?)
