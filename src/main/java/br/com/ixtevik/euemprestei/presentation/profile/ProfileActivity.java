/*
 * Shows a profile's name, email and phone. onCreate needs the injected view model; it subscribes
 * to the model's profile LiveData and then asks it to load the id passed in the intent, so each
 * value the load publishes is written into the three text views. Views are looked up once and kept
 * in a map from id to view that is built on first use.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.ViewIds;
import br.com.ixtevik.euemprestei.core.base.BaseToolbarActivity;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

public final class ProfileActivity extends BaseToolbarActivity {

    @Inject
    public ProfileViewModel viewModel;
    private HashMap viewCache;
    private int layoutId = R.layout.activity_profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileViewModel viewModel = this.viewModel;
        // Injection must have happened before onCreate; otherwise this throws an
        // uninitialized-property exception, and the throw null after it is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.getProfile().observe(this, new Observer<ProfileDocument>() {
            @Override
            public final void onChanged(ProfileDocument profile) {
                // Each lookup must find its view in the layout, or the not-null check throws with
                // the field name. The profile itself is not null, because the view model only sets
                // non-null values.
                TextView textView = (AppCompatTextView) ProfileActivity.this.findCachedView(ViewIds.tvName);
                Intrinsics.checkNotNullExpressionValue(textView, "tvName");
                textView.setText(profile.getName());
                textView = (AppCompatTextView) ProfileActivity.this.findCachedView(ViewIds.tvEmail);
                Intrinsics.checkNotNullExpressionValue(textView, "tvEmail");
                textView.setText(profile.getEmail());
                textView = (AppCompatTextView) ProfileActivity.this.findCachedView(ViewIds.tvPhone);
                Intrinsics.checkNotNullExpressionValue(textView, "tvPhone");
                textView.setText(profile.getPhone());
            }
        });
        // The menu sheet's header passes the signed-in user's profile id.
        viewModel.load(getIntent().getStringExtra("ARG_PROFILE"));

    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A missing view is stored as null too, but because get then returns null, the lookup is
        // simply repeated on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
