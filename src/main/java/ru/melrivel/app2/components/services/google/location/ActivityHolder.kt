/*
 * Wraps one FragmentActivity in a read-only property.
 */
package ru.melrivel.app2.components.services.google.location

import androidx.fragment.app.FragmentActivity

class ActivityHolder(val activity: FragmentActivity)
