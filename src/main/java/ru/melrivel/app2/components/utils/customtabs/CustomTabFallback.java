package ru.melrivel.app2.components.utils.customtabs;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

/**
 * Fallback for opening a URL when a Custom Tab can't be used.
 */
public interface CustomTabFallback {

    /**
     * Opens the given URL.
     *
     * @param context    The source Context.
     * @param uri        The Uri to be opened.
     */
    void openUrl(@NotNull Context context, @NotNull Uri uri);
}
