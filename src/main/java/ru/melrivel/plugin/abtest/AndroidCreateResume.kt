/*
 * New resume creation screen test: DISABLED by default, or the single target variant.
 */
package ru.melrivel.plugin.abtest

enum class AndroidCreateResume {
  DISABLED,
  ANDROID_NEW_RESUME_CREATING2_TARGET
}
