/*
 * Health icon data: a code, name and value, all strings.
 */
package com.allelin.pdp.datamodels

data class HealthIcon(
    val code: String,
    val name: String,
    val value: String
): PDPDataModel()
