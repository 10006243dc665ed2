/*
 * Inherits everything from ResumeFileViewState and declares no members of its own.
 */
package search.filter2;

import resumefile.ResumeFileViewState;

public interface SearchFilterSource extends ResumeFileViewState {

}
