/*
 * Adapts a FlowMeasurePolicy to the MultiContentMeasurePolicy interface so a flow layout can be
 * measured from grouped child lists. Each intrinsic method first gets the groups through g_2.a on
 * its scope. It passes the first measurable of groups 1 and 2, if present, to the policy's h.b
 * together with a value from X_2.g, and then computes a size from the items in group 0.
 * Measurement is handed whole to the policy's h, and equality and hashing depend on the wrapped
 * policy alone.
 */
package app.compose.layout

import androidx.compose.foundation.layout.FlowMeasurePolicy
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.node.g_2
import com.google.android.gms.internal.measurement.X_2
import kotlin.math.max

internal class FlowMeasurePolicyWrapper(
    val measurePolicy: FlowMeasurePolicy,
) : MultiContentMeasurePolicy {

    /**
     * Two wrappers are equal exactly when their wrapped policies are equal, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowMeasurePolicyWrapper) return false

        return measurePolicy == other.measurePolicy
    }

    override fun minIntrinsicHeight(measurable: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val children = g_2.a(measurable)
        with(measurePolicy) {
            // A missing or empty group yields null here instead of throwing.
            val mainAxisMeasurables = children.getOrNull(1)?.firstOrNull()
            val crossAxisMeasurables = children.getOrNull(2)?.firstOrNull()
            h.b(
                mainAxisMeasurables,
                crossAxisMeasurables,
                X_2.g(0, width, 7)
            )
            // With no groups at all the item list is empty rather than failing.
            val itemMeasurables = children.firstOrNull().orEmpty()
            return i(
                itemMeasurables,
                width,
                measurable.roundToPx(c),
                measurable.roundToPx(e),
                f,
                g,
                h
            )
        }
    }

    override fun minIntrinsicWidth(measurable: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val children = g_2.a(measurable)
        with(measurePolicy) {
            val mainAxisMeasurables = children.getOrNull(1)?.firstOrNull()
            val crossAxisMeasurables = children.getOrNull(2)?.firstOrNull()
            h.b(
                mainAxisMeasurables,
                crossAxisMeasurables,
                X_2.g(height, 0, 13)
            )
            val itemMeasurables = children.firstOrNull().orEmpty()
            // Width intrinsics call the policy's g with the height, while minIntrinsicHeight calls
            // i with the width.
            return g(
                itemMeasurables,
                height,
                measurable.roundToPx(c),
                measurable.roundToPx(e),
                f,
                g,
                h
            )
        }
    }

    override fun hashCode(): Int {
        return measurePolicy.hashCode()
    }

    override fun measure(
        measureScope: m_2,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // The children handed to h are the groups from g_2.a on the scope, not the flat
        // measurables list.
        return measurePolicy.h(
            measureScope,
            g_2.a(measureScope),
            constraints
        )
    }

    /**
     * Passes exactly the same arguments to g as minIntrinsicWidth does.
     */
    override fun maxIntrinsicWidth(measurable: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val children = g_2.a(measurable)
        with(measurePolicy) {
            val mainAxisMeasurables = children.getOrNull(1)?.firstOrNull()
            val crossAxisMeasurables = children.getOrNull(2)?.firstOrNull()
            h.b(
                mainAxisMeasurables,
                crossAxisMeasurables,
                X_2.g(height, 0, 13)
            )
            val itemMeasurables = children.firstOrNull().orEmpty()
            return g(
                itemMeasurables,
                height,
                measurable.roundToPx(c),
                measurable.roundToPx(e),
                f,
                g,
                h
            )
        }
    }

    override fun maxIntrinsicHeight(measurable: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val children = g_2.a(measurable)
        with(measurePolicy) {
            val mainAxisMeasurables = children.getOrNull(1)?.firstOrNull()
            val crossAxisMeasurables = children.getOrNull(2)?.firstOrNull()
            h.b(
                mainAxisMeasurables,
                crossAxisMeasurables,
                X_2.g(0, width, 7)
            )
            val itemMeasurables = children.firstOrNull().orEmpty()
            // Spacing is rounded to pixels once, added after every item, and subtracted once for
            // each line that closes.
            val mainAxisSpacing = measurable.roundToPx(c)
            @Suppress("UNCHECKED_CAST")
            val itemSize = i as Function3<IntrinsicMeasurable, Int, Int, Int>
            // Largest line size; a line ends once it holds f items or at the last item.
            val count = itemMeasurables.size
            var maxLineSize = 0
            var lineStart = 0
            var lineSize = 0
            var index = 0
            while (index < count) {
                val childSize = itemSize.invoke(itemMeasurables[index], index, width) + mainAxisSpacing
                val next = index + 1
                // A line closes when next minus lineStart reaches f or at the last item. With f 2,
                // spacing 4 and item sizes 10, 20 and 30, the first line closes at 10+4+20 = 34
                // and the last item alone gives 30, so 34 is returned.
                if (next - lineStart != f && next != itemMeasurables.size) {
                    lineSize += childSize
                } else {
                    maxLineSize = max(maxLineSize, lineSize + childSize - mainAxisSpacing)
                    // lineStart takes the closing item's index rather than next, so counting for
                    // the following line starts one item earlier.
                    lineStart = index
                    lineSize = 0
                }
                index = next
            }
            // An empty item list returns 0, and a single item returns its own size because its
            // spacing is subtracted again.
            return maxLineSize
        }
    }

    override fun toString(): String {
        return "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
    }

}
