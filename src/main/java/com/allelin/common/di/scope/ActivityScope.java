/*
 * Scope annotation: each binding marked with it gets one instance per component that carries the
 * same scope.
 */
package com.allelin.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
