/*
 * Declares a runtime-retained javax.inject scope annotation for marking scoped injection bindings.
 */
package com.drabenia.socialgame.joying.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
