package holders2;

import app.career.ResponseSource;

/**
 * Holds the response source used as the resume repository.
 */
public final class ResumeHolder {
    public final ResponseSource resumeRepository;

    public ResumeHolder(ResponseSource resumeRepository) {
        this.resumeRepository = resumeRepository;
    }
}
