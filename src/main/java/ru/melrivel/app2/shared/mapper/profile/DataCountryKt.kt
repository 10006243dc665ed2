/*
 * Converts a country both ways between data and v4 API models, copying id, name and the permission
 * flag unchanged.
 */
package ru.melrivel.app2.shared.mapper.profile

import ru.melrivel.app2.components.models.country.DataCountry
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Country

fun DataCountry.toApiV4Model() = ApiV4Country(id, name, isPermissionRequired)
fun ApiV4Country.toDataModel() = DataCountry(id, name, isPermissionRequired)
