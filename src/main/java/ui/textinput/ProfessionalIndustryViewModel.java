package ui.textinput;

import navigation.Navigable;

import app.resume.area.ProfessionalArea;

/**
 * Lets a caller set, watch or clear the text of an input field.
 */
public interface ProfessionalIndustryViewModel extends Navigable {

    public abstract void setText(final String text);
    public abstract void setTextWatcher(final ProfessionalArea parent);
    public abstract void clearText();
}
