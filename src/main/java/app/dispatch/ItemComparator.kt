package app.dispatch

import com.yandex.mobile.ads.impl.fo_2
import com.yandex.mobile.ads.impl.ls
import com.yandex.mobile.ads.impl.vr0
import ranking.RankedEntry
import java.io.File

/** Compares items of one of several types; [kind] selects which one. */
class ItemComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> fo_2.a(o1 as vr0, o2 as vr0)
        1 -> ls.a(o1 as ls, o2 as ls)
        2 -> {
            val file = o1 as File
            val file1 = o2 as File
            // Only the fixed-length name prefix takes part in the ordering.
            val prefixLength = R7.b_2.f
            // A file name shorter than the prefix length makes substring throw
            // StringIndexOutOfBoundsException, so every compared name must be at least that long.
            file.name.substring(0, prefixLength).compareTo(file1.name.substring(0, prefixLength))
        }
        else -> (o1 as RankedEntry).rank.compareTo((o2 as RankedEntry).rank)
    }
}
