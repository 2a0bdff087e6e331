package com.allelin.paymentservice.interfaces

/**
 * Digital wallet a card was added through; none for a card entered directly.
 */
enum class WalletType {
    none,
    masterpass,
    visacheckout
}
