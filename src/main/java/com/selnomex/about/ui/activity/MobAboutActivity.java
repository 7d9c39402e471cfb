/*
 * Shows a title, a description and a vertical list of apps, each read from the launching intent's
 * extras, and opens a detail screen when an app row is tapped. Lazy delegates defer each intent
 * read until onCreate first asks for it. The adapter is built with a click handler that routes
 * back into openAppDetail through the static openAppDetailFrom. A map owned by the activity caches
 * view lookups by id.
 */
package com.selnomex.about.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.core.LayoutIds;
import app.about.core.ViewIds;
import app.model.MobApp;
import app.ui.adapter.AppAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MobAboutActivity extends AppCompatActivity {
    static final KProperty[] $$delegatedProperties;
    /**
     * Unlike the other three delegates, this one is set up at the field declaration, but it is
     * still only read when getApps is first called.
     */
    private final Lazy apps$delegate = LazyKt.lazy(new AppsProvider());
    private HashMap _$_findViewCache;
    private final Lazy pageDescription$delegate;
    private final Lazy pageTitle$delegate;
    private final Lazy recyclerAdapter$delegate;

    static {
        PropertyReference1Impl recyclerAdapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MobAboutActivity.class), "recyclerAdapter", "getRecyclerAdapter()Lcom/selnomex/about/ui/adapter/MobRecyclerAdapter;");
        Reflection.property1(recyclerAdapterProperty);
        PropertyReference1Impl pageTitleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MobAboutActivity.class), "pageTitle", "getPageTitle()Ljava/lang/Integer;");
        Reflection.property1(pageTitleProperty);
        PropertyReference1Impl pageDescriptionProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MobAboutActivity.class), "pageDescription", "getPageDescription()Ljava/lang/Integer;");
        Reflection.property1(pageDescriptionProperty);
        PropertyReference1Impl appsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MobAboutActivity.class), "apps", "getApps()Ljava/util/ArrayList;");
        Reflection.property1(appsProperty);
        // The array keeps the references in the order recyclerAdapter, pageTitle, pageDescription,
        // apps.
        $$delegatedProperties = new KProperty[]{recyclerAdapterProperty, pageTitleProperty, pageDescriptionProperty, appsProperty};
    }

    /**
     * Static entry point that lets AppClickHandler reach the private openAppDetail on the activity
     * it holds.
     */
    public static final void openAppDetailFrom(MobAboutActivity receiver, MobApp app) {
        receiver.openAppDetail(app);
    }

    public MobAboutActivity() {
        // LazyKt.lazy runs each provider at most once, on the first getValue, and returns the
        // stored result afterwards.
        this.recyclerAdapter$delegate = LazyKt.lazy(new AppAdapterProvider());
        this.pageTitle$delegate = LazyKt.lazy(new PageTitleProvider());
        this.pageDescription$delegate = LazyKt.lazy(new PageDescriptionProvider());
    }

    private final class AppAdapterProvider extends Lambda<AppAdapter> implements Function0<AppAdapter> {
        AppAdapterProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final AppAdapter invoke() {
            // Binding the handler to this activity makes each item tap end in openAppDetail on
            // this same instance.
            return new AppAdapter(new AppClickHandler(MobAboutActivity.this));
        }
    }

    /**
     * Because the delegate caches its value, onCreate's two calls return one adapter, so the items
     * set before setAdapter are on the adapter that gets attached.
     */
    private final AppAdapter getRecyclerAdapter() {
        return (AppAdapter) this.recyclerAdapter$delegate.getValue();
    }

    private final void openAppDetail(MobApp appItem) {
        Intent intent = new Intent(this, MobAppDetailActivity.class);
        // The tapped MobApp travels to MobAppDetailActivity as a single extra under "APP-ID-KEY".
        intent.putExtra("APP-ID-KEY", appItem);
        startActivity(intent);
    }

    private final class AppsProvider extends Lambda<ArrayList<MobApp>> implements Function0<ArrayList<MobApp>> {
        AppsProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final ArrayList<MobApp> invoke() {
            Intent intent = MobAboutActivity.this.getIntent();
            if (intent != null) {
                // The result is null both when there is no intent and when the intent lacks
                // "B-APPS-LIST-EXTRA".
                return intent.getParcelableArrayListExtra("B-APPS-LIST-EXTRA");
            }
            return null;
        }
    }

    private final ArrayList<MobApp> getApps() {
        return (ArrayList) this.apps$delegate.getValue();
    }

    private final class PageDescriptionProvider extends Lambda<Integer> implements Function0<Integer> {
        PageDescriptionProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Integer invoke() {
            Intent intent = MobAboutActivity.this.getIntent();
            if (intent != null) {
                // An absent extra yields -1 rather than null, so the null check in onCreate only
                // skips the case of no intent.
                return Integer.valueOf(intent.getIntExtra("B-ABOUT-DESCRIPTION", -1));
            }
            return null;
        }
    }

    private final Integer getPageDescription() {
        return (Integer) this.pageDescription$delegate.getValue();
    }

    private final class PageTitleProvider extends Lambda<Integer> implements Function0<Integer> {
        PageTitleProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Integer invoke() {
            Intent intent = MobAboutActivity.this.getIntent();
            if (intent != null) {
                // Same pattern as the description: a missing "B-ABOUT-TITLE" gives Integer -1, and
                // only a null intent gives null.
                return Integer.valueOf(intent.getIntExtra("B-ABOUT-TITLE", -1));
            }
            return null;
        }
    }

    private final Integer getPageTitle() {
        return (Integer) this.pageTitle$delegate.getValue();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewCached call, since the lookups search this
        // content view.
        setContentView(LayoutIds.activityAbout);
        Integer pageTitle = getPageTitle();
        if (pageTitle != null) {
            ((AppCompatTextView) findViewCached(ViewIds.textTitle)).setText(getString(pageTitle.intValue()));
        }
        Integer pageDescription = getPageDescription();
        if (pageDescription != null) {
            ((AppCompatTextView) findViewCached(ViewIds.textDescription)).setText(getString(pageDescription.intValue()));
        }
        AppAdapter recyclerAdapter = getRecyclerAdapter();
        ArrayList<MobApp> apps = getApps();
        // With no apps list, setItems gets CollectionsKt.emptyList() in place of null.
        List items = apps != null ? CollectionsKt.toList(apps) : null;
        // toList copies the parcelled list, so the adapter does not share the ArrayList held by
        // the lazy delegate.
        recyclerAdapter.setItems(items != null ? items : CollectionsKt.emptyList());
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change the
        // view's own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // With a vertical LinearLayoutManager, the rows stack top to bottom in the order given to
        // setItems.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getRecyclerAdapter());
        ((AppCompatImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The back button closes this screen and returns to whatever started it.
                MobAboutActivity.this.finish();
            }
        });
    }

    // Looks up a view by id once and caches it for later calls.
    public View findViewCached(int id) {
        // The map is created on the first lookup, not at construction.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A miss, including an id that was cached as null because findViewById found nothing,
        // triggers a fresh findViewById. For example, a lookup before setContentView stores null,
        // and the next call searches again.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
