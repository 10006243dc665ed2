package app.autoresponse5;

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint;

/**
 * Maps AutoresponseEntryPoint values to switch case numbers 1 to 4.
 */
public final class AutoresponseEntryPointMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's value count; fewer than four values would throw
        // ArrayIndexOutOfBoundsException here.
        int[] mapping = new int[AutoresponseEntryPoint.values().length];
        // Each entry sits in its own try so a missing enum constant only leaves that slot as 0.
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.VACANCY_PHONES;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.VACANCY_PHONES;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.VACANCY_PHONES;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AutoresponseEntryPoint point = AutoresponseEntryPoint.VACANCY_PHONES;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
