/*
 * Holds rating prompt event names as string constants in three groups: popup, store and comment.
 * Each name has three underscore-separated parts with hyphens inside a part, as in
 * RATEME-POPUP_CLICK_RATE. The class has no INSTANCE field or private constructor, but its fields
 * are static, so no object is needed to read them.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class RatingEventsKt {
    @NotNull
    public static final String RATEME_POPUP_SHOW_PAGE = "RATEME-POPUP_SHOW_PAGE";
    @NotNull
    public static final String RATEME_POPUP_CLICK_RATE = "RATEME-POPUP_CLICK_RATE";
    @NotNull
    public static final String RATEME_POPUP_CLICK_DISMISS = "RATEME-POPUP_CLICK_DISMISS";

    @NotNull
    public static final String RATEME_STORE_SHOW_PAGE = "RATEME-STORE_SHOW_PAGE";
    @NotNull
    public static final String RATEME_STORE_CLICK_STORE = "RATEME-STORE_CLICK_STORE";
    @NotNull
    public static final String RATEME_STORE_CLICK_DISMISS = "RATEME-STORE_CLICK_DISMISS";

    @NotNull
    public static final String RATEME_COMMENT_SHOW_PAGE = "RATEME-COMMENT_SHOW_PAGE";
    @NotNull
    public static final String RATEME_COMMENT_CLICK_FORM = "RATEME-COMMENT_CLICK_FORM";
    /**
     * The comment group names its submit action CLICK_SENT.
     */
    @NotNull
    public static final String RATEME_COMMENT_CLICK_SENT = "RATEME-COMMENT_CLICK_SENT";
    @NotNull
    public static final String RATEME_COMMENT_CLICK_DISMISS = "RATEME-COMMENT_CLICK_DISMISS";
}
