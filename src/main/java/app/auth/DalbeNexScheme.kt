package app.auth

data class DalbeNexScheme(
    val scheme: String?
) {

    /**
     * Must stay consistent with equals, which as a data class compares only scheme; a null scheme
     * adds 0.
     */
    override fun hashCode(): Int {
        // The constant part stands for the fixed redirect URL.
        return -313455629 + (scheme?.hashCode() ?: 0)
    }

    /**
     * The redirect URL shown is fixed text, not a property, so two instances differ here only by
     * scheme.
     */
    override fun toString(): String {
        return "DataDalbeNexScheme(redirectUrl=exampleapp://sberbank.auth.example, scheme=$scheme)"
    }
}
