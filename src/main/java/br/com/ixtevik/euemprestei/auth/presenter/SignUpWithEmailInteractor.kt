/*
 * Registers a new account with e-mail and password and links it to a profile, reusing an existing
 * profile that matches the e-mail or the phone. register validates synchronously, then the auth
 * source creates the user. lookupProfiles builds a fresh profile and queries existing profiles by
 * e-mail and phone. mergeProfiles picks one, writes the profile and user documents, records the
 * session and tells the RegistrationCallback. After validation, errors go only to the callback.
 */
package br.com.ixtevik.euemprestei.auth.presenter

import br.com.ixtevik.euemprestei.contract.RegistrationManager
import br.com.ixtevik.euemprestei.core.DomainException
import br.com.ixtevik.euemprestei.core.Result
import br.com.ixtevik.euemprestei.core.extensions.isNotValidEmail
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState
import br.com.ixtevik.euemprestei.document.ProfileDocument
import br.com.ixtevik.euemprestei.document.UserDocument
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class SignUpWithEmailInteractor(
    private val service: FirebaseAuthSource,
    private val profileRepository: ProfileLookupRepository,
    private val userRepository: UserDocumentRepository,
    private val settingsRepository: UserSessionState
) : RegistrationManager {

    /**
     * Read at every reply through view?, so a callback set after register still gets the outcome;
     * null silences it.
     */
    private var view: RegistrationManager.RegistrationCallback? = null

    fun getView(): RegistrationManager.RegistrationCallback? {
        return view
    }

    override fun register(name: String, email: String, password: String, phone: String) {
        // Validate
        when {
            // register("", "", "", "") fails here with EmptyNameException, because the name is
            // checked first.
            name.isNullOrEmpty() -> throw DomainException.EmptyNameException.INSTANCE
            email.isNullOrEmpty() -> throw DomainException.EmptyEmailException.INSTANCE
            email.isNotValidEmail() -> throw DomainException.InvalidEmailException.INSTANCE
            // Phone is optional. It is rejected only when given and shorter than 13 characters.
            !phone.isNullOrEmpty() && phone.length < 13 -> throw DomainException.ShortPhoneException.INSTANCE
            // The password is checked last: with phone "123456789012" (12 characters) and an empty
            // password, ShortPhoneException is thrown instead.
            password.isNullOrEmpty() -> throw DomainException.EmptyPasswordException.INSTANCE
        }
        // Validation errors are thrown to the caller. Registration failures go to the view
        // instead.
        service.register(name, email, password) { result ->
            when (result) {
                is Result.Success -> lookupProfiles(result.value, phone)
                is Result.Failure -> view?.onError(result.exception)
            }
        }
    }

    /**
     * Converts a snapshot to a ProfileDocument and fills id and reference from the snapshot
     * itself; returns null when toObject yields null.
     */
    private fun toProfileDocument(document: DocumentSnapshot): ProfileDocument? {
        return document.toObject(ProfileDocument::class.java)?.apply {
            val documentReference = document.reference
            id = documentReference.id
            reference = documentReference
        }
    }

    private fun lookupProfiles(user: FirebaseUser, phone: String?) {
        // The new profile's id comes from profileRepository.id, read once per registration.
        val id: String = profileRepository.id
        val name: String? = user.displayName
        val email: String? = user.email
        // An empty phone becomes null, so it is neither stored nor used in a lookup.
        val phoneProfile: String? = if (!phone.isNullOrEmpty()) phone else null
        // The user reference is keyed by the auth uid, the same key the user document is later
        // written under through userDocument.id.
        val userRef: DocumentReference = userRepository.getDocumentById(user.uid)
        val profile: ProfileDocument =
            ProfileDocument(name = name, email = email, phone = phoneProfile, user = userRef)
        val ref = profileRepository.getDocumentById(id)
        profile.id = ref.id
        profile.reference = ref

        // Se o email estiver vazio não faz sentido buscar
        val queryByEmail: Task<QuerySnapshot>? = if (profile.email != null) {
            profileRepository.queryByEmail(profile.email).get()
        } else null

        // Se o telefone estiver vazio não faz sentido buscar
        val queryByPhone: Task<QuerySnapshot>? = if (profile.phone != null) {
            profileRepository.queryByPhone(profile.phone).get()
        } else null

        // List of profiles tasks
        val tasks: ArrayList<Task<QuerySnapshot>> = ArrayList()
        // The e-mail query is added first, then the phone query, so the snapshot list keeps that
        // order and e-mail matches are tried first in mergeProfiles.
        queryByEmail?.let { tasks.add(it) }
        queryByPhone?.let { tasks.add(it) }
        // If no query is built, whenAllSuccess succeeds with an empty list and the new profile is
        // used unchanged. If either query fails, the view gets the error and nothing is written.
        Tasks.whenAllSuccess<QuerySnapshot>(tasks)
            .addOnFailureListener(OnFailureListener { e: Exception ->
                view?.onError(e)
            })
            .addOnSuccessListener(OnSuccessListener { profiles: List<QuerySnapshot> ->
                mergeProfiles(profile, profiles)
            })
    }

    /**
     * A match is reusable when it has no user or already belongs to this uid. For example, a
     * profile found by phone but owned by another user is skipped, and the next match, or else the
     * new profile, is used.
     */
    private fun mergeProfiles(
        profile: ProfileDocument,
        profiles: List<QuerySnapshot>
    ) {
        // Snapshots that cannot be turned into a ProfileDocument are dropped.
        val profileDocuments = profiles
            .flatten()
            .mapNotNull { document -> toProfileDocument(document) }

        // Apply into main profile document
        val result = profileDocuments.firstOrNull { document ->
            document.user == null || document.user?.id == profile.user?.id
        } ?: profile
        // Sets the owner to this user, so a reused profile without a user is claimed here.
        result.user = profile.user

        // Build the user document from the merged profile
        val userDocument = UserDocument(result.reference)
        // result.user was just set to profile.user, so this id is always the auth uid.
        userDocument.id = result.user?.id
        // Name and e-mail come from the chosen profile, so a reused profile's stored values win
        // over the auth user's.
        userDocument.name = result.name
        userDocument.email = result.email
        // Both writes are issued here without a completion callback, and the session is set right
        // after, before either write is confirmed.
        profileRepository.add(result)
        userRepository.add(userDocument)
        settingsRepository.setUser(userDocument)
        settingsRepository.setLoggedIn(true)

        // Called without waiting for the writes above to finish.
        view?.onRegistered()
    }

    override fun setCallback(callback: RegistrationManager.RegistrationCallback?) {
        this.view = callback
    }
}
