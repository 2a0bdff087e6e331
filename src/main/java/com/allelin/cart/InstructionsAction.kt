package com.allelin.cart

/**
 * What the product stepper offers for the line's substitution instructions.
 */
enum class InstructionsAction {
    None,
    Add,
    Edit
}
