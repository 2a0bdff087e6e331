/*
 * Builds a PCORedemption from a nested Triple holding a Boolean, a String and a Pair of a Boolean
 * and a string list, plus the latest Int balance. The constructor takes the pair's parts first,
 * then the triple's first two items, then the balance.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.BiFunction

class CheckoutViewModelWithLatestFromPcoRedemption : BiFunction<Any, Any, Any>{//holds the last added values from 2 or more streams
        override fun apply(t1: Any, t2: Any): Any = run{
            val balance = t2 as Int
            val (t, u, vPair) = t1 as Triple<*, *, *>
            val (v1, v2) = vPair as Pair<*, *>
            PCORedemption(v1 as Boolean, v2 as List<String>, t as Boolean, u as String, balance)
        }}
