package com.xwray.groupie

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Groupie replacement binds rows into a RecyclerView and tells it only what changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupAdapterTest {

    private class TextBinding(private val root: TextView) : ViewBinding {
        val text: TextView get() = root
        override fun getRoot(): View = root
    }

    private data class TextItem(val key: Long, val label: String) : BindableItem<TextBinding>(key) {
        override fun getLayout() = android.R.layout.simple_list_item_1
        override fun initializeViewBinding(view: View) = TextBinding(view as TextView)
        override fun bind(viewBinding: TextBinding, position: Int) {
            viewBinding.text.text = label
        }
    }

    private class Header(val label: String) : BindableItem<TextBinding>(), ExpandableItem {
        lateinit var group: ExpandableGroup
        override fun getLayout() = android.R.layout.simple_list_item_1
        override fun initializeViewBinding(view: View) = TextBinding(view as TextView)
        override fun bind(viewBinding: TextBinding, position: Int) {
            viewBinding.text.text = label
        }
        override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
            group = onToggleListener
        }
    }

    private val recyclerView = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
    }

    private fun shownTexts(): List<String> {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 480, 2000)
        return (0 until recyclerView.childCount).map { (recyclerView.getChildAt(it) as TextView).text.toString() }
    }

    private class Changes : RecyclerView.AdapterDataObserver() {
        val log = ArrayList<String>()
        override fun onChanged() { log += "all" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { log += "changed $positionStart+$itemCount" }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { log += "inserted $positionStart+$itemCount" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { log += "removed $positionStart+$itemCount" }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { log += "moved $fromPosition>$toPosition" }
    }

    @Test
    fun sectionRowsAreBoundAndUpdatesTellOnlyTheChangedRows() {
        val adapter = GroupieAdapter()
        val section = Section(TextItem(0, "Header"))
        section.addAll(listOf(TextItem(1, "a"), TextItem(2, "b")))
        adapter.add(section)
        recyclerView.adapter = adapter
        assertEquals(listOf("Header", "a", "b"), shownTexts())

        val changes = Changes()
        adapter.registerAdapterDataObserver(changes)
        section.update(listOf(TextItem(1, "a"), TextItem(2, "B"), TextItem(3, "c")))

        assertEquals(listOf("changed 2+1", "inserted 3+1"), changes.log.sorted())
        assertEquals(listOf("Header", "a", "B", "c"), shownTexts())
    }

    @Test
    fun adapterUpdateDiffsTopLevelGroupsAndRemovesGoneRows() {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.update(listOf(TextItem(1, "a"), TextItem(2, "b"), TextItem(3, "c")))
        recyclerView.adapter = adapter
        assertEquals(listOf("a", "b", "c"), shownTexts())

        val changes = Changes()
        adapter.registerAdapterDataObserver(changes)
        adapter.update(listOf(TextItem(1, "a"), TextItem(3, "c")))

        assertEquals(listOf("removed 1+1"), changes.log)
        assertEquals(listOf("a", "c"), shownTexts())
        assertEquals(1, adapter.getAdapterPosition(adapter.getItem(1)))
    }

    @Test
    fun expandableGroupShowsChildrenOnlyWhileExpanded() {
        val header = Header("Lines")
        val group = ExpandableGroup(header)
        group.addAll(listOf(TextItem(1, "x"), TextItem(2, "y")))
        val adapter = GroupieAdapter().apply { add(group) }
        recyclerView.adapter = adapter
        assertEquals(listOf("Lines"), shownTexts())

        header.group.onToggleExpanded()
        assertEquals(listOf("Lines", "x", "y"), shownTexts())

        group.setExpanded(false)
        assertEquals(listOf("Lines"), shownTexts())
    }

    @Test
    fun clickOnRowReachesListenerWithItsItem() {
        val item = TextItem(7, "tap")
        val adapter = GroupieAdapter().apply { add(Section(listOf(item))) }
        var clicked: Item<*>? = null
        adapter.setOnItemClickListener { i, _ -> clicked = i }
        recyclerView.adapter = adapter
        shownTexts()

        recyclerView.getChildAt(0).performClick()

        assertSame(item, clicked)
    }

    @Test
    fun itemNotifyChangedRebindsItsRow() {
        val first = TextItem(1, "a")
        val changing = object : BindableItem<TextBinding>(2) {
            var label = "old"
            override fun getLayout() = android.R.layout.simple_list_item_1
            override fun initializeViewBinding(view: View) = TextBinding(view as TextView)
            override fun bind(viewBinding: TextBinding, position: Int) {
                viewBinding.text.text = label
            }
        }
        val adapter = GroupieAdapter().apply { add(Section(listOf(first, changing))) }
        recyclerView.adapter = adapter
        assertEquals(listOf("a", "old"), shownTexts())

        changing.label = "new"
        changing.notifyChanged()

        assertEquals(listOf("a", "new"), shownTexts())
    }
}
