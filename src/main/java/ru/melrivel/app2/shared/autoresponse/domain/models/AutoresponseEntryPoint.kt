/*
 * Four plain constants with no fields or behaviour of their own.
 */
package ru.melrivel.app2.shared.autoresponse.domain.models

enum class AutoresponseEntryPoint {

    VACANCY_PHONES,
    STORY_BANNER,
    MANUAL_VACANCY_RESPONSE,
    RESUME_PUBLICATION
}
