package ru.melrivel.app2.shared.mapper.phone

import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse

/** The vacancy's service phones in the order of the response. */
fun ApiV4BaseResponse<ApiV4ServicePhonesResponse>.toDataPhones(): List<DataPhone> =
    response.servicePhones.map { it.toDataModel() }
