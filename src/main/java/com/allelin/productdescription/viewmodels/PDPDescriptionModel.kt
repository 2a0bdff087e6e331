/*
 * Input for the description view model; only the description must be given, and other fields
 * default to null.
 */
package com.allelin.productdescription.viewmodels

import com.allelin.pdp.datamodels.HealthIcon
import com.allelin.pdp.datamodels.SafetyIcon

data class PDPDescriptionModel(
    val description: String?,
    val number: String? = null,
    val origin: String? = null,
    val safety: List<SafetyIcon>? = null,
    val health: List<HealthIcon>? = null
)
