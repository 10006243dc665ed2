/*
 * Holds a single Activity reference, exposed through the activity property.
 */
package app.browser

import android.app.Activity

internal class ActivityHolder(val activity: Activity)
