/*
 * Builds an HtmlSpanner that trims whitespace and registers custom handlers for the strong, br, p,
 * ol, ul and li tags, with indents read from dimension resources. The onError callback reaches
 * only the handler shared by ol and ul, and the default variant passes one that ignores every
 * error.
 */
package ru.melrivel.app2.components.utils.span

import android.content.Context
import app.html.IndentedSpanText
import app.html.ListSpanBuilder
import app.html.NewLineSpanHandler
import handlers.StrongHandler
import ru.melrivel.app2.components.utils.R
import net.nightwhistler.htmlspanner.HtmlSpanner

object HtmlSpannerFactory {

    fun createHtmlSpanner(context: Context, onError: (Throwable, String) -> Unit): HtmlSpanner {
        return HtmlSpanner().also { htmlSpanner ->
            htmlSpanner.trimWhitespace = true
            htmlSpanner.registerHandler("strong", StrongHandler())
            val indent =
                context.resources.getDimensionPixelSize(R.dimen.text_1aa_1050_padding_small)
            // One instance serves both br and p, so both tags use the same indent.
            IndentedSpanText(
                indent
            ).apply {
                htmlSpanner.registerHandler("br", this)
                htmlSpanner.registerHandler("p", this)
            }

            val spanHandler = NewLineSpanHandler(
                indent,
                onError
            )

            htmlSpanner.registerHandler("ol", spanHandler)
            htmlSpanner.registerHandler("ul", spanHandler)

            ListSpanBuilder(
                context.resources.getDimensionPixelSize(R.dimen.text_1aa_1075_padding_small),
                context.resources.getDimensionPixelSize(2131165498),
                context.resources.getDimensionPixelSize(R.dimen.text_1aa_1025_padding_small)
            ).apply {
                htmlSpanner.registerHandler("li", this)
            }
        }
    }

    /**
     * Errors reported by the ol/ul handler are dropped here.
     */
    fun createDefaultHtmlSpanner(context: Context) = createHtmlSpanner(context, { _, _ -> })
}
