/*
 * Holds fixed values for resume creation: four file extensions, a size limit, a default position
 * text and a list of resume field names. Every member is static, so callers read them without an
 * instance. The list is built once, when the class is first initialized, and the static getter
 * hands out that same object.
 */
package ru.melrivel.app2.features.resume.create.utils;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Final with only static members, so it works as a holder that is never subclassed.
 */
public final class ConstantsKt {
    @NotNull
    public static final String FILE_EXTENSION_JPEG = "jpeg";
    @NotNull
    public static final String FILE_EXTENSION_JPG = "jpg";
    @NotNull
    public static final String FILE_EXTENSION_PDF = "pdf";
    @NotNull
    public static final String FILE_EXTENSION_PNG = "png";
    public static final int FILE_SIZE_LIMIT_MB = 5;
    @NotNull
    public static final String RESUME_POSITION_DEFAULT = "\u0414\u043e\u043b\u0436\u043d\u043e\u0441\u0442\u044c \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430";

    /**
     * Built by Kotlin listOf over the array, which yields a read-only list that keeps the array's
     * order and every entry exactly as written.
     */
    @NotNull
    public static final List<String> RESUME_FIELDS = CollectionsKt.listOf(new String[]{
            "id",
            "is_published",
            "full_name",
            "photo",
            "skills",
            "additional_information",
            "certificates",
            "driver_license_classes",
            "languages",
            "native_language",
            "portfolios",
            "is_ready_business_trips",
            "relocation",
            "salary",
            "schedules",
            "email",
            "phone",
            "birth_at",
            "region",
            "citizenship",
            "position",
            "experiences",
            "experience_total",
            "educations",
            "first_name",
            "middle_name",
            "last_name",
            "gender",
            "subway_stations",
            "has_children",
            "is_married",
            "has_personal_car",
            "is_published",
            "visibility",
            "is_hidden_birthdate",
            "is_hidden_last_workplace",
            "is_hidden_personal",
            "is_hidden_surname",
            "has_personal_car",
    });

    /**
     * Returns the very instance stored in the field rather than a copy, so every caller shares one
     * list.
     */
    @NotNull
    public static final List<String> getRESUME_FIELDS() {
        return RESUME_FIELDS;
    }
}
