/*
 * Exposes FragmentCvBinding::bind as a function object that turns an inflated View into its
 * binding.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import android.view.View

import ru.melrivel.app2.databinding.FragmentCvBinding

private object CvFragmentBindingFunction : (View) -> FragmentCvBinding by FragmentCvBinding::bind
