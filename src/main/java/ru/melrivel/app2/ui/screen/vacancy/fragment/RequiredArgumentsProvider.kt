/*
 * Returns the fragment's arguments bundle, failing fast with IllegalStateException when the
 * fragment was created without arguments.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class RequiredArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
