/*
 * Contract with a boolean query and a no-argument setter for a first-start flag.
 */
package ru.melrivel.app2.features.splash.domain.repository;

public interface FirstStartRepository {
    boolean isFirstStart();

    void setFirstStart();
}
