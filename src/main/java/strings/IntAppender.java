package strings;

/**
 * String building helper of the decompiled toString() methods: appends the int and the suffix.
 */
public final class IntAppender {

    private IntAppender() {
    }

    public static String append(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
