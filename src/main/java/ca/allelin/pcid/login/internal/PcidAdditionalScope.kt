package ca.allelin.pcid.login.internal

data class PcidAdditionalScope(
    private val audience: String,
    private val subScopes: List<String>
) {
    // Prefixes every sub scope with the audience, separated by a space
    fun getReduced(): String {
        // Each sub scope is preceded by the audience. For audience "A" and sub scopes ["x","y"]
        // this yields "Ax Ay"; with no sub scopes the result is just "A".
        return audience + subScopes.joinToString(" $audience")
    }

    companion object {
        private const val SCOPE_SEPARATOR = ""
    }
}
