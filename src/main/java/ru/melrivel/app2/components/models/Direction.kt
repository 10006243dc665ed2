package ru.melrivel.app2.components.models

/**
 * Направление отклика
 *
 * @property employer2applicant Работодатель --> Соискатель
 * @property applicant2employer Соискатель --> Работодатель
 */
enum class Direction{
    /**
     * Constant names are matched exactly by Direction.valueOf during mapping, so renaming one
     * breaks parsing of that value.
     */
    employer2applicant,
    applicant2employer
}
