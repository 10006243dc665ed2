/*
 * Navigation directions that carry one boolean flag, passed as the isFromQuickFilter argument,
 * along with an action id fixed in the constructor. Only the flag takes part in equality, hashing
 * and the text form.
 */
package actions;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class FilterToSubwayRadiusAction implements NavDirections {
    public final boolean fromQuickFilter;
    public final int actionId;

    /**
     * The no-argument form sets the flag to false.
     */
    public FilterToSubwayRadiusAction() {
        this(false);
    }

    public FilterToSubwayRadiusAction(boolean isFromQuickFilter) {
        this.fromQuickFilter = isFromQuickFilter;
        this.actionId = R.id.action_global_filterToSubwayRadius;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();

        // Each call builds a new Bundle, so a caller may change it without affecting this object.
        result.putBoolean("isFromQuickFilter", this.fromQuickFilter);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        // actionId is left out because every instance gets the same id, so two instances with the
        // same flag are equal; hashCode follows the same rule.
        return this == other ? true : (!(other instanceof FilterToSubwayRadiusAction) ? false : this.fromQuickFilter == ((FilterToSubwayRadiusAction)other).fromQuickFilter);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fromQuickFilter);
    }

    @Override
    public final String toString() {
        return "ActionGlobalFilterToSubwayRadius(isFromQuickFilter=" + this.fromQuickFilter + ")";
    }
}
