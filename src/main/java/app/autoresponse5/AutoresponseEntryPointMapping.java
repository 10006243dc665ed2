/*
 * Builds a table, once at class load, that maps AutoresponseEntryPoint ordinals to small case
 * numbers for a switch over entry points. VACANCY_PHONES maps to 1, STORY_BANNER to 2,
 * MANUAL_VACANCY_RESPONSE to 3 and RESUME_PUBLICATION to 4.
 */
package app.autoresponse5;

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint;

public final class AutoresponseEntryPointMapping {
    /**
     * Any ordinal not set below keeps the array default 0, which matches none of the cases 1 to 4.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's value count and indexed by each constant's ordinal.
        int[] mapping = new int[AutoresponseEntryPoint.values().length];
        // Each constant has its own try, so a NoSuchFieldError for a constant missing at runtime
        // skips only that entry and leaves it at 0.
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.VACANCY_PHONES;
            mapping[point.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.STORY_BANNER;
            mapping[point.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE;
            mapping[point.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.RESUME_PUBLICATION;
            mapping[point.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
