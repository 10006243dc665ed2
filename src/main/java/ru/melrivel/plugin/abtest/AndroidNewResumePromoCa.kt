/*
 * Experiment variants: one disabled state plus three numbered target groups.
 */
package ru.melrivel.plugin.abtest

enum class AndroidNewResumePromoCa {
    DISABLED,
    ANDROID_NEW_RESUME_PROMO_CA_TARGET1,
    ANDROID_NEW_RESUME_PROMO_CA_TARGET2,
    ANDROID_NEW_RESUME_PROMO_CA_TARGET3
}
