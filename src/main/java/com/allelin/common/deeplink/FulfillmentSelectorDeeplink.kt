/*
 * A deeplink that carries the FULFILLMENT_SELECTOR type.
 */
package com.allelin.common.deeplink

class FulfillmentSelectorDeeplink : Deeplink(Deeplink.Type.FULFILLMENT_SELECTOR)
