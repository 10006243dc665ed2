/*
 * Converts citizenship both ways between data and v4 API models; the nested country goes through
 * its own converters, and a null country stays null.
 */
package ru.melrivel.app2.shared.mapper.profile

import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship

fun DataCitizenShip.toApiV4Model() = ApiV4Citizenship(countryId, country?.toApiV4Model(), hasPermission)
fun ApiV4Citizenship.toDataModel() = DataCitizenShip(countryId, country?.toDataModel(), hasPermission)
