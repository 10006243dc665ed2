package app.offer.branches;

import navigation.Navigable;

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches;

/**
 * bindArguments receives the OfferBranches value this screen works on.
 */
public interface OfferBranchesActions extends Navigable {

    public abstract void bindArguments(OfferBranches offerBranches);

    public abstract void onCancel();

    public abstract void onDone();

    public abstract void onSave();
}
