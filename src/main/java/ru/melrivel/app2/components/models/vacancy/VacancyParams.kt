package ru.melrivel.app2.components.models.vacancy

/**
 * Класс, в котором хранятся все фильтры, по которым получаем данные о вакансиях
 */
data class VacancyParams(
    val query: String? = null,
    val salary: String? = null,
    val hideWithoutPhone: Boolean? = null,
    val hideContractSalary: Boolean? = null,
    val hideFromAgency: Boolean? = null,
    val period: String? = null,
    val experience: String? = null,
    val regions: List<Int>? = null,
    val specializationsList: List<Int>? = null,
    val metroList: List<Int>? = null,
    val scheduleList: List<Int>? = null,
    val companyTypeList: List<Long>? = null,
    val page: Long = 1
)
