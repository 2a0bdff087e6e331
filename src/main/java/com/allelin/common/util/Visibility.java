package com.allelin.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *Marks view visibility values
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {}
