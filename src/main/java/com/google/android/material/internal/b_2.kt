package com.google.android.material.internal

import callbacks.ChipGroupCallback
import com.google.android.material.chip.ChipGroup
import ru.melrivel.app2.features.company.feedback.domain.entity.CompanyInteraction
import ru.melrivel.app2.features.company.feedback.ui.position.PositionZalneViaFragment

class b_2<T : g_2<T>> {

    /**
     * Maps item id to item. A lookup with -1 from d() finds nothing unless an item has that id.
     */
    val a = HashMap<Int, g_2<T>>()
    /**
     * ids of the currently checked items
     */
    val b: HashSet<Int> = HashSet<Int>()
    /**
     * if only a single item may be checked, that means not more than one item
     * can have [g_2.isChecked] = true at a time
     */
    var d: Boolean = false

    var e = false

    /**
     * listener notified when the checked ids change
     */
    var c: com.google.android.material.chip.b_2? = null

    /**
     * notifies the listener that the checked ids changed
     */
    fun e() {
        c?.let { helper ->
            val newIds = HashSet(b)
            val group = helper.a
            val listener = group.h ?: return
            group.i.c(group)
            val adapter = listener as ChipGroup.a
            val ownerGroup = adapter.`this$0`
            // Acts only in single-selection mode. Any checked id other than the three chips
            // returns without telling the view model.
            if (ownerGroup.i.d) {
                val checkedId = ownerGroup.checkedChipId
                val fragment = (adapter.`val$a` as ChipGroupCallback).owner as PositionZalneViaFragment
                val interaction = when (checkedId) {
                    fragment.binding.chipWorkBefore.id -> CompanyInteraction.WORK_BEFORE
                    fragment.binding.chipWorkNow.id -> CompanyInteraction.WORK_NOW
                    fragment.binding.chipInterviewed.id -> CompanyInteraction.INTERVIEWED
                    else -> return
                }
                fragment.viewModel.onInteractionSelected(interaction)
            }
        }
    }

    /**
     * @return the checked id [Int] in single selection mode. Otherwise,
     * or if nothing is checked, -1
     */
    fun d(): Int =
        if (d && b.isNotEmpty())
            /**
             * In single mode b holds at most one id, so the first element is the checked one.
             */
            b.iterator().next() else
            -1

    /**
     * @param item newly selected view
     * @return true if was not previously selected, false otherwise
     */
    fun a(item: g_2<T>): Boolean {
        val id = item.id

        if (id in b) return false

        // In single mode this unchecks the previous item first, so b never holds two ids. With d
        // false, d() is -1 and nothing is unchecked.
        a[d()]?.let { prevChecked ->
            f(prevChecked, false)
        }

        val added = b.add(id)

        if (!item.isChecked) {
            item.isChecked = true
        }
        return added
    }

    /**
     * @return true if one [g_2] have changed their check state
     */
    fun f(item: g_2<T>, ignoreOne: Boolean): Boolean {
        val id = item.id

        if (id !in b) return false

        // With ignoreOne, the last checked item can't be cleared: its check state is restored and
        // false is returned.
        if (ignoreOne && b.size == 1 && item.id in b) {
            item.isChecked = true
            return false
        }

        val removed = b.remove(id)

        if (item.isChecked) {
            item.isChecked = false
        }
        return removed
    }

    fun b() {
        // Read before clearing, so the listener fires only if something was checked.
        val hasChanged = b.isNotEmpty()

        a.values.forEach { f(it, false) }

        if (hasChanged) {
            e()
        }
    }

    /**
     * @return list of ordered selected ids, as in [ChipGroup]
     */
    fun c(group: ChipGroup): ArrayList<Int> {
        val checkedIds: HashSet<Int> = HashSet(b)

        // Ids come back in child order, not set order. For example, chips at positions 3 then 1
        // checked give [1, 3].
        return ArrayList<Int>().also { arraylist: ArrayList<Int> ->
            (0 until group.childCount)
                .map(group::getChildAt)
                .filter { child -> child is g_2<*> && child.id in checkedIds }
                .forEach { chip ->  arraylist.add(chip.id) }
        }
    }
}
