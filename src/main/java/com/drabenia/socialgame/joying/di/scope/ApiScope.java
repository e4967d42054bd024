/*
 * Declares a runtime-retained javax.inject scope annotation that marks which bindings share one
 * scoped lifetime.
 */
package com.drabenia.socialgame.joying.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiScope {
}
