/*
 * Immutable safety icon entry (icon, title, description) typed as a PDPDataModel.
 */
package com.allelin.pdp.datamodels

data class SafetyIcon(val icon:String,
						  val title: String,
						  val description: String):
    PDPDataModel()
