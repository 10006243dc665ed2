package phone.metadata;

import app.adapters.ParcelWriter;

import java.util.regex.Pattern;

/**
 * A utility class for constructing keys with a predefined prefix.
 */
public final class PrefixedKeyBuilder {
    /**
     * Allows only Unicode letters and digits, so a key cannot contain "_" and the separator stays
     * unambiguous.
     */
    public static final Pattern VALID_KEY_PATTERN = Pattern.compile("^[\\p{L}\\p{N}]+$");
    public final String prefix;

    /**
     * @param prefix the prefix to be added to each key
     */
    public PrefixedKeyBuilder(String prefix) {
        // For example, prefix "user" with key 42 gives "user_42".
        this.prefix = prefix.concat("_");
    }

    /**
     * Constructs a key by concatenating the predefined prefix with the given {@code key}.
     */
    public String toKey(Object key) {
        // A null key throws here. An empty key fails the pattern because the pattern needs at
        // least one character.
        String paramString = key.toString();
        if (VALID_KEY_PATTERN.matcher(paramString).matches()) return prefix + key;
        throw new IllegalArgumentException(ParcelWriter.concatStrings("Invalid key: ", paramString));
    }
}
