/*
 * Callbacks for login web view events: page loaded, page or login failure, login success, and
 * receipt of a code and state.
 */
package ca.allelin.pcid.login.factory

import ca.allelin.pcid.login.PCIDClient

interface PcidLoginWebViewListener {
    fun loginWebViewDidLoadPage(loginClient: PCIDClient)

    fun loginWebViewDidFailToLoadPage(result: FailedToLoadPageResult)

    fun loginWebViewDidFailToLogin(result: FailedToLoginResult)

    fun loginWebViewDidLogin(result: LoginSuccessResult)

    fun handleCode(code: String, state: String)
}
