package com.allelin.pcx.confirmation

// Ignores the emitted value.
internal object NoOpPromoCodeSubmittedConsumer : (Unit) -> Unit {
    /**
     * Does nothing, so a Unit stream can be subscribed without side effects.
     */
    override fun invoke(it: Unit) {}
}
