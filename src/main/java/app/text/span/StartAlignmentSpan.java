/*
 * Paragraph span reporting ALIGN_NORMAL, which aligns text to the start side set by the text
 * direction.
 */
package app.text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class StartAlignmentSpan implements AlignmentSpan {
    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }
}
