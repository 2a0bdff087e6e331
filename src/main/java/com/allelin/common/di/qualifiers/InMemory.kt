/*
 * Declares a runtime-retained javax.inject qualifier annotation for telling apart injected
 * bindings of the same type.
 */
package com.allelin.common.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class InMemory
