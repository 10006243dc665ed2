/*
 * Serves several roles chosen by kind, all over one untyped target. Over a ScopeTable it acts as a
 * multimap in which each key holds either one value or a MutableScatterSet of values; it supports
 * adding, removing, and sweeping one value out of every key. As an insets listener it pushes
 * insets onto an AppBarLayout for kind 1 and onto a BaseTransientBottomBar for any other kind, and
 * for kind 3 toString wraps the target string in angle brackets. The no-argument constructor pairs
 * a new ScopeTable with kind 4, and every method needs the target type its cast expects.
 */
package app.push

import android.view.View
import androidx.collection.MutableScatterSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import insets.InsetsListener
import insets.WindowInsetsState
import java.util.Objects
import scatter.ScopeTable

class ScopeMapAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : InsetsListener {

    constructor() : this(ScopeTable<Any?, Any?>(), 4)

    fun add(bindingContext: Any?, variable: Any?) {
        val table = target as ScopeTable<Any?, Any?>
        // A negative index marks a missing key; its complement is the free slot
        val index = table.findInsertIndex(bindingContext)
        val absent = index < 0
        val value = if (absent) null else table.values[index]
        var entry = variable
        // A key holds a lone value until a different instance arrives, and then both move into a
        // new set. Adding the same instance again leaves the lone value unchanged.
        if (value != null) {
            if (value is MutableScatterSet<*>) {
                val referenceSet = value as MutableScatterSet<Any?>
                referenceSet.d(variable)
                entry = referenceSet
            } else if (value !== variable) {
                val referenceSet2 = MutableScatterSet<Any?>()
                referenceSet2.d(value)
                referenceSet2.d(variable)
                entry = referenceSet2
            } else {
                entry = value
            }
        }
        // For example, an index of -6 writes both the key and the entry into slot 5.
        if (absent) {
            table.keys[index.inv()] = bindingContext
            table.values[index.inv()] = entry
        } else {
            table.values[index] = entry
        }
    }

    /**
     * Returns true only when something was removed. A lone value is dropped with its key when it
     * equals variable. For a set, variable is passed to j, and the key goes only when j reports a
     * removal and b() then returns true.
     */
    fun remove(bindingContext: Any?, variable: Any?): Boolean {
        val table = target as ScopeTable<Any?, Any?>
        val value = table.get(bindingContext)
        if (value == null) {
            return false
        }
        if (value !is MutableScatterSet<*>) {
            if (value != variable) {
                return false
            }
            table.remove(bindingContext)
            return true
        }
        val referenceSet = value as MutableScatterSet<Any?>
        val removed = referenceSet.j(variable)
        if (removed && referenceSet.b()) {
            table.remove(bindingContext)
        }
        return removed
    }

    /**
     * Visits every full slot and takes scope out of its value. A set has scope passed to j and is
     * removed when b() then returns true; a lone value is removed only if it is the same instance
     * as scope.
     */
    fun removeScope(scope: Any?) {
        val table = target as ScopeTable<Any?, Any?>
        val metadata = table.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // Groups whose eight slots are all empty or deleted are skipped
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Earlier groups get 8 slots, since a negative difference inverts to a
                    // non-negative number whose top bit is 0. The group equal to lastGroup gets 7
                    // slots, since 0 inverts to -1 and ushr 31 gives 1; the sweep then ends.
                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slots) {
                        // A low byte under 128 has its top bit clear, which marks a full slot.
                        // Group 2, slot 3 maps to index 19.
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val value = table.values[index]
                            val emptied: Boolean
                            if (value is MutableScatterSet<*>) {
                                val referenceSet = value as MutableScatterSet<Any?>
                                referenceSet.j(scope)
                                emptied = referenceSet.b()
                            } else {
                                emptied = value === scope
                            }
                            if (emptied) {
                                table.removeValueAt(index)
                            }
                        }
                        word = word shr 8
                    }
                    if (slots != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Both branches return the insets unchanged, so nothing is consumed for later listeners.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        when (kind) {
            1 -> {
                val appBarLayout = target as AppBarLayout
                val fitted = if (appBarLayout.getFitsSystemWindows()) insets else null
                // Insets are kept only while the bar fits system windows. An unchanged value,
                // compared with Objects.equals, skips the redraw flag and the relayout.
                if (!Objects.equals(appBarLayout.h, fitted)) {
                    appBarLayout.h = fitted
                    appBarLayout.setWillNotDraw(!(appBarLayout.w != null && appBarLayout.getTopInset() > 0))
                    appBarLayout.requestLayout()
                }
                return insets
            }
            else -> {
                // Only the bottom, left and right insets are copied before g() is called; the top
                // inset is not used.
                val bottom = insets.bottomInset()
                val baseTransientBottomBar = target as BaseTransientBottomBar<*>
                baseTransientBottomBar.n = bottom
                baseTransientBottomBar.o = insets.leftInset()
                baseTransientBottomBar.p = insets.rightInset()
                baseTransientBottomBar.g()
                return insets
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // For example, a target of "abc" prints "<abc>", and a null target prints "<null>".
            3 -> return "<" + (target as String?) + ">"
            else -> return super.toString()
        }
    }
}
