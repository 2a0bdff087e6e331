/*
 * A singleton deeplink that carries the CART type.
 */
package com.allelin.common.deeplink

object CartDeeplink: Deeplink(Deeplink.Type.CART)
