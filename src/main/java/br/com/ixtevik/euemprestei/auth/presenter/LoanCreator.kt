/*
 * Checks the fields of a new loan, builds a Loan with its receiver keyed by a profile id, hands it
 * to the loan repository and then tells the registered callback. The session user's profile must
 * be present, because it is stored as both creator and updater. A callback set through setCallback
 * is the only way a caller learns of the created loan.
 */
package br.com.ixtevik.euemprestei.auth.presenter

import br.com.ixtevik.euemprestei.contract.LoanManager
import br.com.ixtevik.euemprestei.core.CurrencyNullException
import br.com.ixtevik.euemprestei.core.DateNullException
import br.com.ixtevik.euemprestei.core.DescriptionEmptyException
import br.com.ixtevik.euemprestei.core.DomainException
import br.com.ixtevik.euemprestei.core.EmitterNullException
import br.com.ixtevik.euemprestei.core.ReceiverNullException
import br.com.ixtevik.euemprestei.core.ValueNullException
import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState
import br.com.ixtevik.euemprestei.document.Emitter
import br.com.ixtevik.euemprestei.document.Loan
import br.com.ixtevik.euemprestei.document.LoanStatus
import br.com.ixtevik.euemprestei.document.ReceiverDocument
import com.google.firebase.firestore.DocumentReference
import java.util.Date

class LoanCreator(
    private val settingsRepository: UserSessionState,
    private val loanRepository: LoanReferenceRepository,
    private val profileRepository: ProfileLookupRepository
) : LoanManager {

    /**
     * Stays null until setCallback is called; while it is null, a loan is still saved but no one
     * is notified.
     */
    private var view: LoanManager.LoanCallback? = null

    fun getView(): LoanManager.LoanCallback? {
        return view
    }

    /**
     * Crie um novo empréstimo
     *
     * @param description Descrição do empréstimo
     * @param date Data de emissão
     * @param dueDate Data do vencimento
     * @param value Valor
     * @param currencyId String Sigla da Moeda
     */
    override fun createLoan(emitter: Emitter?, receiver: ReceiverDocument?, description: String?, date: Date?, dueDate: Date?, currencyId: String?, value: Double?) {
        val user = settingsRepository.getUser()
        val profile: DocumentReference? = user?.profile

        // Checks run in this order and the first match throws, so value 0.0 with a null emitter
        // throws ValueNullException. Nothing is written when a check fails, and dueDate is never
        // checked.
        when {
            value == null -> throw ValueNullException.INSTANCE
            value == 0.0 -> throw ValueNullException.INSTANCE
            emitter == null -> throw EmitterNullException.INSTANCE
            receiver == null -> throw ReceiverNullException.INSTANCE
            description.isNullOrEmpty() -> throw DescriptionEmptyException.INSTANCE
            date == null -> throw DateNullException.INSTANCE
            currencyId.isNullOrEmpty() -> throw CurrencyNullException.INSTANCE
            profile == null -> throw DomainException.UserNotLoggedInException.INSTANCE
        }

        val loan = Loan()
        loan.emitter = emitter
        // The same receiverId keys both maps, so each receiver entry and its reference stay
        // paired. A receiver without a profile gets a new profile id.
        val receiverId = receiver?.profile?.id ?: profileRepository.collection.document().id
        // Built from the same id as the map keys, so the stored receiver's profile and its
        // reference name the same document.
        val receiverRef = profileRepository.collection.document(receiverId)
        (loan.receivers?.toMutableMap() ?: mutableMapOf()).apply {
            // The when above throws if receiver is null, so the !! is reached only with a
            // receiver; copy puts receiverRef in place of its profile.
            put(receiverId, receiver!!.copy(profile = receiverRef))
            loan.receivers = this
        }
        (loan.receiverReferences?.toMutableMap() ?: mutableMapOf()).apply {
            put(receiverId, receiverRef)
            loan.receiverReferences = this
        }
        loan.dueDate = dueDate
        loan.date = date
        loan.description = description
        loan.value = value
        loan.currencyId = currencyId
        loan.status = LoanStatus.UNPAID.status
        loan.createdBy = profile
        loan.updatedBy = profile
        // document() with no argument makes a new id on the client, and loan.id takes it before
        // add is called.
        val loanRef = loanRepository.collection.document()
        loan.id = loanRef.id
        loanRepository.add(loan)

        // Called after add returns, with the same Loan object that was passed to add.
        view?.onLoanCreated(loan)
    }

    override fun setCallback(callback: LoanManager.LoanCallback?) {
        this.view = callback
    }
}
