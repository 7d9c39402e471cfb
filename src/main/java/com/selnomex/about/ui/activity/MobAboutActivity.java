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
import app.model.AppItem;
import app.ui.adapter.AppAdapter;
import d.b_2;
import d.c_2;
import d.n.g_2;
import d.q.c.a_2;
import d.q.d.j;
import d.q.d.m;
import d.q.d.o;
import d.s.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MobAboutActivity extends AppCompatActivity {
    /**
     * Getters index this array by position: 0 recyclerAdapter, 1 pageTitle, 2 pageDescription, 3
     * apps; reordering the entries below breaks that mapping.
     */
    static final f_2[] $$delegatedProperties;
    private final b_2 apps$delegate = c_2.a(new AppsProvider());
    private HashMap _$_findViewCache;
    private final b_2 pageDescription$delegate;
    private final b_2 pageTitle$delegate;
    private final b_2 recyclerAdapter$delegate;

    static {
        m recyclerAdapterProperty = new m(o.b(MobAboutActivity.class), "recyclerAdapter", "getRecyclerAdapter()Lcom/selnomex/about/ui/adapter/MobRecyclerAdapter;");
        o.d(recyclerAdapterProperty);
        m pageTitleProperty = new m(o.b(MobAboutActivity.class), "pageTitle", "getPageTitle()Ljava/lang/Integer;");
        o.d(pageTitleProperty);
        m pageDescriptionProperty = new m(o.b(MobAboutActivity.class), "pageDescription", "getPageDescription()Ljava/lang/Integer;");
        o.d(pageDescriptionProperty);
        m appsProperty = new m(o.b(MobAboutActivity.class), "apps", "getApps()Ljava/util/ArrayList;");
        o.d(appsProperty);
        $$delegatedProperties = new f_2[]{recyclerAdapterProperty, pageTitleProperty, pageDescriptionProperty, appsProperty};
    }

    /**
     * Static bridge so AppClickHandler, a separate class, can reach the private openAppDetail.
     */
    public static final void openAppDetailFrom(MobAboutActivity receiver, AppItem app) {
        receiver.openAppDetail(app);
    }

    public MobAboutActivity() {
        b_2 adapterLazy;
        b_2 titleLazy;
        b_2 descriptionLazy;
        adapterLazy = c_2.a(new AppAdapterProvider());
        this.recyclerAdapter$delegate = adapterLazy;
        titleLazy = c_2.a(new PageTitleProvider());
        this.pageTitle$delegate = titleLazy;
        descriptionLazy = c_2.a(new PageDescriptionProvider());
        this.pageDescription$delegate = descriptionLazy;
    }

    private final class AppAdapterProvider extends j implements a_2<AppAdapter> {
        AppAdapterProvider() {
            super(0);
        }

        @Override // d.q.c.a_2
        public final AppAdapter a() {
            // Builds an adapter wired to AppClickHandler, which opens the detail screen for an
            // item.
            return new AppAdapter(new AppClickHandler(MobAboutActivity.this));
        }
    }

    private final AppAdapter getRecyclerAdapter() {
        b_2 lazy = this.recyclerAdapter$delegate;
        f_2 property = $$delegatedProperties[0];
        return (AppAdapter) lazy.getValue();
    }

    private final void openAppDetail(AppItem appItem) {
        Intent intent = new Intent(this, MobAppDetailActivity.class);
        // The receiving activity must read the item under this same key.
        intent.putExtra("APP-ID-KEY", appItem);
        startActivity(intent);
    }

    private final class AppsProvider extends j implements a_2<ArrayList<AppItem>> {
        AppsProvider() {
            super(0);
        }

        @Override // d.q.c.a_2
        public final ArrayList<AppItem> a() {
            Intent intent = MobAboutActivity.this.getIntent();
            // Null when there is no intent or no list under "B-APPS-LIST-EXTRA"; onCreate handles
            // that case.
            if (intent != null) {
                return intent.getParcelableArrayListExtra("B-APPS-LIST-EXTRA");
            }
            return null;
        }
    }

    private final ArrayList<AppItem> getApps() {
        b_2 lazy = this.apps$delegate;
        f_2 property = $$delegatedProperties[3];
        return (ArrayList) lazy.getValue();
    }

    private final class PageDescriptionProvider extends j implements a_2<Integer> {
        PageDescriptionProvider() {
            super(0);
        }

        @Override // d.q.c.a_2
        public final Integer a() {
            Intent intent = MobAboutActivity.this.getIntent();
            if (intent != null) {
                // A missing extra yields -1, not null; null comes only from a missing intent.
                return Integer.valueOf(intent.getIntExtra("B-ABOUT-DESCRIPTION", -1));
            }
            return null;
        }
    }

    private final Integer getPageDescription() {
        b_2 lazy = this.pageDescription$delegate;
        f_2 property = $$delegatedProperties[2];
        return (Integer) lazy.getValue();
    }

    private final class PageTitleProvider extends j implements a_2<Integer> {
        PageTitleProvider() {
            super(0);
        }

        @Override // d.q.c.a_2
        public final Integer a() {
            Intent intent = MobAboutActivity.this.getIntent();
            if (intent != null) {
                // Same rule as the description: -1 when the extra is absent.
                return Integer.valueOf(intent.getIntExtra("B-ABOUT-TITLE", -1));
            }
            return null;
        }
    }

    private final Integer getPageTitle() {
        b_2 lazy = this.pageTitle$delegate;
        f_2 property = $$delegatedProperties[1];
        return (Integer) lazy.getValue();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewCached call, or the lookups return null.
        setContentView(LayoutIds.activityAbout);
        Integer pageTitle = getPageTitle();
        // Title and description are string resource ids resolved with getString.
        if (pageTitle != null) {
            ((AppCompatTextView) findViewCached(ViewIds.textTitle)).setText(getString(pageTitle.intValue()));
        }
        Integer pageDescription = getPageDescription();
        if (pageDescription != null) {
            ((AppCompatTextView) findViewCached(ViewIds.textDescription)).setText(getString(pageDescription.intValue()));
        }
        AppAdapter recyclerAdapter = getRecyclerAdapter();
        ArrayList<AppItem> apps = getApps();
        // With no apps list, setItems gets g_2.b() in place of null.
        List items = apps != null ? g_2.t(apps) : null;
        recyclerAdapter.setItems(items != null ? items : g_2.b());
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        // Declares the RecyclerView's own size independent of item changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getRecyclerAdapter());
        ((AppCompatImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The back button only closes this screen.
                MobAboutActivity.this.finish();
            }
        });
    }

    // Looks up a view by id once and caches it for later calls.
    public View findViewCached(int id) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result is stored too, but a stored null reads back as a miss, so a missing view
        // is looked up again on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
