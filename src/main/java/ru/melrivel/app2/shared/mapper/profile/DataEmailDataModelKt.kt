/*
 * Maps a v3 API email to the data model, copying the address and its main flag.
 */
package ru.melrivel.app2.shared.mapper.profile

import ru.melrivel.app2.components.models.profile.DataEmail
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Email

fun ApiV3Email.toDataModel() = DataEmail(email, isMain)
