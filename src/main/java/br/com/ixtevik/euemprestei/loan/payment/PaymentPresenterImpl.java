/*
 * Runs the loan payment dialog in asynchronous steps. loadLoan fetches the loan through the use
 * case, and onSuccess stores it and fills the view. A confirm click shows loading, disables Pay
 * and asks the current-user loader for the user. onUserLoaded then builds a PAIMENT transaction
 * from the stored loan, the user's profile and an amount read from the view, and hands it to the
 * transaction manager, whose callbacks close the dialog or report the error. The presenter
 * registers itself as the callback on each manager right before that manager's request.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import android.view.View;
import android.widget.RadioButton;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.EmitterNullException;
import br.com.ixtevik.euemprestei.core.LoanNullException;
import br.com.ixtevik.euemprestei.core.PaymentExceedsRemainingException;
import br.com.ixtevik.euemprestei.core.ReceiverNullException;
import br.com.ixtevik.euemprestei.core.TransactionTypeMissingException;
import br.com.ixtevik.euemprestei.core.ValueNullException;
import br.com.ixtevik.euemprestei.core.base.BaseDocument;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.document.UserDocument;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import com.google.firebase.firestore.DocumentReference;

import kotlin.Unit;

/**
 * Drives the payment dialog: loads the loan, tracks whether the amount is typed, and builds a
 * payment transaction once the user document arrives. Every view call rereads view because
 * detachView sets it to null.
 */
public final class PaymentPresenterImpl implements PaymentPresenter, TransactionManager.TransactionCallback, CurrentUserLoader.CurrentUserCallback {
   private PaymentView view;
   /**
    * Set only by onSuccess. It is null until the first loan arrives and is kept until a later load
    * replaces it.
    */
   private Loan loanDocument;
   // true when the amount is typed by the user instead of the remaining balance
   private boolean customValue;
   private final GetLoanUseCase loanInteractor;
   private final TransactionManager transactionInteractor;
   private final CurrentUserLoader userLoggedInteractor;

   public Loan getLoanDocument() {
      return this.loanDocument;
   }

   public void setLoanDocument(Loan loanDocument) {
      this.loanDocument = loanDocument;
   }

   public PaymentView getView() {
      return this.view;
   }

   public void setView(PaymentView view) {
      this.view = view;
   }

   public boolean getCustomValue() {
      return this.customValue;
   }

   /**
    * customValue starts false, so the whole remaining balance is paid until onRadioChecked selects
    * the partial option.
    */
   public void setCustomValue(boolean customValue) {
      this.customValue = customValue;
   }

   /**
    * The view's showError takes an Exception, so a throwable that is not one is wrapped. The form
    * comes back usable: Pay enabled again and loading hidden.
    */
   private void onError(Throwable error) {
      PaymentView currentView = this.view;
      if (currentView != null) {
         currentView.enablePayButton();
         currentView.showError(error instanceof Exception ? (Exception) error : new Exception(error));
         currentView.hideLoading();
      }
   }

   /**
    * The loan is kept so a later payment can copy its id, currency and emitter.
    */
   private void onSuccess(Loan loan) {
      // The loan is stored before any view check, so it is kept even while the dialog is detached.
      this.setLoanDocument(loan);
      PaymentView currentView = this.view;
      if (currentView != null) {
         currentView.showCurrency(loan.getCurrencyId());
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.showLoanDetails(loan);
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.showPaymentOptions(loan);
      }

      currentView = this.view;
      if (currentView != null) {
         Emitter emitter = loan.getEmitter();
         // A loan without an emitter shows a null name instead of failing.
         currentView.setEmitterName(emitter != null ? emitter.getName() : null);
      }
   }

   @Override
   public void loadLoan(String loanId) {
      // Disposes the use case's earlier work before starting new work, the same call detachView
      // makes.
      this.loanInteractor.dispose();
      // The callbacks return Unit.INSTANCE because the use case takes Kotlin function types.
      this.loanInteractor.execute(new GetLoanUseCase.Params(loanId), loan -> {
         onSuccess(loan);
         return Unit.INSTANCE;
      }, error -> {
         onError(error);
         return Unit.INSTANCE;
      });
   }

   @Override
   public void attachView(PaymentView view) {
      // Only stores the view. Nothing already loaded is pushed to it, so a freshly attached view
      // is filled only by the next loadLoan.
      this.setView(view);
   }

   @Override
   public void detachView() {
      // Clearing the view first makes every later callback skip its view calls.
      this.setView(null);
      // Only the loan use case is disposed. A user lookup or transaction already started still
      // calls back, finds view null and skips the view calls.
      this.loanInteractor.dispose();
   }

   @Override
   public void onTransactionCreated(TransactionDocument transaction) {
      // On success, loading is hidden and the dialog closed. Pay is not re-enabled because the
      // dialog is closing.
      PaymentView currentView = this.view;
      if (currentView != null) {
         currentView.hideLoading();
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.closeDialog();
      }

   }

   @Override
   public void onUserLoaded(UserDocument userDocument) {
      // A null user is reported as UserNotLoggedInException, but only while a view is attached.
      if (userDocument == null) {
         PaymentView currentView = this.view;
         if (currentView != null) {
            this.onError(DomainException.UserNotLoggedInException.INSTANCE);
         }

      } else {
         PaymentView currentView = this.view;
         if (currentView != null) {
            currentView.showLoading();
         }

         // The current user pays and creates the transaction; the loan's emitter profile receives
         // it. With no loan loaded, the loan id and receiver stay null.
         TransactionDocument transaction = new TransactionDocument();
         // Every transaction built here is a payment.
         transaction.setType(LoanType.PAIMENT.getType());
         BaseDocument document = this.loanDocument;
         transaction.setLoanId(document != null ? document.getId() : null);
         Loan loan = this.loanDocument;
         Emitter emitter;
         DocumentReference receiver;
         // The receiver is the emitter's profile reference, so a loan without an emitter also
         // leaves the receiver null.
         if (loan != null && (emitter = loan.getEmitter()) != null) {
            receiver = emitter.getProfile();
         } else {
            receiver = null;
         }
         transaction.setReceiver(receiver);
         transaction.setEmitter(userDocument.getProfile());
         transaction.setCreatedBy(userDocument.getProfile());
         // Without a loaded loan the transaction keeps its own currency id.
         transaction.setCurrencyId(loan != null ? loan.getCurrencyId() : transaction.getCurrencyId());
         Double value;
         // Custom mode pays the typed amount, otherwise the whole remaining balance; with no view
         // the value is null.
         if (this.customValue) {
            currentView = this.view;
            value = currentView != null ? currentView.getEnteredValue() : null;
         } else {
            currentView = this.view;
            value = currentView != null ? currentView.getRemainingBalance() : null;
         }

         // The value is set before the cap check, so a rejected transaction is discarded and never
         // submitted.
         transaction.setValue(value);
         // Only a typed amount is capped: 150.0 typed against 100.0 remaining is rejected and no
         // transaction is created. With no view both read 0.0, so the check passes.
         if (this.customValue) {
            currentView = this.view;
            // The view is read again rather than reusing value. Equal amounts pass: 100.0 typed
            // against 100.0 remaining goes through, while 100.01 does not.
            double enteredValue = currentView != null ? currentView.getEnteredValue() : 0.0;
            currentView = this.view;
            double remainingBalance = currentView != null ? currentView.getRemainingBalance() : 0.0;
            if (enteredValue > remainingBalance) {
               // No callback is registered and the manager is not called, and onError re-enables
               // Pay so the user can change the amount.
               this.onError(PaymentExceedsRemainingException.INSTANCE);
               return;
            }
         }

         // Registered before the call so the outcome is reported to this presenter.
         this.transactionInteractor.setCallback(this);
         try {
            // Any of the five listed exceptions thrown by the call itself is reported through
            // onError, which leaves the form ready for another try.
            this.transactionInteractor.createTransaction(transaction);
         } catch (ValueNullException | LoanNullException | ReceiverNullException | EmitterNullException | TransactionTypeMissingException exception) {
            this.onError(exception);
         }
      }
   }

   /**
    * Failures from the user lookup and from transaction creation arrive here through the
    * overridden callback. It makes the same three view calls, in the same order, as the Throwable
    * overload.
    */
   @Override
   public void onError(Exception exception) {
      PaymentView currentView = this.view;
      if (currentView != null) {
         currentView.enablePayButton();
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.showError(exception);
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.hideLoading();
      }

   }

   @Override
   public void onRadioChecked(int checkedId) {
      boolean custom;
      PaymentView currentView = this.view;
      RadioButton radioButton;
      // Partial mode needs an attached view, a non-null partial button and a matching id. Checking
      // the partial button's id enables the amount field and sets customValue to true. Any other
      // id, a missing button or no view turns the mode off.
      if (currentView != null && (radioButton = currentView.getPartialPaymentButton()) != null && checkedId == radioButton.getId()) {
         currentView = this.view;
         if (currentView != null) {
            currentView.enableAmountInput();
         }

         custom = true;
      } else {
         currentView = this.view;
         if (currentView != null) {
            currentView.disableAmountInput();
         }

         custom = false;
      }

      // The flag is stored even with no view attached, so the next payment reads it.
      this.setCustomValue(custom);
   }

   @Override
   public void onCancelClicked(View view) {
      PaymentView currentView = this.view;
      if (currentView != null) {
         // Only closes the dialog; a user lookup or transaction already started is not cancelled.
         currentView.closeDialog();
      }

   }

   @Override
   public void onConfirmClicked(View view) {
      PaymentView currentView = this.view;
      if (currentView != null) {
         // Pay is disabled before the lookup starts, and only the error paths re-enable it, so a
         // second confirm needs a failure first.
         currentView.showLoading();
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.refresh();
      }

      currentView = this.view;
      if (currentView != null) {
         currentView.disablePayButton();
      }

      // Registers as the payment callback so the user lookup reaches onUserLoaded or
      // onError.
      this.userLoggedInteractor.setCallback(this);
      // The payment continues in onUserLoaded, or in onError if the lookup fails.
      this.userLoggedInteractor.load();
   }

   /**
    * The three dependencies are kept for the presenter's lifetime and reused for every load and
    * payment.
    */
   public PaymentPresenterImpl(GetLoanUseCase loanInteractor, TransactionManager transactionInteractor, CurrentUserLoader userLoggedInteractor) {
      super();
      this.loanInteractor = loanInteractor;
      this.transactionInteractor = transactionInteractor;
      this.userLoggedInteractor = userLoggedInteractor;
   }
}
