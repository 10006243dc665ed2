/*
 * Converts gender between the data and v4 API enums by constant name, so valueOf throws if either
 * enum lacks a matching name.
 */
package ru.melrivel.app2.shared.mapper.profile

import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Gender

fun DataGender.toApiV4Model() = ApiV4Gender.valueOf(this.name)
fun ApiV4Gender.toData() = DataGender.valueOf(this.name)
