/*
 * Defines the header every shipping service interface here attaches.
 */
@file:JvmName("ShippingAddressServiceKt")

package com.allelin.pcx.services

const val USE_ORCHESTRATION_HEADER_NAME = "Orchestration"
const val USE_ORCHESTRATION_FULL_HEADER = "$USE_ORCHESTRATION_HEADER_NAME: true"
