/*
 * Fills one currency row with the document's name, currency name and symbol, mirrors its selected
 * flag on the row view, and sends row clicks to the adapter's callback with the clicked view and
 * the adapter position.
 */
package br.com.ixtevik.euemprestei.currency.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.ixtevik.euemprestei.ViewIds;
import br.com.ixtevik.euemprestei.currency.adapter.CurrencyAdapter;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyItemViewHolder extends CurrencyAdapter.CurrencyViewHolder {

  public CurrencyItemViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(CurrencyDocument currency, final Function2<? super View, ? super Integer, Unit> clickListener) {
    View view = this.itemView;
    TextView textView = view.findViewById(ViewIds.tvName);
    // A null document clears each text instead of leaving values from a recycled row.
    textView.setText(currency != null ? currency.getName() : null);
    textView = view.findViewById(ViewIds.tvCurrencyName);
    textView.setText(currency != null ? currency.getCurrencyName() : null);
    Button button = view.findViewById(ViewIds.ivCurrency);
    button.setText(currency != null ? currency.getCurrencySymbol() : null);
    // The highlight comes from the CurrencyDocument flag, so it survives recycling and rebinding.
    view.setSelected(currency != null ? currency.isSelected() : false);
    // Each bind sets a new listener in place of the old one, so a recycled row only calls its
    // latest callback.
    this.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Function2<? super View, ? super Integer, Unit> listener = clickListener;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // The position is read when the click happens, so it reflects the row's place at that
        // moment.
        listener.invoke(it, CurrencyItemViewHolder.this.getAdapterPosition());
      }
    });
  }
}
