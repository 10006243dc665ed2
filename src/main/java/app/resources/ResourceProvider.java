/*
 * Lookup contract for Android resources by id: strings, string arrays, quantity strings, formatted
 * strings and colors resolved against a theme.
 */
package app.resources;

import android.content.res.Resources;

public interface ResourceProvider {

	String[] getStringArray(int id);

	String getQuantityString(int id, Object... formatArgs);

	int getColor(int id, Resources.Theme theme);

	String getFormattedString(int id, Object... args);

	String getString(int id);
}
