/*
 * Scans text with a regex and collects each match as a LinkMatch holding normalized link text and
 * the match offsets. Each link gets a scheme prefix: if it already starts with one of the schemes,
 * ignoring case, that prefix is kept in the listed spelling; otherwise the first scheme is
 * prepended. With a non-null ignoreMarker, matches directly after '@' are dropped.
 */
package app.search;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkFinder {
    /**
     * An empty marker object; findMatches only tests its marker parameter for null, so passing
     * this instance turns on the '@' skip.
     */
    public static final IgnoreMarker ignoreMarker = new IgnoreMarker() {
    };

    public static final void findMatches(ArrayList<LinkMatch> results, SpannableString annotatedString, Pattern regex, String[] schemes, IgnoreMarker ignoreMarker) {
        Matcher matchedString = regex.matcher(annotatedString);
        while (true) {
            if (!matchedString.find()) {
                break;
            }
            int matchStart = matchedString.start();
            int matchEnd = matchedString.end();

            // With a marker given, matches directly preceded by '@' are skipped
            if (ignoreMarker == null || matchStart == 0 || annotatedString.charAt(matchStart - 1) != '@') {
                LinkMatch match = new LinkMatch();
                String defaultScheme;
                String link = matchedString.group(0);
                boolean withScheme = true;
                int i = 0;
                // Schemes are checked in array order, and the first case-insensitive prefix match
                // wins.
                while (true) {
                    if (i >= schemes.length) {
                        withScheme = false;
                        break;
                    }
                    defaultScheme = schemes[i];
                    if (link.regionMatches(true, 0, defaultScheme, 0, defaultScheme.length())) {
                        // Replace the scheme with the listed spelling when only the case differs
                        if (!link.regionMatches(false, 0, defaultScheme, 0, defaultScheme.length())) {
                            link = defaultScheme + link.substring(schemes[i].length());
                        }
                        break;
                    } else {
                        i++;
                    }
                }
                if (!withScheme && schemes.length > 0) {
                    link = schemes[0] + link;
                }
                match.text = link;
                // Offsets come from the regex match, so they cover only the matched characters,
                // not any prepended scheme.
                match.start = matchStart;
                match.end = matchEnd;
                results.add(match);
            }
        }
    }
}
