/*
 * Marker type that parameterizes the sync service; it carries no data.
 */
package com.allelin.hybriscart.repository

class HybrisOnlineCartSyncRequest
