/*
 * Backs an account-sync screen whose binding supplies the name fields, two agreement checkboxes
 * and a finish button as Rx streams, which the view model reads through the interface getters. In
 * onCreate the toolbar is set up and the agreement texts get their link text; the privacy and
 * terms links push into two PublishSubjects, and the view model is then handed this controller. In
 * onStart the controller subscribes to the view model's outputs. Those outputs enable the finish
 * button, show or hide a non-cancelable loading dialog, and present a web view for links. When
 * TalkBack is on, a long-click dialog also reaches the same two subjects.
 */
package com.allelin.auth.accountsync

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog
import ca.allelin.pizazz.component.widget.PcxAttributedText

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.allelin.auth.R
import com.allelin.auth.databinding.ViewControllerAccountSyncBinding
import com.allelin.pcxcore.LDAccessibilityUtil
import com.allelin.pcxcore.PcxViewController
import com.allelin.pcxcore.replaceAll
import com.allelin.viewcontroller.EmptyWebViewController

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class AccountSyncViewController(
    context: Context,
    val token: String,
    val listener: BackClickListener,
    val viewModel: AccountSyncViewModel
) : PcxViewController(context), IAccountSyncViewController {

    /**
     * Bound lazily from getView() on first use, so no getter below may be read before the view has
     * been inflated.
     */
    val binding: ViewControllerAccountSyncBinding by lazy { ViewControllerAccountSyncBinding.bind(getView()) }
    /**
     * These two subjects are fed by both the in-text link spans and the TalkBack long-click
     * dialog; they replay nothing, so a tap before anyone subscribes is lost.
     */
    val privacyPolicySubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val termOfUseSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * Created with the controller, and made non-cancelable in onCreate so only isLoading,
     * completion or error can close it.
     */
    private val loadingDialog = PcExpressLoadingDialog(context)

    override fun getLayoutResId(): Int = R.layout.view_controller_account_sync

    /**
     * Each read builds a fresh stream on the bound view, not a shared one.
     */
    override val getFirstNameObservable: Observable<String>
        get() = binding.firstName.textChanges

    override val getSecondNameObservable: Observable<String>
        get() = binding.lastName.textChanges

    override val getCaslObservable: Observable<Boolean>
        get() = binding.casl.checkedChanges()

    override val getTermsObservable: Observable<Boolean>
        get() = binding.termsAndConditions.checkedChanges()

    override val getFinishClickedObservable: Observable<Unit>
        get() = binding.finish.clicks()

    /**
     * Emits the constructor token once and then completes.
     */
    override val getTokenObservable: Observable<String>
        get() = Observable.just(token)

    override val getPrivacyPolicyClicked: Observable<Unit>
        get() = privacyPolicySubject

    override val getTermsOfUseClicked: Observable<Unit>
        get() = termOfUseSubject

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The toolbar has to be installed as the support action bar first, or supportActionBar
        // below would not refer to it.
        activity.setSupportActionBar(binding.toolbar)

        activity.supportActionBar?.apply {
            setTitle(R.string.account_sync_page_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_enroll_back)
        }

        // Each PcxAttributedText pairs a key string with its display text, colour, style and span;
        // clicking a span only emits Unit into the matching subject and leaves navigation to the
        // view model.
        binding.termsAndConditionsText.text = context.getString(R.string.profile_agreement_1).replaceAll(
            PcxAttributedText(
                context,
                context.getString(R.string.key_privacy_policy),
                context.getString(R.string.privacy_policy),
                WidgetTextColor.SECONDARY,
                WidgetTextStyle.LINK2,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        privacyPolicySubject.onNext(Unit)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Drops the underline that the default link drawing adds.
                        ds.isUnderlineText = false
                    }
                }
            ),
            PcxAttributedText(
                context,
                context.getString(R.string.key_terms_of_use),
                context.getString(R.string.terms_of_use),
                WidgetTextColor.SECONDARY,
                WidgetTextStyle.LINK2,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        termOfUseSubject.onNext(Unit)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
            )
        )
        binding.termsAndConditionsText.linksClickable = true
        binding.termsAndConditionsText.isClickable = true
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        binding.termsAndConditionsText.movementMethod = LinkMovementMethod.getInstance()

        // The banner name comes from the view model's bannerNameId and carries no span, so it is
        // styled but not tappable.
        binding.caslText.text = context.getString(R.string.profile_agreement_2).replaceAll(
            PcxAttributedText(
                context,
                context.getString(R.string.key_banner),
                context.getString(viewModel.bannerNameId),
                WidgetTextColor.MUTED_GREY,
                WidgetTextStyle.LINK2
            )
        )

        // Built from the same template as the visible text but without colour, style or span, so a
        // screen reader gets a plain description of the checkbox.
        binding.termsAndConditions.contentDescription =
            context.getString(R.string.profile_agreement_1).replaceAll(
                PcxAttributedText(
                    context,
                    context.getString(R.string.key_privacy_policy),
                    context.getString(R.string.privacy_policy)
                ),
                PcxAttributedText(
                    context,
                    context.getString(R.string.key_terms_of_use),
                    context.getString(R.string.terms_of_use)
                )
            )

        binding.casl.contentDescription = context.getString(R.string.profile_agreement_2).replaceAll(
            PcxAttributedText(
                context,
                context.getString(R.string.key_banner),
                context.getString(viewModel.bannerNameId)
            )
        )

        setUpAccessibility()

        // Called last, after the texts and accessibility hooks have been set up.
        viewModel.init(this)

        //Make sure so it is not cancelable
        loadingDialog.setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Safe-call on navigationViewController, so the tap does nothing when there is no
        // navigation controller.
        binding.toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true, null)
        }

        // Subscribed with no handlers, so only its own side effects run.
        viewModel.successfullyEnrolled.subscribe()

        // Each emitted value is passed to a new EmptyWebViewController, which is presented with a
        // vertical cover animation.
        viewModel.openLink.bindOnMainThread {
            navigationViewController?.present(
                EmptyWebViewController(context, it),
                ViewControllerAnimation.CoverVertical,
                null
            )
        }.subscribe()

        viewModel.finishEnabled.bindOnMainThread {
            binding.finish.setEnabled(it)
        }.subscribe()

        viewModel.isLoading.bindOnMainThread {
            // A null value here throws because of the !! operator.
            if (it!!){
                loadingDialog.show()
            }else{
                loadingDialog.dismiss()
            }
        }.doOnComplete{
            loadingDialog.dismiss()
        }.doOnError{
            loadingDialog.dismiss()
        }.subscribe()
    }

    override fun onBackPressed(): Boolean {
        // The listener is told first, and then the base class decides whether the press was
        // handled.
        listener.backClicked()
        return super.onBackPressed()
    }

    private fun setUpAccessibility() {
        // Checked once, in onCreate; turning TalkBack on later adds neither the long-click action
        // nor the dialog.
        if (LDAccessibilityUtil.isTalkbackEnabled(context)) {
            // Let's go for a long click to listen to individual links
            ViewCompat.setAccessibilityDelegate(
                binding.termsAndConditions,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Announces a long-click action on the checkbox, with a label taken from
                        // an existing string resource.
                        info.addAction(
                            AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_LONG_CLICK,
                                binding.root.context.getString(R.string.accessibility_action_cart_tile_more_button)
                            )
                        )
                    }
                }
            )
            binding.termsAndConditions.setOnLongClickListener {
                val privacyPolicy = binding.root.context.getString(R.string.privacy_policy)
                val termsOfUse = binding.root.context.getString(R.string.terms_of_use)
                // The order of this array must match the indices in the when below: 0 is privacy
                // policy, 1 is terms of use.
                val clickableCharSequences = arrayOf(privacyPolicy, termsOfUse)
                AlertDialog.Builder(binding.root.context)
                    .setItems(clickableCharSequences) { _: DialogInterface?, i: Int ->
                        when (i) {
                            0 -> privacyPolicySubject.onNext(Unit)
                            1 -> termOfUseSubject.onNext(Unit)
                            else -> {
                            }
                        }
                    }
                    .show()
                // Returning true consumes the long click.
                true
            }
        }
    }

    /**
     * Tells the owner that back was pressed, before the default back handling runs.
     */
    interface BackClickListener {
        fun backClicked()
    }
}
