package unnamed

/** The live app configuration, read from the Firestore config document. */
data class RemoteConfig(
    val isMaintenance: Boolean = false,
    val values: Map<*, *>? = null,
    val frequencies: List<Map<String, String>> = emptyList(),
    val weeklyQuantities: List<String> = emptyList(),
    val monthlyQuantities: List<String> = emptyList(),
    val bottomSheetPaths: List<*>? = null
)
