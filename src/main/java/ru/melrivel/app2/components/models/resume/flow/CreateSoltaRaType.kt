/*
 * Defines a closed set of parcelable cases, so a value can be passed in an Android Parcel and
 * matched exhaustively with when.
 */
package ru.melrivel.app2.components.models.resume.flow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource

sealed interface CreateSoltaRaType : Parcelable {

    /**
     * Carries no data, so one shared instance serves every use.
     */
    @Parcelize
    data object Common : CreateSoltaRaType

    @Parcelize
    data class CreateAutoresponse(val autoresponseSource: AutoresponseSource?) : CreateSoltaRaType

    /**
     * Here the vacancy data may be null, while Response and ResponseV2 require it.
     */
    @Parcelize
    data class Edit(val resumeId: Int, val vacancyData: ResponseVacancyData?) : CreateSoltaRaType

    @Parcelize
    data class Response(val vacancyData: ResponseVacancyData) : CreateSoltaRaType

    @Parcelize
    data class ResponseV2(val vacancyData: ResponseVacancyData) : CreateSoltaRaType
}
