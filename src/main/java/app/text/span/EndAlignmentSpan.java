/*
 * Paragraph span reporting ALIGN_OPPOSITE, which places text on the end side: right in
 * left-to-right text, left in right-to-left.
 */
package app.text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class EndAlignmentSpan implements AlignmentSpan {
    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_OPPOSITE;
    }
}
