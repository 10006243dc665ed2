/*
 * An immutable value pair of profile data and ElkData with value equality and hashing. INITIAL
 * pairs a fresh ProfileData with an ElkData built from null.
 */
package app.elk;

import profile.ProfileData;

import elkdata.ElkData;

public final class ElkState {
    public static final ElkState INITIAL = new ElkState(new ProfileData(), new ElkData(null));
    public final ProfileData property;
    public final ElkData elkData;

    public ElkState(ProfileData property, ElkData elkData) {
        this.property = property;
        this.elkData = elkData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElkState)) {
            return false;
        }
        ElkState elkState = (ElkState) obj;
        elkState.getClass();
        // Both fields of this instance must be non-null here, or equals throws
        // NullPointerException.
        if (!this.property.equals(elkState.property)) {
            return false;
        }
        if (!this.elkData.equals(elkState.elkData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a property hash of 1 and an elkData hash of 2, this gives (1 + 29791) * 31 + 2 =
        // 923554. Equal states hash the same because both fields come from the values compared in
        // equals.
        return this.elkData.hashCode() + ((this.property.hashCode() + 29791) * 31);
    }

    @Override
    public final String toString() {
        // The three flag values in this text are fixed literals, not fields.
        return "ELKState(isLoading=true, isError=false, isAnyChildWasLoaded=false, property=" + this.property + ", elkData=" + this.elkData + ")";
    }
}
