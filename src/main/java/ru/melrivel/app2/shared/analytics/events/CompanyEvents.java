/*
 * Defines the company-page analytics event names and two lookup tables keyed by them. Every one of
 * the 28 constants is a key in both maps: map sends each name to itself, while firebaseMap sends
 * it to a camelCase form. A caller resolves an event constant through whichever map it needs. The
 * instance getters return the same static maps, so both access paths share one object. Adding an
 * event means adding the constant and an entry to each map.
 */
package ru.melrivel.app2.shared.analytics.events;

import java.util.Map;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

/**
 * With no declared constructor, Java supplies a public no-argument one; any instance reads the
 * same static maps through its getters.
 */
public final class CompanyEvents {
    /**
     * Values mix underscores and hyphens, e.g. COMPANY_SHOW_SALARIES-TAB and
     * COMPANY-CUSTOM-TAB_SHOW_PAGE, so a constant's name does not always match its value character
     * for character; refer to the constant rather than retyping the string.
     */
    @NotNull public static final String COMPANY_SHOW_SALARIES_TAB = "COMPANY_SHOW_SALARIES-TAB";
    @NotNull public static final String COMPANY_CLICK_FEEDBACK_TAB = "COMPANY_CLICK_FEEDBACK-TAB";
    @NotNull public static final String COMPANY_SHOW_AWARDS_TAB = "COMPANY_SHOW_AWARDS-TAB";
    @NotNull public static final String COMPANY_CLICK_MORE = "COMPANY_CLICK_MORE";
    @NotNull public static final String COMPANY_SHOW_CUSTOM_TAB = "COMPANY_SHOW_CUSTOM-TAB";
    @NotNull public static final String COMPANY_CLICK_VERIFICATION_RED = "COMPANY_CLICK_VERIFICATION-RED";
    @NotNull public static final String COMPANY_SHOW_MORE_TAB = "COMPANY_SHOW_MORE-TAB";
    @NotNull public static final String COMPANY_CLICK_CUSTOM_TAB = "COMPANY_CLICK_CUSTOM-TAB";
    @NotNull public static final String COMPANY_SHOW_FEEDBACK_PAGE = "COMPANY_SHOW_FEEDBACK-PAGE";
    @NotNull public static final String COMPANY_SHOW_PAGE = "COMPANY_SHOW_PAGE";
    @NotNull public static final String COMPANY_CUSTOM_TAB_SHOW_PAGE = "COMPANY-CUSTOM-TAB_SHOW_PAGE";
    @NotNull public static final String COMPANY_CLICK_VERIFICATION_GREEN = "COMPANY_CLICK_VERIFICATION-GREEN";
    @NotNull public static final String COMPANY_SHOW_VERIFICATION_RED_PAGE = "COMPANY_SHOW_VERIFICATION-RED-PAGE";
    @NotNull public static final String COMPANY_SHOW_VERIFICATION_YELLOW_PAGE =
        "COMPANY_SHOW_VERIFICATION-YELLOW-PAGE";
    @NotNull public static final String COMPANY_SHOW_CONTACTS_TAB = "COMPANY_SHOW_CONTACTS-TAB";
    @NotNull public static final String COMPANY_SHOW_VACANCIES_PAGE = "COMPANY_SHOW_VACANCIES-PAGE";
    @NotNull public static final String COMPANY_SHOW_VERIFICATION = "COMPANY_SHOW_VERIFICATION";
    @NotNull public static final String COMPANY_SHOW_BRANDING_HEADER_BANNER = "COMPANY_SHOW_BRANDING-HEADER-BANNER";
    @NotNull public static final String COMPANY_SHOW_VERIFICATION_GREEN_PAGE = "COMPANY_SHOW_VERIFICATION-GREEN-PAGE";
    @NotNull public static final String COMPANY_SHOW_BONUS_TAB = "COMPANY_SHOW_BONUS-TAB";
    @NotNull public static final String COMPANY_CLICK_VERIFICATION_YELLOW = "COMPANY_CLICK_VERIFICATION-YELLOW";
    @NotNull public static final String COMPANY_SHOW_SALARIES_PAGE = "COMPANY_SHOW_SALARIES-PAGE";
    @NotNull public static final String COMPANY_SHOW_PHOTO_TAB = "COMPANY_SHOW_PHOTO-TAB";
    @NotNull public static final String COMPANY_CLICK_VACANCIES_TAB = "COMPANY_CLICK_VACANCIES-TAB";
    @NotNull public static final String COMPANY_SHOW_AWARDS_PAGE = "COMPANY_SHOW_AWARDS-PAGE";
    @NotNull public static final String COMPANY_CLICK_SITE = "COMPANY_CLICK_SITE";
    @NotNull public static final String COMPANY_CLICK_SALARIES_TAB = "COMPANY_CLICK_SALARIES-TAB";
    @NotNull public static final String COMPANY_SHOW_FEEDBACK_TAB = "COMPANY_SHOW_FEEDBACK-TAB";

    /**
     * Declared before the maps, but the maps only read compile-time String constants, which Java
     * inlines, so field order does not affect their contents.
     */
    @NotNull public static final CompanyEvents INSTANCE = new CompanyEvents();

    /**
     * Identity table: each of the 28 keys maps to the same string, e.g. map.get(COMPANY_SHOW_PAGE)
     * returns "COMPANY_SHOW_PAGE". mutableMapOf builds a LinkedHashMap, so iteration follows the
     * listed order, and any code holding the reference can change the table at runtime. A name
     * absent from it yields null from get.
     */
    @NotNull
    public static final Map<String, String> map = MapsKt.mutableMapOf(
        TuplesKt.to(COMPANY_SHOW_PAGE, COMPANY_SHOW_PAGE),
        TuplesKt.to(COMPANY_CLICK_VACANCIES_TAB, COMPANY_CLICK_VACANCIES_TAB),
        TuplesKt.to(COMPANY_CLICK_SITE, COMPANY_CLICK_SITE),
        TuplesKt.to(COMPANY_SHOW_MORE_TAB, COMPANY_SHOW_MORE_TAB),
        TuplesKt.to(COMPANY_CLICK_MORE, COMPANY_CLICK_MORE),
        TuplesKt.to(COMPANY_SHOW_SALARIES_TAB, COMPANY_SHOW_SALARIES_TAB),
        TuplesKt.to(COMPANY_CLICK_SALARIES_TAB, COMPANY_CLICK_SALARIES_TAB),
        TuplesKt.to(COMPANY_SHOW_FEEDBACK_TAB, COMPANY_SHOW_FEEDBACK_TAB),
        TuplesKt.to(COMPANY_CLICK_FEEDBACK_TAB, COMPANY_CLICK_FEEDBACK_TAB),
        TuplesKt.to(COMPANY_SHOW_BONUS_TAB, COMPANY_SHOW_BONUS_TAB),
        TuplesKt.to(COMPANY_SHOW_AWARDS_TAB, COMPANY_SHOW_AWARDS_TAB),
        TuplesKt.to(COMPANY_SHOW_PHOTO_TAB, COMPANY_SHOW_PHOTO_TAB),
        TuplesKt.to(COMPANY_SHOW_CONTACTS_TAB, COMPANY_SHOW_CONTACTS_TAB),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION, COMPANY_SHOW_VERIFICATION),
        TuplesKt.to(COMPANY_CLICK_VERIFICATION_GREEN, COMPANY_CLICK_VERIFICATION_GREEN),
        TuplesKt.to(COMPANY_CLICK_VERIFICATION_YELLOW, COMPANY_CLICK_VERIFICATION_YELLOW),
        TuplesKt.to(COMPANY_CLICK_VERIFICATION_RED, COMPANY_CLICK_VERIFICATION_RED),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION_GREEN_PAGE, COMPANY_SHOW_VERIFICATION_GREEN_PAGE),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION_YELLOW_PAGE, COMPANY_SHOW_VERIFICATION_YELLOW_PAGE),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION_RED_PAGE, COMPANY_SHOW_VERIFICATION_RED_PAGE),
        TuplesKt.to(COMPANY_SHOW_VACANCIES_PAGE, COMPANY_SHOW_VACANCIES_PAGE),
        TuplesKt.to(COMPANY_SHOW_FEEDBACK_PAGE, COMPANY_SHOW_FEEDBACK_PAGE),
        TuplesKt.to(COMPANY_SHOW_SALARIES_PAGE, COMPANY_SHOW_SALARIES_PAGE),
        TuplesKt.to(COMPANY_SHOW_AWARDS_PAGE, COMPANY_SHOW_AWARDS_PAGE),
        TuplesKt.to(COMPANY_SHOW_BRANDING_HEADER_BANNER, COMPANY_SHOW_BRANDING_HEADER_BANNER),
        TuplesKt.to(COMPANY_SHOW_CUSTOM_TAB, COMPANY_SHOW_CUSTOM_TAB),
        TuplesKt.to(COMPANY_CLICK_CUSTOM_TAB, COMPANY_CLICK_CUSTOM_TAB),
        TuplesKt.to(COMPANY_CUSTOM_TAB_SHOW_PAGE, COMPANY_CUSTOM_TAB_SHOW_PAGE)
    );

    /**
     * Same 28 keys in the same order as map, each mapped to a camelCase name built from its words
     * with separators dropped. For example, COMPANY_CLICK_VERIFICATION-GREEN becomes
     * "companyClickVerificationGreen" and COMPANY-CUSTOM-TAB_SHOW_PAGE becomes
     * "companyCustomTabShowPage". Keep its keys in step with map, because a constant missing here
     * makes get return null for it.
     */
    @NotNull
    public static final Map<String, String> firebaseMap = MapsKt.mutableMapOf(
        TuplesKt.to(COMPANY_SHOW_PAGE, "companyShowPage"),
        TuplesKt.to(COMPANY_CLICK_VACANCIES_TAB, "companyClickVacanciesTab"),
        TuplesKt.to(COMPANY_CLICK_SITE, "companyClickSite"),
        TuplesKt.to(COMPANY_SHOW_MORE_TAB, "companyShowMoreTab"),
        TuplesKt.to(COMPANY_CLICK_MORE, "companyClickMore"),
        TuplesKt.to(COMPANY_SHOW_SALARIES_TAB, "companyShowSalariesTab"),
        TuplesKt.to(COMPANY_CLICK_SALARIES_TAB, "companyClickSalariesTab"),
        TuplesKt.to(COMPANY_SHOW_FEEDBACK_TAB, "companyShowFeedbackTab"),
        TuplesKt.to(COMPANY_CLICK_FEEDBACK_TAB, "companyClickFeedbackTab"),
        TuplesKt.to(COMPANY_SHOW_BONUS_TAB, "companyShowBonusTab"),
        TuplesKt.to(COMPANY_SHOW_AWARDS_TAB, "companyShowAwardsTab"),
        TuplesKt.to(COMPANY_SHOW_PHOTO_TAB, "companyShowPhotoTab"),
        TuplesKt.to(COMPANY_SHOW_CONTACTS_TAB, "companyShowContactsTab"),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION, "companyShowVerification"),
        TuplesKt.to(COMPANY_CLICK_VERIFICATION_GREEN, "companyClickVerificationGreen"),
        TuplesKt.to(COMPANY_CLICK_VERIFICATION_YELLOW, "companyClickVerificationYellow"),
        TuplesKt.to(COMPANY_CLICK_VERIFICATION_RED, "companyClickVerificationRed"),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION_GREEN_PAGE, "companyShowVerificationGreenPage"),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION_YELLOW_PAGE, "companyShowVerificationYellowPage"),
        TuplesKt.to(COMPANY_SHOW_VERIFICATION_RED_PAGE, "companyShowVerificationRedPage"),
        TuplesKt.to(COMPANY_SHOW_VACANCIES_PAGE, "companyShowVacanciesPage"),
        TuplesKt.to(COMPANY_SHOW_FEEDBACK_PAGE, "companyShowFeedbackPage"),
        TuplesKt.to(COMPANY_SHOW_SALARIES_PAGE, "companyShowSalariesPage"),
        TuplesKt.to(COMPANY_SHOW_AWARDS_PAGE, "companyShowAwardsPage"),
        TuplesKt.to(COMPANY_SHOW_BRANDING_HEADER_BANNER, "companyShowBrandingHeaderBanner"),
        TuplesKt.to(COMPANY_SHOW_CUSTOM_TAB, "companyShowCustomTab"),
        TuplesKt.to(COMPANY_CLICK_CUSTOM_TAB, "companyClickCustomTab"),
        TuplesKt.to(COMPANY_CUSTOM_TAB_SHOW_PAGE, "companyCustomTabShowPage")
    );

    /**
     * Instance access to the static firebaseMap; it returns the same object, not a copy, so
     * changes made through it are seen by every user of the field.
     */
    @NotNull
    public final Map<String, String> getFirebaseMap() {
        return firebaseMap;
    }

    /**
     * Returns the static identity map itself, the same object as CompanyEvents.map.
     */
    @NotNull
    public final Map<String, String> getMap() {
        return map;
    }
}
