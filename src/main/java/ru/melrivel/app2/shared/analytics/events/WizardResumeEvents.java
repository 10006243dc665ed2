/*
 * Holds resume wizard event names as string constants, plus a map from each name to itself for
 * lookup. Every value is RESUME-WIZARD followed by SHOW or CLICK and a hyphenated target, as in
 * RESUME-WIZARD_SHOW_EXPERIENCE-PAGE. All fifteen constants appear in wizardResumeEventMap, so get
 * returns the key unchanged for a known name and null otherwise; getMap returns that map. INSTANCE
 * is assigned before the map because statics initialize in source order; the constructor does not
 * read the map, so that order is harmless.
 */
package ru.melrivel.app2.shared.analytics.events;

import java.util.Map;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

public final class WizardResumeEvents {
    @NotNull
    public static final String RESUME_WIZARD_SHOW_CONTACT_DATA_PAGE = "RESUME-WIZARD_SHOW_CONTACT-DATA-PAGE";
    /**
     * SHOW events cover the contact-data, main-data and experience pages, but only the first two
     * have a matching PAGE-NEXT click.
     */
    @NotNull
    public static final String RESUME_WIZARD_CLICK_CONTACT_DATA_PAGE_NEXT =
        "RESUME-WIZARD_CLICK_CONTACT-DATA-PAGE-NEXT";
    @NotNull
    public static final String RESUME_WIZARD_SHOW_MAIN_DATA_PAGE = "RESUME-WIZARD_SHOW_MAIN-DATA-PAGE";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_MAIN_DATA_PAGE_NEXT =
        "RESUME-WIZARD_CLICK_MAIN-DATA-PAGE-NEXT";
    @NotNull
    public static final String RESUME_WIZARD_SHOW_EXPERIENCE_PAGE = "RESUME-WIZARD_SHOW_EXPERIENCE-PAGE";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_ADD_EXPERIENCE = "RESUME-WIZARD_CLICK_ADD-EXPERIENCE";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_EDIT_EXPERIENCE = "RESUME-WIZARD_CLICK_EDIT-EXPERIENCE";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_FILL_RESUME = "RESUME-WIZARD_CLICK_FILL-RESUME";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_RESPONSE = "RESUME-WIZARD_CLICK_RESPONSE";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_SUCCESS_RESPONSE =
        "RESUME-WIZARD_CLICK_SUCCESS-RESPONSE";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_SAVE_EXPERIENCE = "RESUME-WIZARD_CLICK_SAVE-EXPERIENCE";
    /**
     * ABORT-CONFIRM and DELETE-EXPERIENCE-CONFIRM both end in CONFIRM; this class has no
     * unconfirmed counterpart for either.
     */
    @NotNull
    public static final String RESUME_WIZARD_CLICK_ABORT_CONFIRM = "RESUME-WIZARD_CLICK_ABORT-CONFIRM";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_DELETE_EXPERIENCE_CONFIRM =
        "RESUME-WIZARD_CLICK_DELETE-EXPERIENCE-CONFIRM";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_PUBLISH_RESUME = "RESUME-WIZARD_CLICK_PUBLISH-RESUME";
    @NotNull
    public static final String RESUME_WIZARD_CLICK_BACK = "RESUME-WIZARD_CLICK_BACK";

    @NotNull
    public static final WizardResumeEvents INSTANCE = new WizardResumeEvents();

    /**
     * mutableMapOf returns a LinkedHashMap, so entries iterate in this order, and a repeated key
     * would keep the later pair. For example, get("RESUME-WIZARD_CLICK_BACK") gives back
     * "RESUME-WIZARD_CLICK_BACK", while a name missing from this list gives null even if it
     * follows the naming pattern. A new constant needs its own entry here.
     */
    @NotNull
    public static final Map<String, String> wizardResumeEventMap = MapsKt.mutableMapOf(
        TuplesKt.to(RESUME_WIZARD_SHOW_CONTACT_DATA_PAGE, RESUME_WIZARD_SHOW_CONTACT_DATA_PAGE),
        TuplesKt.to(RESUME_WIZARD_CLICK_CONTACT_DATA_PAGE_NEXT, RESUME_WIZARD_CLICK_CONTACT_DATA_PAGE_NEXT),
        TuplesKt.to(RESUME_WIZARD_SHOW_MAIN_DATA_PAGE, RESUME_WIZARD_SHOW_MAIN_DATA_PAGE),
        TuplesKt.to(RESUME_WIZARD_CLICK_MAIN_DATA_PAGE_NEXT, RESUME_WIZARD_CLICK_MAIN_DATA_PAGE_NEXT),
        TuplesKt.to(RESUME_WIZARD_SHOW_EXPERIENCE_PAGE, RESUME_WIZARD_SHOW_EXPERIENCE_PAGE),
        TuplesKt.to(RESUME_WIZARD_CLICK_ADD_EXPERIENCE, RESUME_WIZARD_CLICK_ADD_EXPERIENCE),
        TuplesKt.to(RESUME_WIZARD_CLICK_EDIT_EXPERIENCE, RESUME_WIZARD_CLICK_EDIT_EXPERIENCE),
        TuplesKt.to(RESUME_WIZARD_CLICK_FILL_RESUME, RESUME_WIZARD_CLICK_FILL_RESUME),
        TuplesKt.to(RESUME_WIZARD_CLICK_RESPONSE, RESUME_WIZARD_CLICK_RESPONSE),
        TuplesKt.to(RESUME_WIZARD_CLICK_SUCCESS_RESPONSE, RESUME_WIZARD_CLICK_SUCCESS_RESPONSE),
        TuplesKt.to(RESUME_WIZARD_CLICK_SAVE_EXPERIENCE, RESUME_WIZARD_CLICK_SAVE_EXPERIENCE),
        TuplesKt.to(RESUME_WIZARD_CLICK_ABORT_CONFIRM, RESUME_WIZARD_CLICK_ABORT_CONFIRM),
        TuplesKt.to(RESUME_WIZARD_CLICK_DELETE_EXPERIENCE_CONFIRM, RESUME_WIZARD_CLICK_DELETE_EXPERIENCE_CONFIRM),
        TuplesKt.to(RESUME_WIZARD_CLICK_PUBLISH_RESUME, RESUME_WIZARD_CLICK_PUBLISH_RESUME),
        TuplesKt.to(RESUME_WIZARD_CLICK_BACK, RESUME_WIZARD_CLICK_BACK)
    );

    private WizardResumeEvents() {
    }

    /**
     * Hands out the shared mutable map itself, so a put or remove by one caller is seen by all
     * later lookups.
     */
    @NotNull
    public final Map<String, String> getMap() {
        return wizardResumeEventMap;
    }
}
