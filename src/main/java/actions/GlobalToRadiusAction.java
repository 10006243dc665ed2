/*
 * Navigation directions for the global radius action that carry one boolean flag as the
 * isFromQuickFilter argument. The action id is fixed in the constructor, and only the flag takes
 * part in equality and hashing.
 */
package actions;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class GlobalToRadiusAction implements NavDirections {
    public final boolean fromQuickFilter;
    public final int actionId;

    /**
     * Without an argument the flag is set to false.
     */
    public GlobalToRadiusAction() {
        this(false);
    }

    public GlobalToRadiusAction(boolean isFromQuickFilter) {
        this.fromQuickFilter = isFromQuickFilter;
        this.actionId = R.id.global_action_toRadius;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();

        // The Bundle key must match the argument name the destination reads.
        result.putBoolean("isFromQuickFilter", this.fromQuickFilter);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        // Instances with equal flags are equal, since actionId never differs between them.
        return this == other ? true : (!(other instanceof GlobalToRadiusAction) ? false : this.fromQuickFilter == ((GlobalToRadiusAction)other).fromQuickFilter);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fromQuickFilter);
    }

    @Override
    public final String toString() {
        return "GlobalActionToRadius(isFromQuickFilter=" + this.fromQuickFilter + ")";
    }
}
