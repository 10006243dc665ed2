package ru.melrivel.app2.components.ui.compose.composables

// Text changes are ignored: the field only reacts to clicks.
internal val clickableOnValueChange: (String) -> Unit = {}
