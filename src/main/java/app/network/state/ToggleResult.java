/*
 * Immutable wrapper of one availability flag, equal and hashed by that flag alone. toString prints
 * it under the name DataNetwork rather than the class's own, e.g. DataNetwork(isAvailable=true).
 */
package app.network.state;

public final class ToggleResult {

    public final boolean isAvailable;

    public ToggleResult(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleResult)) {
            return false;
        }

        ToggleResult that = (ToggleResult) o;
        return (isAvailable == that.isAvailable);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isAvailable);
    }

    @Override
    public final String toString() {
        return "DataNetwork(isAvailable=" + isAvailable + ")";
    }
}
