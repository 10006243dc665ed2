/*
 * Builds a fresh HtmlSpanner for each call, with extra whitespace stripped and custom handlers per
 * tag. strong renders bold, br and p share one handler instance, ol and ul share another, and li
 * gets its own. All spacing values are pixel sizes read from dimension resources through the given
 * context.
 */
package ru.melrivel.app2.components.utils.span

import android.content.Context
import net.nightwhistler.htmlspanner.HtmlSpanner
import net.nightwhistler.htmlspanner.handlers.BoldHandler
import ru.melrivel.app2.components.utils.R
import ru.melrivel.app2.components.utils.html.VacancyBrHandler
import ru.melrivel.app2.components.utils.html.VacancyListHandler
import ru.melrivel.app2.components.utils.html.VacancyListItemHandler

object DefaultHtmlSpanner {

    fun get(context: Context): HtmlSpanner {
        val spanner = HtmlSpanner()
        spanner.setStripExtraWhiteSpace(true)
        spanner.registerHandler("strong", BoldHandler())

        // This single line spacing feeds both the break handler and the list handler, so changing
        // the dimension shifts paragraph breaks and list spacing together.
        val lineSepSize = context.resources.getDimensionPixelSize(R.dimen.html_default_margin_line_size)
        val brHandler = VacancyBrHandler(lineSepSize)
        spanner.registerHandler("br", brHandler)
        spanner.registerHandler("p", brHandler)

        val listHandler = VacancyListHandler(lineSepSize)
        spanner.registerHandler("ol", listHandler)
        spanner.registerHandler("ul", listHandler)

        // Only list items take these three sizes.
        val marginListLineSize = context.resources.getDimensionPixelSize(R.dimen.html_default_margin_list_line_size)
        val minimumGapWidth = context.resources.getDimensionPixelSize(R.dimen.html_default_list_item_minimum_gap_width)
        val bulletRadius = context.resources.getDimensionPixelSize(R.dimen.html_default_list_item_bullet_radius)
        spanner.registerHandler("li", VacancyListItemHandler(marginListLineSize, minimumGapWidth, bulletRadius))

        return spanner
    }
}
