package ui.textinput;

import app.resume.area.ProfessionalArea;
import navigation.Navigable;

/**
 * The industry list of the professional-areas flow: the search text, an industry picked, the
 * picked areas reset.
 */
public interface ProfessionalIndustryViewModel extends Navigable {

    public abstract void onSearchTextChanged(final String value);
    public abstract void onIndustryClick(final ProfessionalArea industry);
    public abstract void resetSelectedAreas();
}
