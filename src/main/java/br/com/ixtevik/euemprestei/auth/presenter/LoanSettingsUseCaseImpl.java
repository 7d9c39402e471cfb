/*
 * Holds a user session state and a loans repository for LoanSettingsUseCase, rejecting null for
 * either when constructed.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import org.jetbrains.annotations.NotNull;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanSettingsUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements LoanSettingsUseCase and keeps the settings and loans repositories passed in; it
 * declares no other members.
 */
public final class LoanSettingsUseCaseImpl implements LoanSettingsUseCase {

    private final UserSessionState settingsRepository;
    private final LoanReferenceRepository loansRepository;

    public LoanSettingsUseCaseImpl(@NotNull UserSessionState settingsRepository,
                                   @NotNull LoanReferenceRepository loansRepository) {
        // Both checks run before any field is set, so a null argument throws and no instance is
        // made.
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(loansRepository, "loansRepository");
        this.settingsRepository = settingsRepository;
        this.loansRepository = loansRepository;
    }
}
