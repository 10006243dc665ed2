package ru.melrivel.app2.features.lanvoro.domain.models

/**
 * Keys match the field names handled by GetLanvoRoUseCase; the key itself is not kept.
 */
enum class MotivationFieldRequired(key: String) {
    CITIZENSHIP("citizenship"),
    EXPERIENCE("experiences"),
    SKILLS("skills")
}
