package com.allelin.common.api.models.pickupLocation;

/**
 * The optical department of a pickup location, as the server sends it; the app reads none of its
 * fields.
 */
public class Optical {
}
