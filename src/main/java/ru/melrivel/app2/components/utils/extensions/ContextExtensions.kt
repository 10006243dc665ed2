/*
 * Checks the system telephony feature flag through the package manager.
 */
package ru.melrivel.app2.components.utils.extensions

import android.content.Context
import android.content.pm.PackageManager

fun Context.canPhoneCall() = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
