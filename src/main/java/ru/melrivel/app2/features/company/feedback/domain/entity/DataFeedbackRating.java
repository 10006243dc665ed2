/*
 * Holds an integer category with the integer rating given for it; both are final, public and also
 * readable through the getters.
 */
package ru.melrivel.app2.features.company.feedback.domain.entity;

public final class DataFeedbackRating {

    public final int category;

    public final int rating;

    public DataFeedbackRating(int category, int rating) {
        this.category = category;
        this.rating = rating;
    }

    public final int getCategory() {
        return this.category;
    }

    public final int getRating() {
        return this.rating;
    }
}
