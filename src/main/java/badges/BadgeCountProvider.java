/*
 * Exposes a badge count wrapped in z_2 of Integer, from the androidx.lifecycle package.
 */
package badges;

import androidx.lifecycle.z_2;

public interface BadgeCountProvider {
    z_2<Integer> getBadgeCount();
}
