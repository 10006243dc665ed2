/*
 * Names the favorites pages, and @Keep keeps shrinking from renaming these constants.
 */
package ru.melrivel.app2.features.favorites.ui.pager

import androidx.annotation.Keep

@Keep
enum class FavoriteScreenId {
    VACANCIES, SUBSCRIPTIONS
}
