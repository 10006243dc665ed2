/*
 * Lists the tabs of the responses screen, each carrying its tab title and the icon, title and
 * optional subtitle of the placeholder shown when that tab is empty.
 */
package ru.melrivel.app2.ui.screen.responds.fragment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.melrivel.app2.R

/**
 * СУЩНОСТЬ ТАБОВ
 * Тут хранятся id всех табов, id иконки, id надписи в центре заглушки, а также id
 * надписи под заголовком
 */
enum class ResponseTab(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val emptyTitleRes: Int,
    @StringRes val emptySubtitleRes: Int?
) {
    /**
     * The first three tabs pass null for the placeholder subtitle, so code that shows it must
     * handle its absence.
     */
    ALL(
        R.string.responds_tab_all_title,
        R.drawable.ic_tab_all_empty,
        R.string.responds_tab_all_empty_title,
        null
    ),
    INVITE(
        R.string.responds_tab_invites_title,
        R.drawable.ic_tab_invites_empty,
        R.string.responds_tab_invites_empty_title,
        null
    ),
    REJECT(
        R.string.responds_tab_rejections_title,
        R.drawable.ic_tab_rejections_empty,
        R.string.responds_tab_rejections_empty_title,
        null
    ),
    /**
     * ARCHIVE and BLACKLIST are the only tabs with a placeholder subtitle.
     */
    ARCHIVE(
        R.string.responds_tab_archive_title,
        R.drawable.ic_tab_archive_empty,
        R.string.responds_tab_archive_empty_title,
        R.string.responds_tab_archive_empty_subtitle
    ),
    /**
     * Constant order is the declaration order, which values() and ordinal follow.
     */
    BLACKLIST(
        R.string.responds_tab_blacklist_title,
        R.drawable.ic_tab_blacklist_empty,
        R.string.responds_tab_blacklist_empty_title,
        R.string.responds_tab_blacklist_empty_subtitle
    )
}
