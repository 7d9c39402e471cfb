/*
 * Shows one list of loans in a RecyclerView under a title label: the emitter list for type 0, or
 * the receiver list for any other type. onCreate reads the type and title from the arguments that
 * Factory builds, and it creates the adapter. onViewCreated asks the injected LoansViewModel to
 * load, observes its Result LiveData, feeds successes to the adapter and shows failures in a
 * snackbar. Tapping a card opens a details dialog, tapping the action button opens a payment
 * dialog, and entered text goes to the adapter's filter.
 */
package br.com.ixtevik.euemprestei.loans;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.ViewIds;
import br.com.ixtevik.euemprestei.core.BackPressedListener;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.TextListener;
import br.com.ixtevik.euemprestei.core.base.BaseFragment;
import br.com.ixtevik.euemprestei.core.extensions.FragmentExtensionsKt;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.loandetail.LoanDetailsFragment;
import br.com.ixtevik.euemprestei.loan.LoanListAdapter;
import br.com.ixtevik.euemprestei.loan.payment.PaymentDialogFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * As a TextListener it passes typed search text to the adapter's filter. As a BackPressedListener
 * its handler is empty.
 */
public final class LoansFragment extends BaseFragment implements TextListener, BackPressedListener {

    /**
     * Builds instances whose arguments hold the list type under "type_loans" and the title under
     * "loans_title", the keys onCreate reads back.
     */
    public static final class Factory {
        private final LoansFragment newInstance(Bundle args) {
            LoansFragment fragment = new LoansFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public final LoansFragment newEmitterInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle args = new Bundle();
            // Type 0 makes onViewCreated call loadLoans(true).
            args.putInt("type_loans", 0);
            args.putString("loans_title", context.getString(R.string.loansFragment_label_title_emitter));
            return newInstance(args);
        }

        public final LoansFragment newReceiverInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle args = new Bundle();
            // Any type other than 0 loads with false, so the 1 stored here leads to
            // loadLoans(false).
            args.putInt("type_loans", 1);
            args.putString("loans_title", context.getString(R.string.loansFragment_label_title_receiver));
            return newInstance(args);
        }

        private Factory() {
        }

        /**
         * The marker argument is ignored. This public constructor lets the static factory field be
         * created while the no-argument constructor stays private.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Click callback given to LoanListAdapter in onCreate. The adapter calls it with the clicked
     * view and the item position, and the view id decides which dialog opens.
     */
    private final class ItemActionHandler extends Lambda implements Function2 {
        public final void handleClick(View v, int position) {
            Intrinsics.checkNotNullParameter(v, "v");
            // The position is looked up in the adapter's loans list as it stands when the click
            // arrives.
            Loan loan = LoansFragment.getLoansAdapter(LoansFragment.this).getLoans().get(position);
            // Views with any other id fall through and nothing happens.
            switch(v.getId()) {
                case R.id.btnAction:
                    onActionClicked(LoansFragment.this, loan);
                    return;
                case R.id.cardLoan:
                    onCardClicked(LoansFragment.this, loan);
            }

        }

        @Override
        public Object invoke(Object view, Object position) {
            // Unwraps the boxed position and returns Unit, because Function2 needs a return value.
            this.handleClick((View) view, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        ItemActionHandler() {
            // 2 is the lambda's arity, matching the two arguments of invoke.
            super(2);
        }
    }

    /**
     * Reuses the single detailsDialog instance. It hands the dialog the loan id under "ARG_LOAN"
     * and shows it on the activity's fragment manager.
     */
    private final void showDetailsDialog(Loan loan) {
        // Skips when the dialog is already added, so a double tap cannot show the same instance
        // twice. Also skips when there is no host activity or the activity is finishing.
        if(!detailsDialog.isAdded() && getActivity() != null) {
            Activity activity = getActivity();
            if(activity != null && activity.isFinishing()) {
                return;
            }

            Fragment fragment = detailsDialog;
            Bundle args = new Bundle();
            args.putString("ARG_LOAN", loan.getId());
            fragment.setArguments(args);
            DialogFragment dialog = detailsDialog;
            FragmentActivity hostActivity = getActivity();
            FragmentManager fragmentManager;
            if(hostActivity != null) {
                fragmentManager = hostActivity.getSupportFragmentManager();
            } else {
                fragmentManager = null;
            }

            // The activity is read again here. If it is gone by now, this check throws
            // NullPointerException instead of passing null to show.
            Intrinsics.checkNotNull(fragmentManager);
            dialog.show(fragmentManager, detailsDialog.getTag());
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Uses the same guards and the same "ARG_LOAN" argument as showDetailsDialog, but shows the
     * payment dialog on this fragment's child fragment manager instead of the activity's.
     */
    private final void showPaymentDialog(Loan loan) {
        if(!paymentDialog.isAdded() && getActivity() != null) {
            Activity activity = getActivity();
            if(activity != null && activity.isFinishing()) {
                return;
            }

            Fragment fragment = paymentDialog;
            Bundle args = new Bundle();
            args.putString("ARG_LOAN", loan.getId());
            fragment.setArguments(args);
            paymentDialog.show(getChildFragmentManager(), paymentDialog.getTag());
        }
    }

    /**
     * Shows the exception's message in a snackbar anchored to containerLoan, or a generic
     * unknown-error string when there is no message.
     */
    private final void showError(Exception exception) {
        ConstraintLayout containerView = (ConstraintLayout) findCachedView(br.com.ixtevik.euemprestei.ViewIds.containerLoan);
        Intrinsics.checkNotNullExpressionValue(containerView, "containerLoan");
        String message = exception.getMessage();

        // Failures from LoansViewModel wrap a Throwable with new Exception(cause), whose message
        // is cause.toString(), for example "java.io.IOException: timeout". The fallback applies
        // only when the message is null.
        if(message == null) {
            message = this.getString(R.string.firebaseAuthService_error_unknown);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fireb…uthService_error_unknown)");
        }

        FragmentExtensionsKt.snackBar$default(this, containerView, message, 0, 4, null);
    }

    /**
     * Set by LoansFragment_MembersInjector and null until injection. onViewCreated throws
     * UninitializedPropertyAccessException if it is still null.
     */
    @Inject public LoansViewModel viewModel;

    /**
     * 0 means emitter loans; any other value means receiver loans.
     */
    private int loanType;
    /**
     * One dialog instance per fragment, reused for every tap. The show methods replace its
     * arguments each time.
     */
    private PaymentDialogFragment paymentDialog = new PaymentDialogFragment();
    private LoanDetailsFragment detailsDialog = new LoanDetailsFragment();
    private String title = "";

    /**
     * Created in onCreate. Any access through the checks below throws
     * UninitializedPropertyAccessException before that.
     */
    private LoanListAdapter loansAdapter;
    /**
     * Map from view id to View, filled lazily by findCachedView and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Shared entry point for creating emitter or receiver instances.
     */
    public static final LoansFragment.Factory factory = new LoansFragment.Factory(null);

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Layout id handed out by getLayoutId.
     */
    private final int layoutId = br.com.ixtevik.euemprestei.R.layout.fragment_loans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps this object across configuration changes. onCreate is not run
        // again, so the adapter, dialogs and title survive while the view is rebuilt.
        this.setRetainInstance(true);
        // Starts empty. Rows arrive through updateLoans when the LiveData posts a success.
        this.loansAdapter = new LoanListAdapter(CollectionsKt.emptyList(), new ItemActionHandler());
        Bundle arguments = this.getArguments();
        // With no arguments the type is 0, the emitter list.
        this.loanType = arguments != null ? arguments.getInt("type_loans") : 0;
        arguments = this.getArguments();
        String loansTitle;

        // Whenever the arguments or the title string are missing, the emitter title is used,
        // whatever the type.
        if(arguments != null) {
            loansTitle = arguments.getString("loans_title");

            if(loansTitle != null)
            {
                this.title = loansTitle;
                // Returning here skips the fallback below.
                return;
            }
        }

            loansTitle = this.getString(R.string.loansFragment_label_title_emitter);
            Intrinsics.checkNotNullExpressionValue(loansTitle, "getString(R.string.loans…ment_label_title_emitter)");
            this.title = loansTitle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Without clearing, findCachedView
        // would keep returning them after the retained fragment builds a new view.
        this.clearViewCache();
    }

    /**
     * These static forwarders let the observer and ItemActionHandler reach the private show
     * methods.
     */
    public static final void onLoadError(LoansFragment fragment, Exception exception) {
        fragment.showError(exception);
    }

    public static final void onActionClicked(LoansFragment fragment, Loan loan) {
        fragment.showPaymentDialog(loan);
    }

    public static final void onCardClicked(LoansFragment fragment, Loan loan) {
        fragment.showDetailsDialog(loan);
    }

    /**
     * Runs in this order: start a load, observe results on the view lifecycle, attach the adapter
     * and layout manager to rvLoans, then set the title label.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LoansViewModel model = this.viewModel;
        if(model != null) {
            // Each new view starts a new load, and LoansViewModel drops the previous subscription.
            // For example, newReceiverInstance stores 1, so this call passes false.
            model.loadLoans(this.loanType == 0);
            model = this.viewModel;
            if(model != null) {
                // LiveData hands an active observer its latest value, so a rebuilt view gets the
                // last result without waiting for the new load.
                LiveData loans = model.getLoans();
                // The view's lifecycle, so the observer goes with the view and a recreated view
                // does not add a second one.
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Observer observer = new Observer() {

                    /**
                     * Called when the data is changed.
                     *
                     * @param result The new data
                     */
                    public final void onChanged(Result result) {
                        // Results that are neither Success nor Failure are ignored.
                        if(result instanceof Result.Success) {
                            // Passes the list, already sorted newest first by LoansViewModel, to
                            // the adapter.
                            getLoansAdapter(LoansFragment.this).updateLoans((List) ((Result.Success) result).getValue());
                        } else if(result instanceof Result.Failure) {
                            onLoadError(LoansFragment.this, ((Result.Failure) result).getException());
                        }
                    }

                    @Override
                    public void onChanged(Object value) {
                        // Observer's raw onChanged(Object) forwards here with a cast, so every
                        // posted value must be a Result.
                        onChanged((Result) value);
                    }
                };

                loans.observe(owner, observer);
                RecyclerView rvLoans = (RecyclerView) this.findCachedView(br.com.ixtevik.euemprestei.ViewIds.rvLoans);
                Intrinsics.checkNotNullExpressionValue(rvLoans, "rvLoans");
                RecyclerView.Adapter adapter = this.loansAdapter;
                if(adapter != null) {
                    // The same adapter instance, with the loans it already holds, is attached to
                    // each new RecyclerView.
                    rvLoans.setAdapter(adapter);
                    RecyclerView recyclerView = (RecyclerView) this.findCachedView(br.com.ixtevik.euemprestei.ViewIds.rvLoans);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvLoans");
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
                    ((RecyclerView) this.findCachedView(br.com.ixtevik.euemprestei.ViewIds.rvLoans)).setHasFixedSize(true);
                    AppCompatTextView labelLoanTitle = (AppCompatTextView) this.findCachedView(br.com.ixtevik.euemprestei.ViewIds.labelLoanTitle);
                    Intrinsics.checkNotNullExpressionValue(labelLoanTitle, "labelLoanTitle");
                    // The title was fixed in onCreate, either from the arguments or from the
                    // emitter fallback.
                    labelLoanTitle.setText(this.title);
                } else {
                    // This helper always throws, so the throw after it is never reached; the same
                    // holds for the branches below.
                    Intrinsics.throwUninitializedPropertyAccessException("loansAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the view with this id from the map or from the current root view. Returns null when
     * the fragment has no view yet.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to serve as the map key.
        View view = (View) this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                // Nothing is cached when there is no root, so a call made after the view exists
                // looks again.
                return null;
            }

            view = root.findViewById(id);
            // A null result from findViewById is stored too, but the null check above makes the
            // next call search again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * @param entry String text
     */
    @Override
    public void onTextEntered(String entry) {
        LoanListAdapter adapter = this.loansAdapter;
        if(adapter != null) {
            adapter.getFilter().filter(entry);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loansAdapter");
            throw null;
        }
    }

    /**
     * Static accessor used by the inner classes. Throws UninitializedPropertyAccessException if
     * called before onCreate has created the adapter.
     */
    public static final LoanListAdapter getLoansAdapter(LoansFragment fragment) {
        LoanListAdapter adapter = fragment.loansAdapter;
        if(adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loansAdapter");
            throw null;
        }
    }
}
