/*
 * Picks one of several comparisons by kind. Kinds 0 to 3 delegate to static helpers, and every
 * other kind orders LayoutNode pairs by P, then by N.
 */
package app.dispatch

import androidx.compose.ui.node.LayoutNode
import com.yandex.div.core.state.DivStatePath
import com.yandex.mobile.ads.impl.dr
import com.yandex.mobile.ads.impl.ih3
import com.yandex.mobile.ads.impl.lc0
import com.yandex.mobile.ads.impl.n91
import com.yandex.mobile.ads.impl.qh3
import java.util.Comparator

class ValueComparator(val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> lc0.a(a as Int, b as Int)
        1 -> n91.a(a as dr, b as dr)
        2 -> qh3.a(a as ih3, b as ih3)
        3 -> DivStatePath.Companion.a(a as DivStatePath, b as DivStatePath)
        else -> {
            val bl = a as LayoutNode
            val br = b as LayoutNode
            // N only breaks ties, so P values of 1 and 2 order the nodes regardless of N.
            if (bl.P() != br.P()) bl.P().compareTo(br.P())
            else bl.N().compareTo(br.N())
        }
    }
}
