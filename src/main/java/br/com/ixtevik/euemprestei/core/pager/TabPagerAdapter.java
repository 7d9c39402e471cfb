/*
 * Feeds a ViewPager with tabs held as fragment and title pairs. The page count, the fragment at a
 * position and its tab title all come from the one list that getItems exposes.
 */
package br.com.ixtevik.euemprestei.core.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.ixtevik.euemprestei.core.base.BaseFragment;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Pair<BaseFragment, String>> items;

    public TabPagerAdapter(FragmentManager fm, List<Pair<BaseFragment, String>> data) {
        super(fm);
        this.items = data;
    }

    public TabPagerAdapter(FragmentManager fm, List data, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces data with a new empty ArrayList; the one-argument constructor passes
        // mask 2 for this.
        this(fm, (mask & 2) != 0 ? new ArrayList<>() : data);
    }

    public TabPagerAdapter(FragmentManager fm) {
        this(fm, null, 2, null);
    }

    public final List<Pair<BaseFragment, String>> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        // Tabs added to the list after construction are not shown until notifyDataSetChanged is
        // called.
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.items.get(position).getFirst();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.items.get(position).getSecond();
    }

}
