/*
 * Lets callers read, set and reset a single on/off setting.
 */
package app.settings;

public interface BooleanToggle {
   Boolean isEnabled();

   void reset();

   void setEnabled(boolean enabled);
}
