/*
 * Empty marker interface; it declares no methods to implement.
 */
package br.com.ixtevik.euemprestei.contract;

public interface LoanSettingsUseCase {
}
