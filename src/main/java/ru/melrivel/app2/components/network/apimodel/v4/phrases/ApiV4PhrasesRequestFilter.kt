/*
 * Filter that holds the list of phrase names a phrases request selects.
 */
package ru.melrivel.app2.components.network.apimodel.v4.phrases

data class ApiV4PhrasesRequestFilter(
    val names: List<String>
)
