/*
 * Wraps a Bitmap in a BitmapSource that compresses to PNG unless another format is passed.
 */
@file:JvmName("BitmapSourceKt")

package ru.melrivel.app2.shared.takefile.source

import android.graphics.Bitmap

fun Bitmap.toBitmapSource(
	compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): BitmapSource =
	BitmapSource(this, compressFormat)
