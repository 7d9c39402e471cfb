/*
 * Validates a friend entered by the user, then looks for an existing profile with the same email
 * or phone. If one matches, it links that profile and the logged-in user's profile as friends in
 * both directions; otherwise it creates a profile for the friend and links that one. submit runs
 * the checks and starts the queries, and resolveProfiles picks the path once every query has
 * succeeded. Results go to the listener held at callback time: onSuccess with the friend, or
 * onError when a lookup fails.
 */
package br.com.ixtevik.euemprestei.auth.presenter

import br.com.ixtevik.euemprestei.core.DomainException
import br.com.ixtevik.euemprestei.core.getOrNull
import br.com.ixtevik.euemprestei.core.extensions.isNotValidEmail
import br.com.ixtevik.euemprestei.document.Friend
import br.com.ixtevik.euemprestei.document.ProfileDocument
import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState
import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class FriendInteractorImpl(
    private val settingsRepository: UserSessionState,
    private val profileRepository: ProfileLookupRepository,
    private val friendRepository: FriendListRepository
) : FriendSubmitter {

    private var listener: FriendSubmitter.Listener? = null

    /**
     * Maps a document to a ProfileDocument and sets its id and reference from the snapshot; gives
     * null if toObject gives null.
     */
    private fun DocumentSnapshot.toProfile(): ProfileDocument? =
        this.toObject(ProfileDocument::class.java)?.also {
            it.id = this.reference.id
            it.reference = this.reference
        }

    /**
     * Links an already existing profile and the current user both ways. It returns without any
     * listener call if the profile has no id, no user is logged in, or the user has no profile.
     */
    private fun linkExistingFriend(profile: ProfileDocument) {
        val friendId = profile.id ?: return
        val friendProfile = profileRepository.getDocumentById(friendId)
        val friend = Friend(profile.name, profile.email, phone = profile.phone).also {
            it.id = friendProfile.id
            it.reference = friendProfile
        }
        val loggedUser = settingsRepository.user ?: return
        val currentProfileId = loggedUser.profile?.id ?: return
        val currentProfile = loggedUser.profile ?: return

        profileRepository.fetchDocument(currentProfile) {
            val currentUser = getOrNull(it) ?: return@fetchDocument

            // A missing map becomes an empty one so the put has a target; an earlier entry under
            // the same id is overwritten.
            currentUser.friendReferences = currentUser.friendReferences ?: mutableMapOf()
            currentUser.friendReferences?.put(friendId, friendProfile)
            profileRepository.add(currentUser)

            // setProfileId switches which profile's friend list the shared friendRepository writes
            // to, so it must come right before each add: first the user's list gets the friend,
            // then the friend's list gets the user.
            friendRepository.setProfileId(currentProfileId)
            friendRepository.add(friend)

            // Fazer o caminho de volta
            val user =
                Friend(currentUser.name, currentUser.email, phone = currentUser.phone).also {
                    it.id = currentProfile.id
                    it.reference = currentProfile
                }
            profile.friendReferences = profile.friendReferences ?: mutableMapOf()
            profile.friendReferences?.put(currentProfileId, currentProfile)
            profileRepository.add(profile)

            friendRepository.setProfileId(friendId)
            friendRepository.add(user)
            listener?.onSuccess(friend)
        }

    }

    /**
     * Creates a profile under a new id from profileRepository.id for a friend no query matched,
     * then links it both ways as linkExistingFriend does. It stops silently when there is no
     * logged-in profile.
     */
    private fun createFriendWithProfile(friend: Friend) {
        val newProfileId = profileRepository.id
        val friendProfile = profileRepository.getDocumentById(newProfileId)
        val profile = ProfileDocument(friend.name, friend.email, phone = friend.phone).also {
            it.id = friendProfile.id
            it.reference = friendProfile
        }
        val loggedUser = settingsRepository.user ?: return
        val currentProfile = loggedUser.profile ?: return
        val currentProfileId = loggedUser.profile?.id ?: return
        profileRepository.fetchDocument(currentProfile) {
            val currentUser = getOrNull(it) ?: return@fetchDocument
            currentUser.friendReferences = currentUser.friendReferences ?: mutableMapOf()
            currentUser.friendReferences?.put(newProfileId, friendProfile)
            profileRepository.add(currentUser)
            // Giving the friend the new profile's id ties the stored entry and the listener's
            // result to that profile.
            friend.id = newProfileId
            friendRepository.setProfileId(currentProfileId)
            friendRepository.add(friend)

            // Fazer o caminho de volta
            val user =
                Friend(currentUser.name, currentUser.email, phone = currentUser.phone).also {
                    it.id = currentProfile.id
                    it.reference = currentProfile
                }
            profile.friendReferences = profile.friendReferences ?: mutableMapOf()
            profile.friendReferences?.put(currentProfileId, currentProfile)
            profileRepository.add(profile)

            friendRepository.setProfileId(newProfileId)
            friendRepository.add(user)
            listener?.onSuccess(friend)
        }
    }

    /**
     * Email results come before phone results because the tasks were added in that order, so a
     * match by email wins. For example, if email matches A and phone matches B, A is linked. With
     * no match, a new profile is created.
     */
    private fun resolveProfiles(friend: Friend, snapshots: List<QuerySnapshot>) {
        val result = snapshots.flatten()
        val profiles = result.mapNotNull { it.toProfile() }
        val profile = profiles.firstOrNull()

        profile?.also {
            linkExistingFriend(profile)
        } ?: run {
            createFriendWithProfile(friend)
        }

    }

    @Throws(
        DomainException.InvalidEmailException::class,
        DomainException.EmptyNameException::class,
        DomainException.ShortPhoneException::class
    )
    /**
     * Validation failures are thrown synchronously to the caller; only lookup failures reach
     * listener.onError.
     */
    override fun submit(friend: Friend) {
        if (friend.name.isNullOrEmpty()) {
            throw DomainException.EmptyNameException.INSTANCE
        }
        friend.email?.also {
            if (it.isNotEmpty() && it.isNotValidEmail()) {
                throw DomainException.InvalidEmailException.INSTANCE
            }
        }

        friend.phone?.also {
            // A non-empty phone shorter than 13 characters is rejected: 12 characters throws, 13
            // passes.
            if (it.isNotEmpty() && it.length < 13) {
                throw DomainException.ShortPhoneException.INSTANCE
            }
        }

        val tasks = mutableListOf<Task<QuerySnapshot>>()
        friend.email?.also {
            val task = profileRepository.queryByEmail(it).get()
            tasks.add(task)
        }

        friend.phone?.also {
            val task = profileRepository.queryByPhone(it).get()
            tasks.add(task)
        }

        // If any one query fails, onError is called and nothing is linked.
        Tasks.whenAllSuccess<QuerySnapshot>(tasks)
            .addOnSuccessListener {
                resolveProfiles(friend, it)
            }.addOnFailureListener {
               listener?.onError(it)
            }
    }

    override fun setListener(listener: FriendSubmitter.Listener?) {
        this.listener = listener
    }
}
