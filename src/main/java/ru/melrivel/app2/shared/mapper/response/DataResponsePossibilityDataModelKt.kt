/*
 * Maps a v3 response possibility to the data model, copying the call, express and resume values in
 * order.
 */
package ru.melrivel.app2.shared.mapper.response

import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3ResponsePossibility

fun ApiV3ResponsePossibility.toDataModel() = DataResponsePossibility(call, express, resume)
