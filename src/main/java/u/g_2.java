/*
 * Single-method contract for anything that can supply an ActivityResultRegistry.
 */
package u;

import androidx.activity.result.ActivityResultRegistry;

public interface g_2 {
    ActivityResultRegistry getActivityResultRegistry();
}
