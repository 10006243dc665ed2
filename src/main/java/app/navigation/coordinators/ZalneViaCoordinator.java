/*
 * Drives the company feedback flow, with each method navigating to its own fixed destination. The
 * three text inputs (advantages, comment, disadvantage) each pass one string under a matching key.
 * openZalneVia and openPositionFeedback pack an object as Parcelable or Serializable.
 * openFeedbackOptions additionally trims the back stack through NavOptions. showFeedbackForm
 * returns by popping to a fixed id with the flag true.
 */
package app.navigation.coordinators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavOptions;

import java.io.Serializable;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import app.feedback4.FeedbackActions;
import app.navigation.NavControllerProvider;


import ru.melrivel.app2.components.models.company.CompanyIdName;
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl;
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition;

public final class ZalneViaCoordinator extends BaseCoordinatorImpl implements FeedbackActions {
    public ZalneViaCoordinator(NavControllerProvider navHost) {
        super(navHost);
    }

    @Override
    public final void openAdvantagesInput(String str) {
        navigate(2131361945, BundleKt.bundleOf(new Pair<>("advantages", str)), null, null);
    }

    @Override
    public final void openCommentInput(String str) {
        navigate(2131362191, BundleKt.bundleOf(new Pair<>("comment", str)), null, null);
    }

    @Override
    public final void openZalneVia(CompanyIdName company) {
        Bundle bundle = new Bundle();
        // Unlike DeleteAccountCoordinator, this never throws. If CompanyIdName implements neither
        // interface, the bundle goes out without a company entry.
        if (Parcelable.class.isAssignableFrom(CompanyIdName.class)) {
            bundle.putParcelable("company", company);
        } else if (Serializable.class.isAssignableFrom(CompanyIdName.class)) {
            bundle.putSerializable("company", (Serializable) (Object) company);
        }
        navigate(2131362196, bundle, null, null);
    }

    @Override
    public final void openDisadvantageInput(String str) {
        navigate(2131362299, BundleKt.bundleOf(new Pair<>("disadvantage", str)), null, null);
    }

    @Override
    public final void openFeedbackDone() {
        navigate(2131362814, null, null, null);
    }

    @Override
    public final void openFeedbackOptions() {
        // These are positional NavOptions: not single-top, no state restore, pop up to a fixed id
        // inclusively without saving state, and -1 for all four animations.
        navigate(2131362419, null, new NavOptions(false, false, 2131362854, true, false, -1, -1, -1, -1), null);
    }

    @Override
    public final void openFeedbackStart() {
        navigate(2131362906, null, null, null);
    }

    @Override
    public final void openPositionFeedback(FeedbackPosition position) {
        // Same fallback as openZalneVia: if neither interface is implemented, the position
        // is silently left out.
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(FeedbackPosition.class)) {
            bundle.putParcelable("position", position);
        } else if (Serializable.class.isAssignableFrom(FeedbackPosition.class)) {
            bundle.putSerializable("position", (Serializable) (Object) position);
        }
        navigate(2131362855, bundle, null, null);
    }

    @Override
    public final void showFeedbackForm() {
        // This id differs from every destination this class navigates to.
        popBackStackTo(2131362202, true);
    }
}
