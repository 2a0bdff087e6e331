/*
 * Callback that receives a new PostalCodeState through onPostalCodeStateChange.
 */
package ca.allelin.pizazz.component.util

interface OnPostalCodeStateListener {

    fun onPostalCodeStateChange(state: PostalCodeState)
}
