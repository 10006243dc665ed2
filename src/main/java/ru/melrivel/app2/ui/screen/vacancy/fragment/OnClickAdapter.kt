/*
 * Lets a plain no-argument function act as a view click listener, ignoring which view was clicked.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import android.view.View

internal class OnClickAdapter(
    private val clickListener: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickListener()
    }
}
