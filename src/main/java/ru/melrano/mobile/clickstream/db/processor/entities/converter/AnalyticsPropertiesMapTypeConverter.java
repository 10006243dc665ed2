/*
 * Converts a sorted string map to and from a JSON object string for Room columns. convert writes
 * the object by hand in the map's key order, escaping each key and value through escape. reverse
 * parses the string back with Jackson into a TreeMap. Neither direction returns null: empty input
 * gives "{}" or an empty map.
 */
package ru.melrano.mobile.clickstream.db.processor.entities.converter;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ru.melrano.mobile.clickstream.utils.CollectionUtils;
import ru.melrano.mobile.clickstream.utils.StringUtils;

public class AnalyticsPropertiesMapTypeConverter {

    @NonNull
    @TypeConverter
    public String convert(SortedMap<String, String> map) {
        if (CollectionUtils.isEmpty(map)) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder();
        // Separator written before each entry: empty for the first written entry, then a comma, so
        // entries skipped for a null or empty key leave no stray comma.
        String s = "";
        sb.append("{");
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            if (StringUtils.isNotEmpty(entry.getKey())) {
                sb.append(s);
                if (entry.getValue() == null) {
                    // A null value becomes a bare JSON null, so key a with a null value is written
                    // as "a":null.
                    sb.append(String.format("\"%s\":%s", escape(entry.getKey()), "null"));
                } else {
                    // Keys and values are written with quotes, backslashes and control
                    // characters escaped.
                    sb.append(String.format("\"%s\":\"%s\"", escape(entry.getKey()), escape(entry.getValue())));
                }
                s = ",";
            }
        }
        sb.append("}");
        return sb.toString();
    }

    private static String escape(String value) {
        final StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                // Characters below 0x20 become a backslash, the letter u and four lowercase hex
                // digits, so a tab (code 9) gives 0009 after the u; Locale.ROOT keeps the digits
                // ASCII.
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @NonNull
    @TypeConverter
    public SortedMap<String, String> reverse(String string) {
        // Blank or null input and any parse failure both yield an empty, mutable TreeMap instead
        // of an error.
        if (StringUtils.isBlank(string)) {
            return new TreeMap<>();
        }

        try {
            return new ObjectMapper().readValue(string, new TypeReference<TreeMap<String, String>>() {
            });
        } catch (IOException e) {
            return new TreeMap<>();
        }
    }
}
