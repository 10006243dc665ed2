/*
 * Typed navigation arguments for the resume-close bottom sheet. fromBundle reads stepsLeft and
 * isEditResume from a Bundle and fails if either key is absent. The value methods compare, hash
 * and print both fields.
 */
package app.createresume;

import navargs.NavArgsHelper;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class CreateResumeCloseBottomSheetDialogArgs implements NavArgs {

    public final int stepsLeft;

    public final boolean isEditResume;

    public CreateResumeCloseBottomSheetDialogArgs(
        int stepsLeft,
        boolean isEditResume
    ) {
        this.stepsLeft = stepsLeft;
        this.isEditResume = isEditResume;
    }

    public static CreateResumeCloseBottomSheetDialogArgs fromBundle(
        Bundle bundle
    ) {
        // stepsLeft is checked through NavArgsHelper first, and the method throws before reading
        // anything else, so a Bundle missing both keys reports stepsLeft.
        if (!NavArgsHelper.prepareAndContains(
            bundle,
            "bundle",
            CreateResumeCloseBottomSheetDialogArgs.class,
            "stepsLeft"
        )) {
            throw new IllegalArgumentException("Required argument \"stepsLeft\" is missing and does not have an android:defaultValue");
        } else {
            int stepsLeft = bundle.getInt("stepsLeft");
            // isEditResume is checked with a plain containsKey only after stepsLeft is read; it
            // has no default, so a missing key throws instead of reading false.
            if (!bundle.containsKey("isEditResume")) {
                throw new IllegalArgumentException("Required argument \"isEditResume\" is missing and does not have an android:defaultValue");
            } else {
                boolean isEditResume = bundle.getBoolean("isEditResume");
                return new CreateResumeCloseBottomSheetDialogArgs(
                    stepsLeft,
                    isEditResume
                );
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CreateResumeCloseBottomSheetDialogArgs other)) {
            return false;
        } else if (this.stepsLeft != other.stepsLeft) {
            return false;
        } else {
            return this.isEditResume == other.isEditResume;
        }
    }

    @Override
    public int hashCode() {
        // Folds both fields with the 31 multiplier, e.g. stepsLeft 2 and isEditResume true give
        // 31*2 + 1231 = 1293, so equal args always hash alike.
        int result = Integer.hashCode(this.stepsLeft);
        return 31 * result + Boolean.hashCode(this.isEditResume);
    }

    @Override
    public String toString() {
        return "CreateResumeCloseBottomSheetDialogArgs(stepsLeft=" + this.stepsLeft + ", isEditResume=" + this.isEditResume + ")";
    }
}
