/*
 * Contract for loading the current profile in two stages. Checked exceptions report a first-open
 * state or a missing login synchronously. The fetched ProfileDocument, or its failure, comes later
 * through a Kotlin function callback that takes a Result.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.FirstOpenException;
import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CurrentProfileLoader {
    /**
     * Precondition failures throw immediately. Loaded data reaches the callback wrapped in a
     * Result of ProfileDocument.
     */
    void loadProfile(@NonNull Function1<? super Result<ProfileDocument>,
            Unit> callback) throws FirstOpenException, UserNotLoggedInException;
}
