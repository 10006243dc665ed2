package ru.melrivel.app2.shared.core

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.DiffUtilCallback

/** Items of the base list adapters: matched by layout (view type), diffed by equals. */
class ListItemDiffingTest {

    private data class Item(val layout: Int, val text: String) : BaseListItem(layout) {
        override fun renderView(view: View, positionInAdapter: Int) = Unit
        override fun getItem(): Any = text
    }

    @Test
    fun itemsMatchByLayoutAndDifferByContent() {
        val old = listOf(Item(1, "a"), Item(2, "b"))
        val new = listOf(Item(1, "changed"), Item(3, "b"), Item(2, "b"))
        val callback = DiffUtilCallback(old, new)

        assertEquals(2, callback.oldListSize)
        assertEquals(3, callback.newListSize)
        // same layout = same item even with other content, which is then diffed as changed
        assertTrue(callback.areItemsTheSame(0, 0))
        assertFalse(callback.areContentsTheSame(0, 0))
        // same content in another layout is another item
        assertFalse(callback.areItemsTheSame(1, 1))
        assertTrue(callback.areItemsTheSame(1, 2))
        assertTrue(callback.areContentsTheSame(1, 2))
    }
}
