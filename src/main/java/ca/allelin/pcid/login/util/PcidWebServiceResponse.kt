/*
 * Models a call outcome as a Success carrying a result, or an Error that fits any result type.
 */
package ca.allelin.pcid.login.util

sealed class PcidWebServiceResponse<out T : Any> {
    class Success<T : Any>(val result: T) : PcidWebServiceResponse<T>()
    class Error(val error: PcidWebServiceError) : PcidWebServiceResponse<Nothing>()
}
