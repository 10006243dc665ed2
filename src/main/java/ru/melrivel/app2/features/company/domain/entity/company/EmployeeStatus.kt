/*
 * Four plain status values, UNKNOWN among them, with no serialized names declared.
 */
package ru.melrivel.app2.features.company.domain.entity.company

enum class EmployeeStatus {
    EMPLOYEE,
    FORMER_EMPLOYEE,
    INTERVIEWED,
    UNKNOWN,
}
