/*
 * Two-valued enum separating EMAIL from PHONE as the contact used to log in.
 */
package ru.melrivel.app2.shared.auth.domain.entity

enum class LoginContactType {
    EMAIL, PHONE
}
