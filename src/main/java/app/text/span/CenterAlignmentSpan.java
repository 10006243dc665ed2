/*
 * Paragraph span that centers its text by always reporting ALIGN_CENTER to the layout.
 */
package app.text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignmentSpan implements AlignmentSpan {
    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
