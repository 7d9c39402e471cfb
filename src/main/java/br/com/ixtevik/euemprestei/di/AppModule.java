/*
 * Dagger module that builds the app's data-layer objects: an auth source over the default
 * FirebaseAuth, a Firestore-backed object for each repository interface, and user session state
 * kept in private SharedPreferences. None of the provider methods is scoped. Each injection
 * therefore runs the method again and gets a new object.
 */
package br.com.ixtevik.euemprestei.di;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.FirestoreFriendRepository;
import br.com.ixtevik.euemprestei.data.firestore.FirestoreTransactionRepository;
import br.com.ixtevik.euemprestei.data.firestore.LoanRepository;
import br.com.ixtevik.euemprestei.data.firestore.SharedPreferencesUserStore;
import br.com.ixtevik.euemprestei.data.firestore.UserRepository;
import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository;
import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;

import com.google.firebase.auth.FirebaseAuth;

import dagger.Module;
import dagger.Provides;

/**
 * Module which provides Firebase, repository and preferences dependencies
 */
@Module
public final class AppModule {
    /**
     * Wraps the process-wide FirebaseAuth instance, so every FirebaseAuthSource built here shares
     * one sign-in state.
     */
    @Provides
    public final FirebaseAuthSource provideFirebaseSource() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        return new FirebaseAuthSource(auth);
    }
    
    /**
     * Each injection gets its own repository, so the profileId set on one instance is not seen by
     * another.
     */
    @Provides
    public final FriendListRepository provideFriendRepository() {
        return new FirestoreFriendRepository();
    }
    
    /**
     * Returns a new LoanRepository for each injection.
     */
    @Provides
    public final LoanReferenceRepository provideLoanRepository() {
        return new LoanRepository();
    }
    
    @Provides
    public final ProfileLookupRepository provideProfileRepository() {
        return new br.com.ixtevik.euemprestei.data.firestore.ProfileRepository();
    }

    /**
     * Providing the preferences named after the app
     */
    @Provides
    public final UserSessionState providePreferences(Context context) {
        // The file name comes from the app_name string resource, so every call opens the same
        // preferences file. MODE_PRIVATE keeps that file to this app.
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        return new SharedPreferencesUserStore(preferences);
    }
    
    @Provides
    public final TransactionRepository provideTransactionRepository() {
        return new FirestoreTransactionRepository();
    }
    
    /**
     * Unscoped like the other providers, so two injections get two separate UserRepository
     * objects.
     */
    @Provides
    public final UserDocumentRepository provideUserRepository() {
        return new UserRepository();
    }
}
