package br.com.ixtevik.euemprestei.currency.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.FrameLayout;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.extensions.ContextUtilsKt;
import br.com.ixtevik.euemprestei.di.currency.CurrencyPresenterImpl;
import br.com.ixtevik.euemprestei.di.currency.CurrencyView;
import br.com.ixtevik.euemprestei.document.Currency2;
import br.com.ixtevik.euemprestei.friends.adapter.FriendsAdapterTest;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrencyAdapterTest {

    /** The currencies of moedas.json, searched; a tapped row reports its index in the full list. */
    @Test
    public void tappedRowOfASearchReportsItsIndexInTheFullList() throws InterruptedException {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CurrencyPresenterImpl presenter = new CurrencyPresenterImpl();
        presenter.attachView(new CurrencyView() {
            @Override
            public void showCurrencies() {
            }

            @Override
            public String readCurrencyJson() {
                return ContextUtilsKt.loadJson(context, "moedas.json");
            }

            @Override
            public void refresh() {
            }
        });
        presenter.onStart();
        List<Currency2> currencies = presenter.getCurrencies();
        int[] picked = {-1};
        CurrencyAdapter adapter = new CurrencyAdapter(currencies, index -> {
            picked[0] = index;
            return Unit.INSTANCE;
        });

        FriendsAdapterTest.filter(adapter.getFilter(), "real");
        assertEquals(1, adapter.getItemCount());
        CurrencyAdapter.CurrencyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("R$", ((Button) holder.itemView.findViewById(R.id.ivCurrency)).getText().toString());
        holder.itemView.performClick();

        assertEquals("Brazil", currencies.get(picked[0]).getName());
        assertEquals(1, picked[0]);
    }
}
