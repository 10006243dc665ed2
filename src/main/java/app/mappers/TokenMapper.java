/*
 * Holds one ResumeRepository, given to the constructor and exposed as tokenSource.
 */
package app.mappers;

import resume.ResumeRepository;

public final class TokenMapper {

    public final ResumeRepository tokenSource;

    public TokenMapper(ResumeRepository tokenSource) {
        this.tokenSource = tokenSource;
    }
}
