/*
 * String values for reporting that a setting is on or off.
 */
package ru.melrivel.app2.features.search.utils

const val VALUE_ON = "on"

const val VALUE_OFF = "off"
