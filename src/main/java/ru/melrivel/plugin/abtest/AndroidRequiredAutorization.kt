/*
 * Required authorization test: DISABLED by default, or the single target variant.
 */
package ru.melrivel.plugin.abtest

enum class AndroidRequiredAutorization {
  DISABLED,
  ANDROID_REQUIRED_AUTORIZATION_TARGET
}
