/*
 * Wraps aggregation totals in a plain class with no generated equals or copy.
 */
package com.allelin.pcx.models.api

class OrderAggregation(val totals: AggregationTotals)
