package br.com.ixtevik.euemprestei.core

/**
 * Kotlin callers' form of ResultKt.getOrNull: the Success value, or null for any other state.
 */
fun <T> getOrNull(result: Result<out T>?): T? = ResultKt.getOrNull(result)
