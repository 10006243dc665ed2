/*
 * Contract for a favourite toggle: observe a vacancy's favourite flag, request a change with
 * loading feedback, or set it locally.
 */
package ru.melrivel.app2.shared.favorite.presentation

import androidx.lifecycle.LiveData

interface FavoriteButtonViewModel {
    fun getFavorite(vacancyId: Int): LiveData<Boolean>
    fun setFavorite(vacancyId: Int, searchId: String?, eventName: String?, isFavorite: Boolean): LiveData<Boolean>
    fun setFavoriteLocal(vacancyId: Int, isFavorite: Boolean)
}
