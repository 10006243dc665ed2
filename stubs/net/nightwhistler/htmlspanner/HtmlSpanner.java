// Replacement for HtmlSpanner (net.nightwhistler.htmlspanner, served by no registry): HTML (cleaned by HtmlCleaner) to a Spannable, tag by tag through the registered handlers.
package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import java.util.HashMap;
import java.util.Map;
import net.nightwhistler.htmlspanner.handlers.BoldHandler;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

public class HtmlSpanner {
    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final HtmlCleaner cleaner = new HtmlCleaner();
    private boolean stripExtraWhiteSpace = false;

    /** Bold, italic, line and paragraph breaks are handled unless other handlers are registered. */
    public HtmlSpanner() {
        // entities such as &amp; come out as the characters they stand for
        cleaner.getProperties().setDeserializeEntities(true);
        TagNodeHandler bold = new BoldHandler();
        TagNodeHandler italic = new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
                if (end > start) builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        };
        TagNodeHandler lineBreak = new TagNodeHandler() {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
                appendNewLine(builder);
            }
        };
        TagNodeHandler block = new TagNodeHandler() {
            @Override
            public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') appendNewLine(builder);
            }

            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
                appendNewLine(builder);
            }
        };
        // Only these seven tags get a handler. The library's default set also covers headings,
        // lists, links, images, fonts and more. Here those other tags add just their text, with no
        // spans or line breaks.
        registerHandler("b", bold);
        registerHandler("strong", bold);
        registerHandler("i", italic);
        registerHandler("em", italic);
        registerHandler("br", lineBreak);
        registerHandler("p", block);
        registerHandler("div", block);
    }

    public void registerHandler(String tagName, TagNodeHandler handler) {
        handlers.put(tagName.toLowerCase(), handler);
    }

    public void unregisterHandler(String tagName) {
        handlers.remove(tagName.toLowerCase());
    }

    /** With true, runs of white space (new lines included) in the text become one space. */
    public void setStripExtraWhiteSpace(boolean stripExtraWhiteSpace) {
        this.stripExtraWhiteSpace = stripExtraWhiteSpace;
    }

    public boolean isStripExtraWhiteSpace() {
        return stripExtraWhiteSpace;
    }

    public Spannable fromHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        handleContent(cleaner.clean(html), builder);
        return builder;
    }

    private void handleContent(TagNode node, SpannableStringBuilder builder) {
        for (Object child : node.getAllChildren()) {
            if (child instanceof ContentNode) {
                String text = ((ContentNode) child).getContent();
                if (stripExtraWhiteSpace) {
                    text = text.replaceAll("\\s+", " ");
                    boolean atLineStart = builder.length() == 0 || builder.charAt(builder.length() - 1) == '\n'
                            || builder.charAt(builder.length() - 1) == ' ';
                    if (atLineStart && text.startsWith(" ")) text = text.substring(1);
                }
                builder.append(text);
            } else if (child instanceof TagNode) {
                TagNode tag = (TagNode) child;
                TagNodeHandler handler = handlers.get(tag.getName().toLowerCase());
                int start = builder.length();
                if (handler != null) handler.beforeChildren(tag, builder);
                handleContent(tag, builder);
                if (handler != null) handler.handleTagNode(tag, builder, start, builder.length());
            }
        }
    }
}
