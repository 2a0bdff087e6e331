package com.allelin.cart

import io.reactivex.Observable

/**
 * Joins the local copy of a cart with its remote service.
 */
interface CartRepository<T> {
    val database: DatabaseService<T>

    val service: CartService<T>

    fun cart(): Observable<T>

    fun save(cart: T): Observable<T>

    fun create(): Observable<T>

    fun update(modification: CartModification<T, T>): Observable<T>

    fun delete(): Observable<Boolean>
}
