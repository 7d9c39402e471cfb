/*
 * Base for activities with a toolbar. onCreate injects dependencies and sets the subclass layout,
 * and when the layout has a toolbar it becomes the action bar, with an up arrow and no built-in
 * title. Views are found through a lazily built id-to-view map, which setToolbarTitle also uses to
 * reach a separate title view.
 */
package br.com.ixtevik.euemprestei.core.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import br.com.ixtevik.euemprestei.ViewIds;

import dagger.android.AndroidInjection;

import java.util.HashMap;

public abstract class BaseToolbarActivity extends AppCompatActivity {

    private HashMap viewCache;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // The built-in title is hidden because the text goes to the separate title view
            // through setToolbarTitle.
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; super still runs afterwards, and its result is returned.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A miss, or a null stored for an id that is absent from the layout, repeats findViewById
        // on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void setToolbarTitle(String title) {
        TextView titleView = (AppCompatTextView) this.findCachedView(ViewIds.toolbarTitle);
        titleView.setText(title);
    }

}
