/*
 * Three constants in declared order: DISABLED, ordinal 0, then two targets at 1 and 2.
 */
package ru.melrivel.plugin.abtest

enum class ChangeRegionAutoApply {
    DISABLED,
    APP_DEFOLT_CITY_TARGET,
    APP_DEFOLT_CITY_TARGET2
}
