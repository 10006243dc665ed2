/*
 * Registers a PositionOffsetScrollListener on a RecyclerView from a single callback.
 */
@file:JvmName("PositionOffsetScrollListenerKt")

package ru.melrivel.app2.components.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addPositionOffsetScrollListener(onScroll: (PositionOffset) -> Unit) =
    addOnScrollListener(PositionOffsetScrollListener(onScroll))
