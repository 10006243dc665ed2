/*
 * Four request modes; signedSet is a shared, mutable EnumSet holding only SIGNED.
 */
package ru.ok.android.sdk

import java.util.EnumSet

enum class OkRequestMode {
    SIGNED,

    UNSIGNED,

    SDK_SESSION,

    NO_PLATFORM_REPORTING;

    companion object {
        @JvmField
        val signedSet: EnumSet<OkRequestMode> = EnumSet.of(SIGNED)
    }
}
