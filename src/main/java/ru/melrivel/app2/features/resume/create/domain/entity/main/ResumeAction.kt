/*
 * Enumerates four resume actions as plain constants with no attached data or behaviour.
 */
package ru.melrivel.app2.features.resume.create.domain.entity.main

enum class ResumeAction {
    PUBLISH,
    UPDATE,
    RESPONSE,
    AUTORESPONSE
}
