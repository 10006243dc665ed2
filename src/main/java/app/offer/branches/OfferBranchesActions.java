package app.offer.branches;

import navigation.Navigable;

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches;

/**
 * What the offer-branches screen asks of its view model: retry the load, add a branch (the industry
 * list), remove a picked one, save the picks.
 */
public interface OfferBranchesActions extends Navigable {

    public abstract void onRetryClicked();

    public abstract void onAddNewClicked();

    public abstract void onOfferBranchesRemoved(OfferBranches offerBranches);

    public abstract void onSaveClicked();
}
