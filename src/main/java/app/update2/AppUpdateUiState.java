/*
 * Immutable value saying whether the update UI may be closed, with equality and hashing based on
 * that single flag.
 */
package app.update2;

import text.BooleanAppender;

public final class AppUpdateUiState {
    public final boolean isCloseAvailable;

    public AppUpdateUiState(boolean z) {
        this.isCloseAvailable = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateUiState)) {
            return false;
        }
        return this.isCloseAvailable == ((AppUpdateUiState) obj).isCloseAvailable;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which is consistent with
        // equals.
        return Boolean.hashCode(this.isCloseAvailable);
    }

    public final String toString() {
        return BooleanAppender.append(new StringBuilder("AppUpdateUIState(isCloseAvailable="), this.isCloseAvailable, ")");
    }
}
