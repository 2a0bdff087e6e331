/*
 * Turns PCID login listener callbacks into RxJava streams and starts a login in either an embedded
 * WebView or a custom tab. Each listener callback pushes its result into a private PublishSubject,
 * which callers only see as a read-only Observable. The getToken overloads create the active
 * PCIDClient with this object as its listener, and handleCode forwards a code and state to
 * whichever client was created last.
 */
package ca.allelin.pcid.login.rxjava2

import android.content.Context
import android.webkit.WebView
import ca.allelin.pcid.login.PCIDClient
import ca.allelin.pcid.login.PCIDCustomTabsClient
import ca.allelin.pcid.login.PCIDWebViewClient
import ca.allelin.pcid.login.PcidLoginWebViewConfiguration
import ca.allelin.pcid.login.factory.FailedToLoadPageResult
import ca.allelin.pcid.login.factory.FailedToLoginResult
import ca.allelin.pcid.login.factory.LoginSuccessResult
import ca.allelin.pcid.login.factory.PcidLoginWebViewListener
import ca.allelin.pcid.login.util.CustomTabUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPCIDClient internal constructor(val configuration: PcidLoginWebViewConfiguration) : PcidLoginWebViewListener {

    /**
     * Null until a getToken overload runs, so handleCode before then does nothing.
     */
    private var client: PCIDClient? = null

    /**
     * PublishSubjects do not replay, so a subscriber must subscribe before getToken to see events
     * fired during that flow.
     */
    private val loginWebViewDidLoadPageSubject = PublishSubject.create<PCIDClient>()
    private val loginWebViewDidFailToLoadPageSubject = PublishSubject.create<FailedToLoadPageResult>()
    private val loginWebViewDidLoginSubject = PublishSubject.create<LoginSuccessResult>()
    private val loginWebViewDidFailToLoginSubject = PublishSubject.create<FailedToLoginResult>()

    /**
     * hide() keeps callers from casting back to the subject and emitting their own events.
     */
    val onPageLoad: Observable<PCIDClient> = this.loginWebViewDidLoadPageSubject.hide()
    val onPageFailedToLoad: Observable<FailedToLoadPageResult> = this.loginWebViewDidFailToLoadPageSubject.hide()

    val onLogin: Observable<LoginSuccessResult> = this.loginWebViewDidLoginSubject.hide()
    val onFailedToLogin: Observable<FailedToLoginResult> = this.loginWebViewDidFailToLoginSubject.hide()

    override fun loginWebViewDidLoadPage(loginClient: PCIDClient) {
        this.loginWebViewDidLoadPageSubject.onNext(loginClient)
    }

    override fun loginWebViewDidFailToLoadPage(result: FailedToLoadPageResult) {
        this.loginWebViewDidFailToLoadPageSubject.onNext(result)
    }

    override fun loginWebViewDidLogin(result: LoginSuccessResult) {
        this.loginWebViewDidLoginSubject.onNext(result)
    }

    override fun loginWebViewDidFailToLogin(result: FailedToLoginResult) {
        this.loginWebViewDidFailToLoginSubject.onNext(result)
    }

    /**
     * Replaces any earlier client, releasing a custom tabs client's binding, so handleCode afterwards
     * goes to the most recent flow only.
     */
    fun getToken(webview: WebView, scopes: String) {
        (client as? PCIDCustomTabsClient)?.unbind()
        client = PCIDWebViewClient(webview, configuration, this)
        client?.getToken(scopes)
    }

    /**
     * Same sequence as the WebView overload, but the flow runs in a custom tab opened from the
     * given context.
     */
    fun getToken(context: Context, scopes: String) {
        (client as? PCIDCustomTabsClient)?.unbind()
        client = PCIDCustomTabsClient(context, configuration, this)
        client?.getToken(scopes)
    }

    override fun handleCode(code: String, state: String) {
        this.client?.handleCode(code, state)
    }

    companion object {
        /**
         * Lets callers choose between the two getToken overloads before creating a client.
         */
        fun isCustomTabSupported(context: Context) = CustomTabUtils.isCustomTabSupported(context)
    }

}
