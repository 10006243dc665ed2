package stubs

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.htmlspanner.TagNodeHandler
import org.htmlcleaner.TagNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The HtmlSpanner replacement turns tags into text and spans through its handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlSpannerTest {

    @Test
    fun boldTextBreaksAndRegisteredHandlersAreApplied() {
        val spanner = HtmlSpanner()
        spanner.setStripExtraWhiteSpace(true)
        spanner.registerHandler("li", object : TagNodeHandler() {
            override fun handleTagNode(node: TagNode, builder: SpannableStringBuilder, start: Int, end: Int) {
                builder.insert(start, "* ")
                appendNewLine(builder)
            }
        })

        val result = spanner.fromHtml("<p>Salary  <strong>100 &amp; more</strong></p><ul><li>one</li><li>two</li></ul>")

        assertEquals("Salary 100 & more\n* one\n* two\n", result.toString())
        val bold = result.getSpans(0, result.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("100 & more", result.subSequence(result.getSpanStart(bold), result.getSpanEnd(bold)).toString())
    }
}
