package ru.melrivel.app2.shared.repository.status.load

/**
 * Data loading stages, including the A/B test and experiment loads; ERROR_LOAD ends a load that failed.
 */
enum class DataLoadStatus{
    AB_TEST_LOADED,
    EXPERIMENTS_LOADED,
    START_LOAD,
    FINISH_LOAD,
    ERROR_LOAD
}
