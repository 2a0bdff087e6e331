/*
 * Maps each intent to its lowercase string form, login or register.
 */
package ca.allelin.pcid.login.internal

enum class PcidIntent {
    LOGIN, REGISTER;

    fun getValue() = when (this) {
        LOGIN -> "login"
        REGISTER -> "register"
    }
}
