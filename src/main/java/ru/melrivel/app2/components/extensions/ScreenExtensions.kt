package ru.melrivel.app2.components.extensions

import android.app.Activity

/** Width of the activity's display in pixels. */
fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
