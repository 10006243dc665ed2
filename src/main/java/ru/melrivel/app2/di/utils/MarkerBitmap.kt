package ru.melrivel.app2.di.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable (a vector pin too) drawn into a bitmap of its intrinsic size for a map marker;
 * null when the resource can't be loaded.
 */
fun Context.getMarkerBitmap(@DrawableRes drawableRes: Int): Bitmap? =
    ContextCompat.getDrawable(this, drawableRes)?.toBitmap()
