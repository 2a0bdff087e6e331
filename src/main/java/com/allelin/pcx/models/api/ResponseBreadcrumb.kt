/*
 * Holds one filter group and one filter, each as a nullable code and name.
 */
package com.allelin.pcx.models.api

data class ResponseBreadcrumb (
    val filterGroupCode: String?,
    val filterGroupName:String?,
    val filterCode:String?,
    val filterName:String?
)
