/*
 * Maps a favorite action type to a boolean: true for adding to favorites, false for removing.
 */
package app.apierror;

import kotlin.NoWhenBranchMatchedException;

import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType;

public final class FavoriteActionMapper {
    public static final boolean isAddAction(ApiV4FavoriteActionType action) {
        switch (action) {
            case ADD_TO_FAVORITE:
                return true;
            case REMOVE_FROM_FAVORITE:
                return false;
            // Any other constant throws NoWhenBranchMatchedException instead of returning a value,
            // and a null action throws NullPointerException at the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
