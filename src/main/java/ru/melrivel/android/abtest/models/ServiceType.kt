/*
 * Marks whether an A/B test or a feature toggle changed a setting.
 */
package ru.melrivel.android.abtest.models

public enum class ServiceType {
    AB_TEST,
    FEATURE_TOGGLE
}
