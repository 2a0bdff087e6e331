package com.allelin.coordinator

/**
 * Something that happened in a flow and that its launcher turns into navigation.
 */
interface NavigationEvent
