/*
 * Function that wraps each string argument in a new Android URLSpan; any non-string argument fails
 * the cast.
 */
package app.search;

import android.text.style.URLSpan;

import java.util.function.Function;

public final class UrlSpanFactory implements Function {
    @Override
    public final Object apply(Object object) {
        return new URLSpan((String) object);
    }
}
