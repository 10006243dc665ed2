/*
 * Reads the persisted screen count straight from the rating storage.
 */
package ru.melrivel.app2.shared.rating.expirement.popup.screencount

internal suspend fun ScreenCountDalmeNix.screenCount(): Int = ratingStorage.getScreenCount()
