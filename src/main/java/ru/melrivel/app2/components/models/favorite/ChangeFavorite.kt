/*
 * Immutable value pairing a vacancy id with a favorite-add flag.
 */
package ru.melrivel.app2.components.models.favorite

data class ChangeFavorite(

        @get:JvmName("getVacancyId")
        val vacancyId: Int,

        @get:JvmName("getFavoriteAdd")
        val favoriteAdd: Boolean
)
