/*
 * Six filter kinds as enum constants, in declaration order.
 */
package com.allelin.cnc.viewmodel

enum class FilterCodes {
    CATEGORY, PROMOTIONS, PRODUCTBRAND, GUIDINGSTARSRATING, PRICERANGES, WEEKLYFLYER

}
