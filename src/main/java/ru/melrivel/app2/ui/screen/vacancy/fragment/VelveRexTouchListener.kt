/*
 * Stops an enclosing scrolling view from taking over gestures that start on this RecyclerView.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class VelveRexTouchListener : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Press and move events ask the parent chain not to intercept; returning false still lets
        // the RecyclerView handle the touch itself.
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
            val parent = rv.parent
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
