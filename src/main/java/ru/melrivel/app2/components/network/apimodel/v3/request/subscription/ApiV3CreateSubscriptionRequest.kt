package ru.melrivel.app2.components.network.apimodel.v3.request.subscription

/**
 * Модель запроса на создание подписки
 * @param isMailSubscribe флаг подписки на почтовые уведомления
 * @param isPushNotifications флаг подписки на пуш-уведомления
 * @param params параметры поиска
 * @param periodicityId частота получения подписки
 */
class ApiV3CreateSubscriptionRequest(
        val isMailSubscribe: Boolean,
        val isPushNotifications: Boolean,
        val params: Params,
        val periodicityId: Int = 1) {

    /**
     * Модель параметров поиска
     * @param query поисковое слово
     * @param companyType список идентификаторов сфер деятельности
     * @param companySize список идентификаторов размеров компании
     * @param hideFromAgency не показывать вакансии от кадровых агентств
     * @param regionList список идентификаторов городов поиска
     * @param operatingSchedule список идентификаторов графиков работы
     * @param experience идентификатор опыта работы
     * @param hideContractSalary не показывать вакансии без указанной зарплаты
     * @param metroList список станций метро для поиска
     * @param salary минимальное значение зарплаты для поиска
     * @param hideWithoutPhone флаг, показывать только вакансии с номером
     */
    data class Params(
            val query: String? = null,
            val companyType: List<Int>? = null,
            val companySize: List<Int>? = null,
            val hideFromAgency: Boolean? = null,
            val regionList: List<Int>? = null,
            val operatingSchedule: List<Int>? = null,
            val experience: Int? = null,
            val hideContractSalary: Boolean? = null,
            val metroList: List<Int>? = null,
            val salary: Int? = null,
            val hideWithoutPhone: Boolean? = null
    )
}
