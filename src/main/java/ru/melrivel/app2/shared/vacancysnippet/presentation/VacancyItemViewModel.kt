package ru.melrivel.app2.shared.vacancysnippet.presentation

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.search.DataSearchResponse

interface VacancyItemViewModel {

    /**
     * Emits the search response for this vacancy from the response cache, so the snippet can
     * reflect a response made elsewhere.
     */
    val updatedResponse: LiveData<DataSearchResponse>

    /**
     * True once this vacancy has been opened, as tracked by the visited cache.
     */
    val isVisited: LiveData<Boolean>

    /**
     * Показать детали вакансии
     */
    fun onVacancyClick()

    /**
     * Открыть диалог с телефонами
     */
    fun onCallClick()

    /**
     * Откликнутся
     */
    fun onResponseClick()

    /**
     * Перейти в чат
     */
    fun onChatClick()

    /**
     * Перейти на страничку компании
     */
    fun onCompanyClick()
}
