/*
 * Placeholder holder for an empty currency list; bind does nothing, so the row shows its layout
 * unchanged and gets no click listener.
 */
package br.com.ixtevik.euemprestei.currency.adapter.holder;

import android.view.View;

import br.com.ixtevik.euemprestei.currency.adapter.CurrencyAdapter;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyViewHolder extends CurrencyAdapter.CurrencyViewHolder {

  public EmptyViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(CurrencyDocument currency, Function2<? super View, ? super Integer, Unit> clickListener) {
  }
}
