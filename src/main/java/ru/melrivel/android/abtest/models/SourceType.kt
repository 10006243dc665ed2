/*
 * Records where a setting's value came from: preferences, network or default.
 */
package ru.melrivel.android.abtest.models

public enum class SourceType {
    PREFERENCE,
    NETWORK,
    DEFAULT
}
