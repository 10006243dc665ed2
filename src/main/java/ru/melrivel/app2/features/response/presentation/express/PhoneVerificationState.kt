package ru.melrivel.app2.features.response.presentation.express

/**
 * State of the phone in the express response form: too short or malformed, well-formed but not
 * confirmed yet, or confirmed.
 */
enum class PhoneVerificationState {
    INVALID,
    VALID_UNVERIFIED,
    VERIFIED
}
