package ru.melrivel.android.analyticslite.exceptions

    /**
     * Runtime error that carries the caller's message unchanged, with nothing added.
     */
    class EmptyDefaultParamsException(message: String) :
        RuntimeException(message)
