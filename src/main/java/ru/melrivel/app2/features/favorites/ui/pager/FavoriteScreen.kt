/*
 * Bundles an identifier, a title string and the fragment to show for one screen.
 */
package ru.melrivel.app2.features.favorites.ui.pager

import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseFragment

data class FavoriteScreen(
    val id: FavoriteScreenId,
    val title: String,
    val fragment: BaseFragment<out ViewBinding>
)
