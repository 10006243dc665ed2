/*
 * Holds one ZalneViaState, exposed through the final field skill.
 */
package app.feedback.di;

import app.async.ZalneViaState;

public final class SkillHolder {
	public final ZalneViaState skill;

	public SkillHolder(ZalneViaState contractAcceptService) {
		this.skill = contractAcceptService;
	}
}
