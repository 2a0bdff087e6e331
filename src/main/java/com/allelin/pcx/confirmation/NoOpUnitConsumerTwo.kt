package com.allelin.pcx.confirmation

// Ignores the emitted value.
internal object NoOpUnitConsumerTwo : (Unit) -> Unit {
    /**
     * Same no-op as NoOpUnitConsumer, kept as a separate instance.
     */
    override fun invoke(it: Unit) {}
}
