package text;

/**
 * The toString helper of the app's data classes: appends an int and the closing text to a builder
 * that already holds the opening text, and returns the whole string.
 */
public final class IntAppender {

    private IntAppender() {
    }

    public static String append(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
