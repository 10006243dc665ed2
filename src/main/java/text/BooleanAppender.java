package text;

/**
 * The toString helper of the app's data classes for a boolean last field: appends the value and the
 * closing text to a builder that already holds the opening text, and returns the whole string.
 */
public final class BooleanAppender {
    private BooleanAppender() {
    }

    public static String append(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
