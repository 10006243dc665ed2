/*
 * Holds one SuspendAction, given to the constructor and exposed as resume.
 */
package app.feedback.di;

import app.async.SuspendAction;

public final class ResumeHolder {
	public final SuspendAction resume;

	public ResumeHolder(SuspendAction contractAcceptService) {
		this.resume = contractAcceptService;
	}
}
