/*
 * Computes where a child sits along the cross axis, as an offset from the start of size free
 * space. Start and End depend on layout direction. Start gives 0 in Ltr and size otherwise, and
 * End does the reverse. Center ignores direction. The two wrapper classes delegate to a
 * BiasedAlignment, aligning a zero-sized item within size. Only the horizontal wrapper passes the
 * direction on. Wrappers are equal when their alignments are equal.
 */
package compose.layout

import androidx.compose.ui.unit.LayoutDirection
import compose.alignment.BiasedAlignment

sealed class CrossAxisAlignment {
    abstract fun alignOffset(size: Int, layoutDirection: LayoutDirection): Int

    object Start : CrossAxisAlignment() {
        /**
         * For example, size 40 gives 0 in Ltr and 40 in Rtl.
         */
        override fun alignOffset(size: Int, layoutDirection: LayoutDirection): Int = if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    object Center : CrossAxisAlignment() {
        /**
         * Integer division rounds down, so size 7 gives 3.
         */
        override fun alignOffset(size: Int, layoutDirection: LayoutDirection): Int = size / 2
    }

    object End : CrossAxisAlignment() {
        override fun alignOffset(size: Int, layoutDirection: LayoutDirection): Int = if (layoutDirection == LayoutDirection.Ltr) size else 0
    }

    class VerticalCrossAxisAlignment(val alignment: BiasedAlignment.Vertical) : CrossAxisAlignment() {
        /**
         * layoutDirection is not passed on, so a vertical bias gives the same offset in Ltr and
         * Rtl.
         */
        override fun alignOffset(size: Int, layoutDirection: LayoutDirection): Int = alignment.align(0, size)
        override fun toString(): String = "VerticalCrossAxisAlignment(vertical=$alignment)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerticalCrossAxisAlignment) return false
            return alignment == other.alignment
        }
        /**
         * The hash uses only bias, so equal alignments need equal bias for hashed lookups to
         * match.
         */
        override fun hashCode(): Int = alignment.bias.hashCode()
    }

    class HorizontalCrossAxisAlignment(val alignment: BiasedAlignment.Horizontal) : CrossAxisAlignment() {
        override fun alignOffset(size: Int, layoutDirection: LayoutDirection): Int = alignment.align(0, size, layoutDirection)
        override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$alignment)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HorizontalCrossAxisAlignment) return false
            return alignment == other.alignment
        }
        override fun hashCode(): Int = alignment.bias.hashCode()
    }
}
