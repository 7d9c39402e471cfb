package com.selnomex.about.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.model.MobApp;
import br.com.ixtevik.euemprestei.R;
import lib.apps.about.ui.list.AppListLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    private final MobApp weeks = new MobApp(R.string.weeks_about, R.string.weeks_meta_description,
            R.string.weeks_description, "https://example.com/weeks", "Same developer", R.mipmap.ic_weeks,
            R.drawable.banner_weeks, R.color.colorWeeksAbout, R.color.white, 4.8, 3, false);
    private final MobApp bills = new MobApp(R.string.my_bills_about, R.string.my_bills_meta_description,
            R.string.my_bills_description, "https://example.com/bills", "Same developer", R.mipmap.ic_mybills,
            R.drawable.banner_mybills, R.color.colorMyBillsAbout, R.color.white, 4.5, 3, false);

    private MobAppDetailActivity openDetailOfSecondApp() {
        Intent list = new AppListLauncher.AppListBuilder().setTitle(R.string.mobills_apps)
                .setDescription(R.string.mobills_description_about).setApps(Arrays.asList(weeks, bills))
                .build(RuntimeEnvironment.getApplication());
        MobAboutActivity about = Robolectric.buildActivity(MobAboutActivity.class, list).setup().get();
        assertEquals("Other apps", ((TextView) about.findViewById(R.id.textTitle)).getText().toString());
        RecyclerView recycler = about.findViewById(R.id.recyclerView);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        View second = recycler.findViewHolderForAdapterPosition(1).itemView;
        // Each card's header keeps its own app's colour.
        assertNotEquals(headerColor(first), headerColor(second));
        second.findViewById(R.id.cardApp).performClick();
        Intent detail = shadowOf(about).getNextStartedActivity();
        return Robolectric.buildActivity(MobAppDetailActivity.class, detail).setup().get();
    }

    private static int headerColor(View card) {
        LayerDrawable layers = (LayerDrawable) card.findViewById(R.id.viewHeaderBackground).getBackground();
        return ((GradientDrawable) layers.findDrawableByLayerId(R.id.headerBackgroundLayer)).getColor().getDefaultColor();
    }

    @Test
    public void tappedAppShowsItsDetailAndOpensItsLink() {
        MobAppDetailActivity detail = openDetailOfSecondApp();
        assertEquals("My Bills", ((TextView) detail.findViewById(R.id.textAppName)).getText().toString());
        detail.findViewById(R.id.button).performClick();
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/bills", link.getDataString());
    }

    @Test
    public void linkThatNothingOpensShowsTheError() {
        MobAppDetailActivity detail = openDetailOfSecondApp();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.button).performClick();
        assertEquals("Could not open the link.", ShadowToast.getTextOfLatestToast());
    }
}
