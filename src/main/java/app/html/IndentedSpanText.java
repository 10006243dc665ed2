/*
 * Tag handler that marks the insertion point with a zero-width IndentSpan of a fixed indent each
 * time the base handler appends its content.
 */
package app.html;

import markup.SpanTagHandler;
import spans.IndentSpan;
import parser.TagElement;

import android.text.SpannableStringBuilder;

public final class IndentedSpanText extends SpanTagHandler {
    public final int indent;

    @Override // markup.SpanTagHandler
    public void applyIndent(TagElement drawScope, SpannableStringBuilder spannableStringBuilder, int i, int i2) {
        // The tag element and range arguments are ignored; only the builder is used.
        appendIndentSpan(spannableStringBuilder);
    }

    @Override // markup.SpanTagHandler
    public void appendIndentSpan(SpannableStringBuilder spannableStringBuilder) {
        // The length is read before super appends, so the span sits where the appended text
        // starts.
        int length = spannableStringBuilder.length();
        super.appendIndentSpan(spannableStringBuilder);
        spannableStringBuilder.setSpan(new IndentSpan(this.indent), length, length, 17);
    }

    public IndentedSpanText(int i) {
        this.indent = i;
    }
}
