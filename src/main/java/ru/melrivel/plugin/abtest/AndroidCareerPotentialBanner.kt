/*
 * Career potential banner test: DISABLED by default, or the single target variant.
 */
package ru.melrivel.plugin.abtest

enum class AndroidCareerPotentialBanner {
  DISABLED,
  ANDROID_CAREER_POTENTIAL_BANNER_TARGET
}
