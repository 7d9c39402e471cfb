/*
 * Binds one TransactionDocument to a row. The item's type decides whether the row reads as a
 * payment or a loan, which sets the label, a minus or plus icon and the value color. The value is
 * formatted as money in the item's currency or in the default locale's currency. Each holder keeps
 * its own NumberFormat, and bind resets its currency on every call.
 */
package br.com.ixtevik.euemprestei.transactionlist.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.ViewIds;
import br.com.ixtevik.euemprestei.core.base.BaseViewHolder;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class TransactionViewHolder extends BaseViewHolder<TransactionDocument> {

    /**
     * Currency.getInstance(Locale) throws IllegalArgumentException when the default locale's
     * country has no currency, for example a locale with no country, so creating a holder fails in
     * that case.
     */
    private final Currency currency = Currency.getInstance(Locale.getDefault());
    /**
     * Each holder owns its formatter, so setCurrency in one holder never changes another.
     */
    private final NumberFormat numberFormat = NumberFormat.getCurrencyInstance();

    public void bind(TransactionDocument item) {
        Intrinsics.checkNotNullParameter(item, "item");

        int paymentTypeId = LoanType.PAIMENT.getType();

        // areEqual is null-safe, so a type that is null or differs from the payment type is shown
        // as a loan.
        boolean isPayment = Intrinsics.areEqual(item.getType(), paymentTypeId);

        CharSequence statusText = getContext().getText(isPayment ? R.string.transactionViewHolder_label_payment : R.string.transactionViewHolder_label_loan);
        Intrinsics.checkNotNullExpressionValue(statusText, "if (isPayment)\n         \u2026ionViewHolder_label_loan)");
        AppCompatTextView tvTransactionType = this.itemView.findViewById(ViewIds.tvTransactionType);
        Intrinsics.checkNotNullExpressionValue(tvTransactionType, "itemView.tvTransactionType");
        tvTransactionType.setText(statusText);

        // Set the correct format; an item without a currency id takes the locale's, not the
        // currency of the item this holder showed before.
        numberFormat.setCurrency(item.getCurrencyId() != null ? Currency.getInstance(item.getCurrencyId()) : currency);

        // Set the value
        TextView tvTransactionValue = itemView.findViewById(ViewIds.tvTransactionValue);
        // A null value is shown as zero in the selected currency.
        tvTransactionValue.setText(numberFormat.format(item.getValue() != null ? item.getValue() : 0.0));

        // Set the icon
        int resId = isPayment ? R.drawable.ic_minus_circle_24dp : R.drawable.ic_plus_circle_24dp;
        ((AppCompatImageView) itemView.findViewById(ViewIds.ivTransactionIcon)).setImageResource(resId);

        // Set color
        resId = isPayment ? R.color.colorStatusEmitter : R.color.colorStatusReceiver;
        int color = ContextCompat.getColor(getContext(), resId);
        // The value view is looked up again to color it. Payments use the emitter color and loans
        // use the receiver color.
        AppCompatTextView valueView = this.itemView.findViewById(ViewIds.tvTransactionValue);
        valueView.setTextColor(color);
    }

    public TransactionViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // Starts from the locale's currency. bind sets it for each item.
        numberFormat.setCurrency(currency);
    }
}
