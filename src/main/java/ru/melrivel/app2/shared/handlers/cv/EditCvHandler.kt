package ru.melrivel.app2.shared.handlers.cv

import androidx.lifecycle.LiveData

import java.util.Date

import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.models.profile.DataEmail
import ru.melrivel.app2.components.network.models.cv.DataFullCv

/**
 * Предоставление интерфейса взаимодействия с [DataFullCv]
 */

interface EditCvHandler {

    /**
     * Получение текущего [DataFullCv]
     */
    val cvData: LiveData<DataFullCv>

    /**
     * Заполнение значений по умолчанию в [DataFullCv].
     */
    fun initDefaultCv(
        hiddenSurname: String?,
        name: String?,
        secondName: String?,
        surname: String?,
        birthDate: Date?,
        male: Boolean?,
        customPosition: String?,
        emails: List<DataEmail>?,
        phones: List<DataPhone>?
    )

    /**
     * Обновление [DataFullCv]
     * Для установки данных целиком.
     */
    fun updateCvByData(cv: DataFullCv)

    /**
     * Обновление первый версии [DataFullCv] на основе CV по ID
     */
    fun updateCvById(id: Int? = null)

    /**
     * Установка лиснера для обновления `DataFullCv`
     */
    fun setUpdateCvListener(updateCv: (id: Int?) -> Unit)

    /**
     * Вызов при уничтожении вьюмодели
     */
    fun onCleared()
}
