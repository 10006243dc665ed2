/*
 * Holds exactly two states, DISABLED (ordinal 0) and ENABLED (ordinal 1), in that order.
 */
package ru.melrivel.plugin.abtest

enum class AndroidWebviewCaptcha {
  DISABLED,
  ENABLED
}
