package com.allelin.discovery.repository

/**
 * Unit of a shipping rate's duration; names match the server's values.
 */
enum class RateUnit {
    hours,
    days,
    weeks
}
