/*
 * Shows customer feedback for an order and store, either as a Medallia survey or as a native
 * feedback screen, depending on a remote experience flag. On the Medallia path, the order and
 * store are set as form parameters, the form locale is updated, and listeners are registered
 * before the form opens. The feedback listener and the form-close listener share one local flag. A
 * submitted rating sets that flag, and closing the form then launches a Play in-app review, so
 * submission must come before close for the review to appear.
 */
package com.allelin.cnc

import android.app.Activity
import com.allelin.cnc.viewcontroller.FeedbackViewController
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter
import com.allelin.common.util.AdobeTargetFlag
import com.allelin.common.util.LDLog
import com.allelin.common.util.LDRxPreferences
import com.allelin.common.util.StringUtils
import com.allelin.pcxcore.LocaleUtils
import com.medallia.digital.mobilesdk.MDCallback
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFormListenerV2
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.medallia.digital.mobilesdk.FormTriggerType
import teldara.rx_and_view_controller.LifeCycleEvent
import teldara.rx_and_view_controller.RxViewController
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.INavigationViewController
import org.json.JSONException
import org.json.JSONObject

class FeedbackCoordinator(val activity: Activity, val navigationViewController: INavigationViewController) {

    fun presentFeedback(
        snackbarPresenter: ISnackbarPresenter?,
        orderId: String?,
        storeId: String,
        parentViewControler: RxViewController
    ) {
        // When the flag is off, a FeedbackViewController is presented instead, and it receives the
        // parent's pause events.
        if (LDRxPreferences.instance.getExperienceEnabled(AdobeTargetFlag.MEDALLIA_ENABLED)) {
            showForm(orderId, storeId)
        } else {
            navigationViewController.present(
                FeedbackViewController(
                    parentViewControler.activity, orderId, storeId,
                    R.string.feedback_title, snackbarPresenter,
                    parentViewControler.observeLifecycleEvent(LifeCycleEvent.PAUSE)
                ),
                ViewControllerAnimation.CoverVertical, null
            )
        }
    }

    private fun showForm(orderId: String?, storeId: String) {
        // The review request starts here so it can finish while the user fills in the form; if it
        // has not finished by the time the form closes, launchReview does nothing.
        val app = GooglePlayInApp(activity)
        app.init()

        // Both listener closures capture this variable; it stays false unless a submitted payload
        // parses to a value.
        var shouldRateInApp = false

        MedalliaDigital.setCustomParameter("orderID", orderId)
        MedalliaDigital.setCustomParameter("storeId", storeId)
        // Locale failures are only logged, so the form is still requested either way.
        MedalliaDigital.updateCustomLocale(LocaleUtils.getLocale().toString(), object : MDCallback {
            override fun onSuccess(success: String?) = Unit

            override fun onError(error: MDExternalError) {
                LDLog.crashlytics(error.message, null)
            }
        })
        MedalliaDigital.setFormListener(object : MDFormListenerV2() {
            override fun onFormClosed(timestamp: Long, formUUID: String?, formType: FormTriggerType?) {
                if (shouldRateInApp) {
                    app.launchReview()
                }
            }
        })
        MedalliaDigital.setFeedbackListener(object : MDFeedbackListener {
            override fun onFeedbackSubmitted(feedbackUUID: String?, timestamp: Long, payload: String?) {
                payload?.let {
                    try {
                        // For example, a payload of {"components":[{"value":4}]} yields 4, which
                        // sets the flag to true. A missing key or an empty array throws
                        // JSONException, which leaves the flag as it was.
                        val value = JSONObject(it).getJSONArray("components").getJSONObject(0).getInt("value")
                        // A rating above 3 triggers the in-app review once the form closes
                        shouldRateInApp = value > 3
                    } catch (e: JSONException) {
                        LDLog.crashlytics(e.message, null)
                    }
                }
            }
        })
        // The form ID is built from an int array held in BuildConfig.
        MedalliaDigital.showForm(StringUtils.convertIntArrayToString(BuildConfig.MEDALLIA_ID), object : MDResultCallback {
            override fun onSuccess() {
                LDLog.d("Form successfully presented")
            }

            override fun onError(error: MDExternalError) {
                LDLog.crashlytics(error.message, null)
            }
        })
    }
}
