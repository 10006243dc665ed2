/*
 * Models a single response to a vacancy and converts the v3 API response into it, turning each API
 * date and its named time zone into a Joda DateTime.
 */
package ru.melrivel.app2.components.models

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import ru.melrivel.app2.components.network.model.v3.response.ApiV3VacancyResponse

/**
 * Информация об отклике
 * @see ApiV3VacancyResponse
 */
data class DataVacancyResponse(
        val id: Int,
        val resumeId: Int,
        /**
         * Дата отклика в исходном часовом поясе
         */
        val responseDate: DateTime?,
        /**
         * Статус отклика
         */
        val responseStatus: DataVacancyResponseResponseStatus?,
        /**
         * Направление отклика
         */
        val responseDirection: DataVacancyResponseDirection?,
        /**
         * Дата последнего изменения отклика
         */
        val modifiedDate: DateTime?,
        /**
         * Дата следующего отклика
         */
        val nextResponseDate: DateTime?
)

/**
 * Each date is first read in the Joda default zone and then given the API zone with
 * withZoneRetainFields, which keeps the wall-clock fields and moves the instant. For example, with
 * a UTC default, 10:00 with zone Europe/Moscow becomes 10:00 Moscow time, which is 07:00 UTC.
 * responseDate is built from the millisecond value of its date, while the other two are built from
 * the date object itself. An unrecognised zone ID makes forID throw IllegalArgumentException.
 */
fun ApiV3VacancyResponse.toDataModel() = DataVacancyResponse(
        id = this.id,
        resumeId = this.resumeId,
        responseDate = this.responseDate?.let { DateTime(it.date.time).withZoneRetainFields(DateTimeZone.forID(it.timezone)) },
        responseStatus = this.responseStatus?.toDataModel(),
        responseDirection = this.responseDirection?.toDataModel(),
        modifiedDate = this.modifiedDate?.let { DateTime(it.date).withZoneRetainFields(DateTimeZone.forID(it.timezone)) },
        nextResponseDate = this.nextResponseDate?.let { DateTime(it.date).withZoneRetainFields(DateTimeZone.forID(it.timezone)) }
)
