/*
 * Bundles a region id with static and dynamic block lists, parcelled by generated Parcelize code.
 */
package ru.melrivel.app2.components.models.galdazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GaldaZoCollection(
    val regionId: Int,
    val staticBlocks: List<MainBlockData>,
    val dynamicBlocks: List<MainBlockData>
): Parcelable
