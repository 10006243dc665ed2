/*
 * An RxJava mapping step that converts a service phones API response into domain phone models,
 * keeping their order.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.shared.mapper.phone.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse

/** Maps [ApiV4BaseResponse] of service phones to domain `List<DataPhone>`. */
internal object ServicePhonesMapper : Function<ApiV4BaseResponse<ApiV4ServicePhonesResponse>, List<DataPhone>> {
    /**
     * Each API phone goes through the toDataModel extension; an empty API list yields an empty
     * result, which ServicePhonesNotEmptyGuard would reject.
     */
    override fun apply(it: ApiV4BaseResponse<ApiV4ServicePhonesResponse>): List<DataPhone> =
        it.response.servicePhones.map { it.toDataModel() }
}
