/*
 * AbTestSetting's Sber-first authorization test: DISABLED by default, or the single target
 * variant.
 */
package ru.melrivel.plugin.abtest

enum class AndroidAuthSberFirst {
  DISABLED,
  ANDROID_AUTH_SBER_FIRST_TARGET
}
