package unnamed

/** Values from Firebase Remote Config that the checkout and prescription web views use. */
data class CredentialDomain(
    val credential: String?,
    val idGA: String?
)
