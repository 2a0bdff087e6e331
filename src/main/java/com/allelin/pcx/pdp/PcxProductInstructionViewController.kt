/*
 * Drives the screen for adding instructions to a product, with a comment field, a substitution
 * switch, a more-info link and a save button. The controller hands itself to the view model as its
 * IProductInstructionDataSource, whose input streams come from those widgets. The view model's
 * outputs are then subscribed in bind() and written back to the widgets. The two parts must run in
 * order: onCreate passes the controller and productId to initWith, and onStart calls bind().
 */
package com.allelin.pcx.pdp

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.pcx.R
import com.allelin.productioninstruction.viewmodels.IProductInstructionDataSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import teldara.viewcontroller.navigation.navigationViewController

class PcxProductInstructionViewController(context: Context, val productId: String) : BaseViewController(context), IProductInstructionDataSource  {
    /**
     * The view model comes from the app component, so the screen does not build its own
     * dependencies.
     */
    private val viewModel = LDApp.getAppComponent().createProductInstructionViewModel()
    private val toolbar: Toolbar by bind<Toolbar>(com.allelin.cnc.R.id.add_instruction_toolbar)
    private val instruction: EditText by bind<EditText>(com.allelin.cnc.R.id.add_instruction_edittext)
    private val substitutionSwitch: Switch by bind<Switch>(com.allelin.cnc.R.id.substitute_switch)
    private val moreInfoButton: PcExpressTextView by bind<PcExpressTextView>(com.allelin.cnc.R.id.add_instruction_link)
    private val save: PcExpressButton by bind<PcExpressButton>(com.allelin.cnc.R.id.instruction_save_button)
    private val counterCharacter: PcExpressTextView by bind<PcExpressTextView >(com.allelin.cnc.R.id.add_instruction_comment_count)
    /**
     * Built at construction from the context passed in, not the one given to onCreate.
     */
    private val loadingDialog: PcExpressLoadingDialog = PcExpressLoadingDialog(context)

    override fun getLayoutResId(): Int = com.allelin.cnc.R.layout.view_controller_pcx_product_instruction_main

    @SuppressLint("CheckResult")
    override fun onCreate(context: Context, view: View) {
        super.onCreate(context, view)
        // The toolbar has to be the activity's support action bar before supportActionBar can be
        // configured below, and the safe call skips that setup when it is null.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_mkpl_back)
            setTitle(R.string.pdp_addInstructions_title)
        }

        // Back navigation dismisses this controller through its navigation controller and does
        // nothing when there is none.
        toolbar.setNavigationOnClickListener {
            val navController = this@PcxProductInstructionViewController.navigationViewController
            navController?.dismissViewController(true, null)
        }

        // Runs before bind(), because the view model reads this controller's streams as its
        // inputs.
        viewModel.initWith(this, productId)
    }

    override fun onStart() {
        super.onStart()
        // bind() runs on each onStart, so the subscriptions below are made again whenever the
        // screen starts.
        bind()
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    fun bind () {
        // Setting isChecked and setText programmatically also emits through checkedChanges and
        // textChanges, which feed back into the view model as inputs.
        viewModel.substitutionChange.bindOnMainThread {
            substitutionSwitch.isChecked = it
        }.subscribe()

        viewModel.comments.bindOnMainThread {
            instruction.setText(it)
        }.subscribe()

        // The dialog's confirm button has an empty handler, so pressing it only closes the dialog.
        viewModel.showInstructions.bindOnMainThread {
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.pdp_addInstructions_susbtitutelModal_Title)
                .setMessage(R.string.pdp_addInstructions_subtituteModalMessage)
                .setPositiveButton(R.string.pdp_addInstructions_subtituteModal_confirm_button) { _, _ -> }
                .create()
            dialog.showPcExpressDialog()
        }.subscribe()

        // Saving closes the screen in the same way as the toolbar's back navigation.
        viewModel.saveClick.bindOnMainThread {
            val navController = navigationViewController
            navController?.dismissViewController(true, null)
        }.subscribe()

        viewModel.commentsLength.bindOnMainThread {
            // String.format fills the placeholder in the character-count text with each emitted
            // length, using the default locale.
            counterCharacter.text = String.format(context.getString(R.string.pdp_addInstructions_max_characters), it)
        }.subscribe()

        viewModel.isLoading.value.bindOnMainThread {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }.doOnComplete {
            loadingDialog.dismiss()
        }.subscribe()

        // The analytics stream has no handler here and is subscribed only for its side effects,
        // tied to the controller's lifecycle.
        viewModel.trackAnalyticsComponents.compose(bindToLifecycle()).subscribe()
    }

    override val comments: Observable<CharSequence> get() {
        // RxBinding's textChanges emits the current text when subscribed and then emits every
        // edit.
        return instruction.textChanges()
    }

    override val substitutionChange: Observable<Boolean> get() {
        return substitutionSwitch.checkedChanges()
    }

    override val saveClicked: Observable<Unit> get() {
        // Click events move to the computation scheduler, so work done on them downstream runs off
        // the main thread.
        return save.clicks().observeOn(Schedulers.computation())
    }

    override val showInstructions: Observable<Unit> get() {
        return moreInfoButton.clicks()
    }

    override val instructionsMax: Array<InputFilter> get() {
        // Passes the edit text's current input filters to the view model.
        return instruction.filters
    }

    override fun getStatusBarColor(): Int = R.color.white
}
