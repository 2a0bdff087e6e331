package com.allelin.onlinecart

import java.math.BigDecimal

/**
 * Represents a geographic location expressed in latitude and longitude.
 * @property latitude the latitude of a geo point
 * @property longitude the longitude of a geo point
 */
data class GeoPoint(val latitude: BigDecimal, val longitude: BigDecimal)
