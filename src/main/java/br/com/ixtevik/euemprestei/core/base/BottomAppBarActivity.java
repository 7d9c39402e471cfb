/*
 * Base for activities whose action bar is a BottomAppBar. onCreate injects dependencies, sets the
 * subclass layout and installs the bar, and the up item acts as back. Views come from a lazily
 * built id-to-view map, and getCurrentFragment finds the fragment for the top back-stack entry.
 */
package br.com.ixtevik.euemprestei.core.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomappbar.BottomAppBar;

import br.com.ixtevik.euemprestei.ViewIds;

import dagger.android.AndroidInjection;

import java.util.HashMap;

public abstract class BottomAppBarActivity extends AppCompatActivity {

    private HashMap viewCache;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The layout must hold a view with the bottomAppBar id, because that view is cast and set
        // as the action bar.
        setSupportActionBar((BottomAppBar) findCachedView(ViewIds.bottomAppBar));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    public final BaseFragment getCurrentFragment() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() == 0) {
            return null;
        } else {
            // The top entry's name is used as a fragment tag, so a fragment must be added with a
            // tag equal to its back-stack name; when no fragment has that tag, the result is null.
            String name = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

            return (BaseFragment) getSupportFragmentManager().findFragmentByTag(name);
        }
    }

}
