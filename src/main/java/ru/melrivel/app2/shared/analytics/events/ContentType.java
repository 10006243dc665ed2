/*
 * String values for four content types, among them response, quick response and view contacts,
 * plus a shared instance; the values are case-sensitive and used as written.
 */
package ru.melrivel.app2.shared.analytics.events;

import org.jetbrains.annotations.NotNull;

public final class ContentType {
    @NotNull public static final String SBERBANK_ID = "SberbankID";
    @NotNull public static final String VIEW_CONTACTS = "viewcontacts";
    @NotNull public static final String QUICK_RESPONSE = "quickresponse";
    @NotNull public static final String RESPONSE = "response";
    @NotNull public static final ContentType INSTANCE = new ContentType();
}
