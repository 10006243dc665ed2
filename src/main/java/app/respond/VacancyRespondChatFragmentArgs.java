/*
 * Navigation argument holder for a response id and a from-snippet flag. It parses both from a
 * Bundle and bases equality, hashing and the string form on both fields.
 */
package app.respond;

import androidx.navigation.NavArgs;
import navargs.NavArgsHelper;

import android.os.Bundle;

public final class VacancyRespondChatFragmentArgs implements NavArgs {
    public final boolean isFromSnippet;
    public final int responseId;

    public VacancyRespondChatFragmentArgs(int responseId, boolean isFromSnippet) {
        this.responseId = responseId;
        this.isFromSnippet = isFromSnippet;
    }

    /**
     * Both keys are required, and a missing one raises IllegalArgumentException naming it.
     * response_id is checked through the helper call, while isFromSnippet is checked with
     * containsKey directly.
     */
    public static final VacancyRespondChatFragmentArgs fromBundle(Bundle bundle) {
        boolean contains = NavArgsHelper.prepareAndContains(bundle, "bundle", VacancyRespondChatFragmentArgs.class, "response_id");
        if (!contains) {
            throw new IllegalArgumentException("Required argument \"response_id\" is missing and does not have an android:defaultValue");
        }
        int responseId = bundle.getInt("response_id");

        boolean containsResponseId = bundle.containsKey("isFromSnippet");
        if (!containsResponseId) {
            throw new IllegalArgumentException("Required argument \"isFromSnippet\" is missing and does not have an android:defaultValue");
        }
        boolean isFromSnippet = bundle.getBoolean("isFromSnippet");

        VacancyRespondChatFragmentArgs destination = new VacancyRespondChatFragmentArgs(responseId, isFromSnippet);
        return destination;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean sameType = obj instanceof VacancyRespondChatFragmentArgs;
            boolean result = false;

            if (sameType) {
                VacancyRespondChatFragmentArgs vacancyArgs = (VacancyRespondChatFragmentArgs)obj;
                int responseIdVacancy = vacancyArgs.responseId;

                // Returns false on the first mismatching field, so true results only when
                // responseId and isFromSnippet both match.
                if (this.responseId != responseIdVacancy) return false;
                result = true;

                if (this.isFromSnippet != vacancyArgs.isFromSnippet) return false;
                return result;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the 31 multiplier, so objects that are equal share a hash. For
        // example, id 5 with true gives 5*31+1231 = 1386.
        int result = Integer.hashCode(this.responseId);
        return (result * 31) + Boolean.hashCode(this.isFromSnippet);
    }

    @Override
    public final String toString() {
        return "VacancyRespondChatFragmentArgs(responseId=" + this.responseId + ", isFromSnippet=" + this.isFromSnippet + ")";
    }
}
