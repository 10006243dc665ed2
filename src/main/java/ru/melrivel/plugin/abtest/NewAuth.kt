/*
 * Three constants in declared order: DISABLED, ordinal 0, then TARGET1 and TARGET2 at 1 and 2.
 */
package ru.melrivel.plugin.abtest

enum class NewAuth {
    DISABLED,
    APP_NEW_REG_TARGET1,
    APP_NEW_REG_TARGET2
}
