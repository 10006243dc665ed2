/*
 * Quick response test: DISABLED by default, or the single target variant.
 */
package ru.melrivel.plugin.abtest

enum class AndroidQuickResponse {
  DISABLED,
  ANDROID_QUICK_RESPONSE_TARGET
}
