/*
 * Lists the three response states and looks one up by name, ignoring case, returning null when no
 * constant matches.
 */
package ru.melrivel.app2.components.models

enum class ResponseStatus {
    inReview,
    interview,
    rejected;

    companion object {
        fun getStatusByName(name: String) : ResponseStatus? {
            values().forEach {
                if ( it.name.equals(name, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }
    }

}
