/*
 * Supplies an ApiV4UserCompanyFeedback of T through getQueue.
 */
package app.queue;

import stream.ApiV4UserCompanyFeedback;

public interface QueueProvider<T> {
    ApiV4UserCompanyFeedback<T> getQueue();
}
