/*
 * Shows a list of loans in a RecyclerView fed by LoanListViewModel's LiveData, and opens a details
 * or payment dialog for a tapped item. The fragment is retained, so the adapter built in onCreate
 * and the two dialog instances outlive view recreation. On each new view, onViewCreated starts a
 * load, observes results and attaches that same adapter. Clicks reach ItemClickHandler, which
 * finds the loan by adapter position, and onTextEntered filters the same adapter. View lookups go
 * through findCachedView, whose map onDestroyView clears so lookups on a new view start fresh.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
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
import br.com.ixtevik.euemprestei.loandetail.LoanDetailsFragment;
import br.com.ixtevik.euemprestei.loan.LoanListAdapter;
import br.com.ixtevik.euemprestei.loan.payment.PaymentDialogFragment;
import br.com.ixtevik.euemprestei.document.Loan;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class LoanListFragment extends BaseFragment implements TextListener,
        BackPressedListener {


    /**
     * Set by LoanListFragmentInjector before onViewCreated; if injection never ran, onViewCreated
     * throws an uninitialized-property exception instead of a NullPointerException.
     */
    @Inject
    public LoanListViewModel viewModel;
    /**
     * Null until onCreate builds it, then kept across view recreation because the fragment is
     * retained.
     */
    private LoanListAdapter loansAdapter;
    private final int layoutId = R.layout.fragment_loan_balance;
    /**
     * Created lazily by findCachedView; maps a view id to its looked-up View, which may be null.
     */
    private HashMap viewCache;
    /**
     * One instance of each dialog is reused for every tap; the isAdded checks in the show methods
     * keep a dialog from being added twice.
     */
    private PaymentDialogFragment paymentDialog = new PaymentDialogFragment();
    private LoanDetailsFragment detailsDialog = new LoanDetailsFragment();

    static {
        new LoanListFragment.Companion((DefaultConstructorMarker) null);
    }

    /**
     * Throws rather than returning null when called before onCreate has built the adapter.
     */
    public static final LoanListAdapter getLoansAdapter(LoanListFragment fragment) {
        LoanListAdapter adapter = fragment.loansAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loansAdapter");
        }

        return adapter;
    }

    /**
     * Gives the LiveData observer a way to reach the private showError.
     */
    public static final void reportError(LoanListFragment fragment, Exception error) {
        fragment.showError(error);
    }

    @Override
    public void onBackPressed() {
        // Finishes the whole activity, so back on this screen closes it rather than popping a
        // fragment.
        Activity activity = LoanListFragment.this.getActivity();
        if (null != activity)
            activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment skips onCreate on configuration changes, so the adapter and the
        // dialog fields are built only once.
        this.setRetainInstance(true);
        // The list starts empty and stays so until the first Success result arrives.
        this.loansAdapter = new LoanListAdapter(CollectionsKt.emptyList(), new ItemClickHandler());

    }
    // Opens the details dialog for a tapped card and the payment dialog for its button.
    final class ItemClickHandler extends Lambda implements Function2 {
        ItemClickHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object view, Object position) {
            this.handleClick((View) view, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        public final void handleClick(View view, int position) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Looks the loan up by position in the adapter's getLoans() list; a position outside
            // that list throws IndexOutOfBoundsException.
            Loan loan = getLoansAdapter(LoanListFragment.this).getLoans().get(position);
            // Taps on any other view id are ignored.
            switch(view.getId()) {
                case R.id.cardLoan:
                    LoanListFragment.this.showDetailsDialog(loan);
                    break;
                case R.id.btnAction:
                    LoanListFragment.this.showPaymentDialog(loan);
            }

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the fragment outlives its views, a cache left filled would return views from the
        // destroyed layout.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LoanListViewModel model = this.viewModel;
        if(model == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

        // Runs on every onViewCreated, so each view recreation starts another load, which
        // replaces the view model's subscription.
        model.loadLoans();
        model = this.viewModel;
        if(model == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

        LiveData loans = model.getLoans();

        // Success replaces the adapter's list and Failure shows a snackbar; the observer is tied
        // to the view's lifecycle, so a recreated view does not add a second one.
        loans.observe(this.getViewLifecycleOwner(), new Observer() {

            // A null value or any other Result subtype falls through both branches and is ignored.
            public final void onChanged(Result<? extends List<? extends Loan>> result) {
                if(result instanceof Result.Success) {
                    getLoansAdapter(LoanListFragment.this).updateLoans((List) ((Result.Success) result).getValue());
                } else if(result instanceof Result.Failure) {
                    reportError(LoanListFragment.this,((Result.Failure) result).getException());
                }
            }

            @Override
            public void onChanged(Object value) {
                // Bridges the untyped Observer callback to the typed one; a value that is not a
                // Result fails the cast.
                onChanged((Result) value);
            }

        });
        // The same id is looked up three times; only the first call searches the view, and the
        // later ones hit the cache.
        int rvLoansId = ViewIds.rvLoans;
        RecyclerView rvLoans = (RecyclerView) this.findCachedView(rvLoansId);
        // Throws NullPointerException if the inflated layout has no rvLoans view.
        Intrinsics.checkNotNullExpressionValue(rvLoans, "rvLoans");
        // A new layout manager is needed each time, because each view recreation brings a new
        // RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        rvLoans.setLayoutManager(layoutManager);
        rvLoans = (RecyclerView) this.findCachedView(rvLoansId);
        Intrinsics.checkNotNullExpressionValue(rvLoans, "rvLoans");
        LoanListAdapter adapter = this.loansAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loansAdapter");
        }

        // Reattaching the retained adapter shows its current list at once, before the new load
        // answers.
        rvLoans.setAdapter(adapter);
        rvLoans = (RecyclerView) this.findCachedView(rvLoansId);
        // Tells RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not force it to remeasure.
        rvLoans.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    private final void showDetailsDialog(Loan loan) {
        // Does nothing if the dialog is already added, for example on a double tap, or if there is
        // no activity or it is finishing.
        if(!this.detailsDialog.isAdded() && this.getActivity() != null) {
            Activity activity = this.getActivity();
            if(activity == null || !activity.isFinishing()) {
                Bundle arguments = new Bundle();
                // Only the loan id is passed, under the ARG_LOAN key.
                arguments.putString("ARG_LOAN", loan.getId());
                this.detailsDialog.setArguments(arguments);
                LoanDetailsFragment dialog = this.detailsDialog;
                FragmentManager fragmentManager;
                if(this.getActivity() != null) {
                    fragmentManager = this.getActivity().getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }

                // Throws if the activity became null between the earlier check and this lookup.
                Intrinsics.checkNotNull(fragmentManager);
                // Shown through the activity's fragment manager, unlike the payment dialog below.
                dialog.show(fragmentManager, this.detailsDialog.getTag());
            }
        }

    }

    private final void showPaymentDialog(Loan loan) {
        if(!this.paymentDialog.isAdded() && this.getActivity() != null) {
            Activity activity = this.getActivity();
            if(activity == null || !activity.isFinishing()) {
                Bundle arguments = new Bundle();
                arguments.putString("ARG_LOAN", loan.getId());
                this.paymentDialog.setArguments(arguments);
                PaymentDialogFragment dialog = this.paymentDialog;
                // The child fragment manager ties the payment dialog to this fragment's lifecycle,
                // not the activity's.
                FragmentManager fragmentManager = this.getChildFragmentManager();
                dialog.show(fragmentManager, this.paymentDialog.getTag());
            }
        }

    }

    private final void showError(Exception error) {
        ConstraintLayout containerLoan = (ConstraintLayout) this.findCachedView(ViewIds.containerLoan);
        Intrinsics.checkNotNullExpressionValue(containerLoan, "containerLoan");
        String message = error.getMessage();
        if(message == null) {
            // Failures posted by LoanListViewModel wrap the cause in new Exception(cause), whose
            // message is cause.toString(), so those never reach this fallback.
            message = this.getString(R.string.firebaseAuthService_error_unknown);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fireb…uthService_error_unknown)");
        }

        FragmentExtensionsKt.snackBar$default(this, containerLoan, message, 0, 4, null);
    }

    @Override
    public void onTextEntered(String text) {
        LoanListAdapter adapter = this.loansAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loansAdapter");
        }

        // Android's Filter runs the filtering on a worker thread and publishes the filtered list
        // later on the main thread.
        adapter.getFilter().filter(text);
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        View view = (View) this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                // Returns null without caching anything when there is no view yet or it has been
                // destroyed.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            // The map is cleared, not dropped, so the same instance serves the next view.
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
