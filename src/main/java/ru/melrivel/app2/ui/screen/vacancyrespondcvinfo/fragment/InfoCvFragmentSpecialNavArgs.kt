/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException if the
 * fragment has none set yet.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class InfoCvFragmentSpecialNavArgs<T : Fragment>(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.run {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
}
