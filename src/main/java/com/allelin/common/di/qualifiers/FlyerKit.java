/*
 * Runtime-retained qualifier that tags a binding and its injection points, so they resolve
 * separately from unqualified bindings of the same type.
 */
package com.allelin.common.di.qualifiers;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;
import kotlin.annotation.Retention;

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
public @interface FlyerKit {
}
