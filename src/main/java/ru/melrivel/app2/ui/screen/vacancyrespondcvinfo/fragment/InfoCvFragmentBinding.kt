/*
 * Keeps FragmentInfoCvBinding::bind as a function value that binds an existing view.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import ru.melrivel.app2.databinding.FragmentInfoCvBinding

@Suppress("FunctionName")
private val InfoCvFragmentBinding = FragmentInfoCvBinding::bind
