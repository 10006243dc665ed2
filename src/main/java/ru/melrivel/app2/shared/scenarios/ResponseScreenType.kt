package ru.melrivel.app2.shared.scenarios

/**
 * Описание сценариев экрана отклика
 */
enum class ResponseScreenType {
    /**
     * Стандартная отрисовка экрана отклика
     */

    RESPONSE,

    /**
     * Сценарий отклика для соискателя без добавленного резюме
     */
    RESPONSE_NO_CV,

    /**
     * Сценарий создания резюме
     */
    RESPONSE_CREATE_CV,

    /**
     * Авторизация на экране отклика
     */
    AUTH,
    /**
     * Scenario that has no comment of its own and sits between authorization and spammer.
     */
    NONE,

    /**
     * Пользователь является спамером
     */
    SPAMMER
}
