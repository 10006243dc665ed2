/*
 * New onboarding test: DISABLED by default, or one of three target variants.
 */
package ru.melrivel.plugin.abtest

enum class AndroidNewOnboarding {
  DISABLED,
  ANDROID_NEW_ONBOARDING_TEST0724_TARGET1,
  ANDROID_NEW_ONBOARDING_TEST0724_TARGET2,
  ANDROID_NEW_ONBOARDING_TEST0724_TARGET3
}
