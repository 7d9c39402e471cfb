/*
 * Dagger module for the auth package; being empty, it adds no bindings.
 */
package br.com.ixtevik.euemprestei.presentation.auth;

import dagger.Module;

@Module
public abstract class AuthModule {
}
