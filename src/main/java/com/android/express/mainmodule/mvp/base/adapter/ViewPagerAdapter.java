/*
 * Feeds the tab pager one ListDetailFragment per menu, and titles each page with the menu's name.
 */
package com.android.express.mainmodule.mvp.base.adapter;

import android.support.v4.app.*;
import com.android.express.mainmodule.mvp.listdetail.ListDetailFragment;
import com.android.express.mainmodule.mvp.main.model.MenuTopResponse;
import java.util.*;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 before setMenus runs; after that the caller's list is used
     * directly.
     */
    private List<MenuTopResponse> menus = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) { super(fragmentManager); }

    public void setMenus(List<MenuTopResponse> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return ListDetailFragment.newInstance(menus.get(position).getId());
    }

    @Override
    public int getCount() { return menus.size(); }

    @Override
    public CharSequence getPageTitle(int position) { return menus.get(position).getName(); }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so new
     * menus rebuild all sections instead of keeping old fragments.
     */
    @Override
    public int getItemPosition(Object page) { return POSITION_NONE; }
}
