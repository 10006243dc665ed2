/*
 * Carries a company's contact details and map settings: a name, an address, a phone list, one main
 * point plus further points, a zoom level and a non-null show-map flag.
 */
package app.company2

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class ContactsBlock(
    val officialName: String?,
    val address: String?,
    val phones: List<String>?,
    val mainCoordinate: MelrivelLatLng?,
    val coordinates: List<MelrivelLatLng>?,
    val mapZoom: Float,
    val isShowMap: Boolean
) {

    override fun toString(): String {
        return "ContactsBlock(officialName=$officialName, address=$address, phones=$phones, mainCoordinate=$mainCoordinate, coordinates=$coordinates, mapZoom=$mapZoom, isShowMap=$isShowMap)"
    }
}
