// Replacement for HtmlSpanner (net.nightwhistler.htmlspanner, served by no registry): turns one HTML tag into spans on the text built so far.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;
import org.htmlcleaner.TagNode;

public abstract class TagNodeHandler {

    /** Called before the tag's children are added to the builder. */
    public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
    }

    /** Called after the children: they fill builder from start to end. */
    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end);

    public void appendNewLine(SpannableStringBuilder builder) {
        builder.append('\n');
    }
}
