/*
 * Base for screens shown as fragments. It injects dependencies on attach, inflates the layout each
 * subclass names through getLayoutId, and empties its view map when the view is destroyed.
 */
package br.com.ixtevik.euemprestei.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

    private HashMap viewCache;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container the fragment gets no view; otherwise the ViewUtilsKt helper inflates
        // getLayoutId into it.
        return container != null ? ViewUtilsKt.inflate$default(container, getLayoutId(), false, 2, null) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

}
