package ca.allelin.pizazz.component.widget

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

// Hides the status of the referenced box, then clears the shared reference.
internal class PcExpressInputBoxApplyStateConfigurationHideStatusClosure(private val thisRef: AtomicReference<WeakReference<PcExpressInputBox>?>) :
    Runnable {
    /**
     * The reference is cleared after one run, so a second run does nothing. A collected box is
     * skipped silently.
     */
    override fun run() {
        thisRef.get()?.get()?.hideStatus()
        thisRef.set(null)
    }
}
