/*
 * Contract for opening SharedPreferences from a Context and a mode, with a Function0 supplying the
 * multiprocess option.
 */
package prefs.provider;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public interface PreferencesProvider {

  SharedPreferences openPreferences(
      Context context, int mode, Function0 useMultiprocessPrefs);
}
