/*
 * Empty concrete class with no fields or methods, so it adds no location behaviour.
 */
package com.allelin.common.location;

public class ILocationManager {
}
