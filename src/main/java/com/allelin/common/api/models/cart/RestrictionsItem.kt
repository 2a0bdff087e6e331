package com.allelin.common.api.models.cart

/**
 * A restriction the server attaches to a promotion; the app reads none of its fields.
 */
class RestrictionsItem
