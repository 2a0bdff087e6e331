package com.allelin.pcx.models.api

/**
 * An entry change carried by a cart sync request, keyed by entry id in [SyncCartRequest.entries].
 */
abstract class SyncCartEntry
