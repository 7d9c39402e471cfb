/*
 * Drives the add-loan screen and chains three asynchronous steps through callbacks it registers on
 * itself: saveLoan asks for the logged user, onUserLoaded builds emitter and receiver and asks for
 * the loan, and onLoanCreated records the opening transaction, ending in onTransactionCreated.
 * Validation errors thrown synchronously at each step become view messages on the spot, with
 * loading hidden and the save button re-enabled. Selection state (currency, two friend slots,
 * emitter flag) persists between calls, and every view call is guarded because the view field is
 * null while detached.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import br.com.ixtevik.euemprestei.core.CurrencyNullException;
import br.com.ixtevik.euemprestei.core.DateNullException;
import br.com.ixtevik.euemprestei.core.DescriptionEmptyException;
import br.com.ixtevik.euemprestei.core.EmitterNullException;
import br.com.ixtevik.euemprestei.core.LoanNullException;
import br.com.ixtevik.euemprestei.core.ReceiverNullException;
import br.com.ixtevik.euemprestei.core.TransactionTypeMissingException;
import br.com.ixtevik.euemprestei.core.ValueNullException;
import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.di.currency.CurrencyListTypeToken;
import br.com.ixtevik.euemprestei.di.currency.CurrencyNameComparator;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.ProfileDocument;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.document.UserDocument;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * One instance receives the user, loan and transaction results; the single onError implementation
 * serves each of these callback interfaces that declares it.
 */
public final class AddLoanPresenterImpl implements AddLoanPresenter, LoanManager.LoanCallback,
		TransactionManager.TransactionCallback, CurrentUserLoader.CurrentUserCallback {
	private final LoanManager addLoanInteractor;
	private final TransactionManager addTransactionInteractor;
	private final CurrentUserLoader getUserLoggedInteractor;
	private AddLoanView view;
	/**
	 * Chosen currency; null until loadDefaultCurrency or selectCurrency sets it, and null again
	 * when no default matches the device country.
	 */
	private CurrencyDocument currency;
	/**
	 * emitterFriend fills the emitter side and receiverFriend fills the receiver side. The
	 * logged user replaces whichever side the mode gives it.
	 */
	private ProfileDocument emitterFriend;
	private ProfileDocument receiverFriend;
	/**
	 * Parses the date field in day/month/four-digit-year form with the default locale;
	 * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month.
	 */
	private DateFormat dateFormat;
	/**
	 * True when the logged user is the emitter, so picked friends fill the receiver slot; false
	 * reverses this. It starts false, so a fresh presenter treats the user as receiver until
	 * setEmitter(true).
	 */
	private boolean emitterFlag;

	public AddLoanPresenterImpl(LoanManager addLoanInteractor, TransactionManager addTransactionInteractor, CurrentUserLoader getUserLoggedInteractor) {
		// Built once per presenter; the pattern has no time part, so parsed dates fall at midnight
		// in the default time zone.
		dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        this.addLoanInteractor = addLoanInteractor;
        this.addTransactionInteractor = addTransactionInteractor;
        this.getUserLoggedInteractor = getUserLoggedInteractor;
	}

	@Override
	public void attachView(AddLoanView view) {
        setView(view);
	}

	@Override
	public void loadDefaultCurrency() {
		// CurrencyListTypeToken keeps the generic element type that Gson needs to build
		// CurrencyDocument items.
		final List<CurrencyDocument> currencyList = new Gson().fromJson(getView() != null ? getView().getCurrencyJson() : null, new CurrencyListTypeToken().getType());
		CurrencyDocument selectedCurrency = null;
		// Takes the first currency, ordered by name, whose id matches the device country.
		for (final CurrencyDocument currencyModel : kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.sortedWith(kotlin.collections.CollectionsKt.asSequence(currencyList), new CurrencyNameComparator<CurrencyDocument>()))) {
			// Example: on a device whose country is BR, the first currency by name with id BR is
			// taken; the break ignores later matches.
			if (Objects.equals(currencyModel.getId(), Locale.getDefault().getCountry())) {
				selectedCurrency = currencyModel;
				break;
			}
		}
		// When nothing matches, null is stored and shown, replacing any earlier selection.
		setCurrency(selectedCurrency);
		if (getView() != null) getView().showCurrency(getCurrency());
	}

	@Override
	public void saveLoan() {
		if (getView() != null) getView().showLoading();
		// Save stays disabled while the chain runs; the validation catches and onError turn it
		// back on.
		if (getView() != null) getView().disableSaveButton();
		// Registering first means a user delivered during load, even synchronously, still reaches
		// onUserLoaded.
		getUserLoggedInteractor.setCallback(this);
		getUserLoggedInteractor.load();
	}

	@Override
	public void onUserLoaded(UserDocument user) {
		// With no logged user the save stops here and only an error is shown.
		if (user == null) {
			if (getView() != null) getView().showError(UserNotLoggedInException.INSTANCE);
			return;
		}
		ReceiverDocument receiver = null;
		Emitter emitter = null;
		// Friend slots supply the counterparts first; the logged user then overwrites one side, so
		// the slot on that side is ignored. Example: in emitter mode with both slots set, the
		// emitter becomes the user and the receiver comes from receiverFriend.
		if (getReceiverFriend() != null) {
			receiver = new ReceiverDocument(getReceiverFriend().getName(), null, getReceiverFriend().getReference());
		}
		if (getEmitterFriend() != null) {
			emitter = new Emitter(getEmitterFriend().getName(), null, getEmitterFriend().getReference());
		}
		// The logged user takes the emitter or the receiver side, depending on the mode.
		if (isEmitter()) {
			emitter = new Emitter(user.getName(), null, user.getProfile());
		} else if (!isEmitter()) {
			receiver = new ReceiverDocument(user.getName(), null, user.getProfile());
		}
		String description = getView() != null ? getView().getDescription() : null;
		// Creation time is taken at save time, not when the screen opened.
		final Date creationDate = Calendar.getInstance().getTime();
		Date paidDate = null;
		try {
			// parse reads from the start and ignores trailing text, so extra characters after the
			// year still parse; a text whose start does not fit the pattern leaves paidDate null
			// for createLoan.
			paidDate = getDateFormat().parse(getView() != null ? getView().getDateText() : null);
		} catch (ParseException ignored) {
            // Ignore invalid date.
		}
		// Only the currency id is sent; with no currency chosen it is null.
		final String currencyCode = getCurrency() != null ? getCurrency().getCurrencyId() : null;
		final Double loanValue = getView() != null ? getView().getValue() : null;
		// Registered before createLoan so the created loan, however it is delivered, lands in
		// onLoanCreated.
		addLoanInteractor.setCallback(this);
		try {
			// Each validation exception below maps to its own view message after hiding loading
			// and re-enabling save; a currency failure has no dedicated message and goes to the
			// generic showError.
			addLoanInteractor.createLoan(emitter, receiver, description, creationDate, paidDate, currencyCode, loanValue);
		} catch (ValueNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showValueMissingError();
		} catch (ReceiverNullException e) {
            if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showReceiverMissingError();
		} catch (EmitterNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showEmitterMissingError();
		} catch (DescriptionEmptyException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showDescriptionMissingError();
		} catch (DateNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showDateMissingError();
		} catch (CurrencyNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showError(e);
		}
	}

	@Override
	public void onLoanCreated(final Loan loan) {
		// Records the initial transaction of the new loan.
		TransactionDocument transaction = new TransactionDocument();
		// Id, currency, value and creator are copied from the loan the manager returned, not from
		// the form fields.
		transaction.setLoanId(loan.getId());
		transaction.setType(LoanType.LOAN.getType());
		transaction.setCurrencyId(loan.getCurrencyId());
		transaction.setValue(loan.getValue());
		transaction.setCreatedBy(loan.getCreatedBy());
		transaction.setEmitter(loan.getEmitter() != null ? loan.getEmitter().getProfile() : null);
		// The receiver is the value stored under the first key of the loan's receiver map; with
		// several receivers, which one is first depends on that map's key order.
		transaction.setReceiver(loan.getReceiverReferences() != null ? loan.getReceiverReferences().get(loan.getReceiverReferences() != null ? kotlin.collections.CollectionsKt.first(loan.getReceiverReferences().keySet()) : null) : null);
		addTransactionInteractor.setCallback(this);
		try {
			// Here every validation failure goes to the generic showError, unlike the
			// field-specific messages used when creating the loan.
			addTransactionInteractor.createTransaction(transaction);
		} catch (EmitterNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showError(e);
		} catch (ReceiverNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showError(e);
		} catch (LoanNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showError(e);
		} catch (ValueNullException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showError(e);
		} catch (TransactionTypeMissingException e) {
			if (getView() != null) getView().hideLoading();
			if (getView() != null) getView().enableSaveButton();
			if (getView() != null) getView().showError(e);
		}
	}

	@Override
	public void onTransactionCreated(TransactionDocument transaction) {
		// Last step of the save chain: the view is told the transaction was saved.
		if (getView() != null) getView().showTransactionSaved();
	}

	@Override
	public boolean isEmitter() {
		return emitterFlag;
	}

	@Override
	public void setEmitter(boolean isEmitter) {
		// Switching mode hides both pickers, moves the friend from the old counterpart slot into
		// the new one, and shows only the picker for the side the user does not occupy.
		setEmitterFlag(isEmitter);
		if (getView() != null) getView().hideEmitterPicker();
		if (getView() != null) getView().hideReceiverPicker();
		if (isEmitter) {
			// Example: a friend chosen as emitter while the user was receiver becomes the receiver
			// after switching to emitter mode; emitterFriend keeps its old value, but onUserLoaded
			// overwrites that side with the user. A null source slot clears the target.
			setReceiverFriend(getEmitterFriend());
			if (getReceiverFriend() != null) {
				if (getView() != null) getView().showReceiver(getReceiverFriend());
			}
			if (getView() != null) getView().showReceiverPicker();
		} else if (!isEmitter) {
			// Mirror of the branch above; a null receiverFriend also empties emitterFriend.
			setEmitterFriend(getReceiverFriend());
			if (getEmitterFriend() != null) {
				if (getView() != null) getView().showEmitter(getEmitterFriend());
			}
			if (getView() != null) getView().showEmitterPicker();
		}
	}

	@Override
	public void selectFriends(List<ProfileDocument> friends) {
		ProfileDocument friend;
		// Only the first friend of the list is used; an empty list makes first throw
		// NoSuchElementException and the call does nothing.
		try {
			friend = kotlin.collections.CollectionsKt.first(friends);
		} catch (NoSuchElementException ignored) {
			return;
		}
		// The friend fills the slot opposite the logged user: receiver in emitter mode, emitter
		// otherwise.
		if (isEmitter()) {
			setReceiverFriend(friend);
			// A null first element is stored but not shown.
			if (getReceiverFriend() != null) {
				if (getView() != null) getView().showReceiver(getReceiverFriend());
			}
		} else if (!isEmitter()) {
			setEmitterFriend(friend);
			if (getEmitterFriend() != null) {
				if (getView() != null) getView().showEmitter(getEmitterFriend());
			}
		}
	}

	@Override
	public void clearEmitter() {
		// With the slot empty, the next save passes a null counterpart for that side unless the
		// logged user occupies it.
		setEmitterFriend(null);
		if (getView() != null) getView().clearEmitterField();
	}

	@Override
	public void clearReceiver() {
		setReceiverFriend(null);
		if (getView() != null) getView().clearReceiverField();
	}

	@Override
	public void onError(Exception exception) {
		// Failures reported through the callbacks land here and undo the saving state so save can
		// be tried again.
		if (getView() != null) getView().hideLoading();
		if (getView() != null) getView().enableSaveButton();
		if (getView() != null) getView().showError(exception);
	}

	@Override
	public void detachView() {
		setView(null);
	}

    public CurrencyDocument getCurrency() {
		return currency;
	}

	public void setCurrency(final CurrencyDocument currency) {
		this.currency = currency;
	}

	@Override
	public void selectCurrency(CurrencyDocument currencyModel) {
		// Replaces any default picked by loadDefaultCurrency; null is accepted and shown as is.
		setCurrency(currencyModel);
		if (getView() != null) getView().showCurrency(currencyModel);
	}

	public DateFormat getDateFormat() {
		return dateFormat;
	}

	public ProfileDocument getEmitterFriend() {
		return emitterFriend;
	}

	public void setEmitterFriend(ProfileDocument friend) {
		emitterFriend = friend;
	}

	public ProfileDocument getReceiverFriend() {
		return receiverFriend;
	}

	public void setReceiverFriend(ProfileDocument friend) {
		receiverFriend = friend;
	}

    public AddLoanView getView() {
        return view;
    }

    public void setView(AddLoanView view) {
		this.view = view;
	}

	public void setEmitterFlag(boolean emitterFlag) {
		this.emitterFlag = emitterFlag;
	}
}
