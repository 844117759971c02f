/*
 * Declares a Dagger scope annotation for classes and provider methods, retained at runtime so
 * reflection can see it.
 */
package com.renralin.di.scopes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Target(value = {ElementType.TYPE, ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FragmentScoped {}
