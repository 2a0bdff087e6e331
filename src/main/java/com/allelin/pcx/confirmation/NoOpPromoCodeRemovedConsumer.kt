package com.allelin.pcx.confirmation

// Ignores the emitted value.
internal object NoOpPromoCodeRemovedConsumer : (Unit) -> Unit {
    /**
     * Same no-op as NoOpPromoCodeSubmittedConsumer, kept as a separate instance.
     */
    override fun invoke(it: Unit) {}
}
