/*
 * Shows a list of fragments as ViewPager pages by adding each fragment on demand and using its
 * root view as the page object. The constructor installs this object as both adapter and page
 * listener of the given ViewPager, so constructing it is enough to wire the pager. onPageSelected
 * pauses the previous fragment, resumes the new one and tracks currentPosition. Scroll events are
 * forwarded to an optional PageChangeListener.
 */
package com.prinovik.activity.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Titles exist only for positions 0 to 2; getPageTitle with a position of 3 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] tabTitles = { "关注", "附近", "我的" };
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentPosition = 0;
    private PageChangeListener listener;
    private ViewPager viewPager;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the fragment stays added, so instantiateItem can attach the
        // same view again.
        container.removeView(this.fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) this.fragments.get(position);
        // executePendingTransactions runs the add at once, so getView below is available within
        // this call; the tag is the fragment's simple class name. Each fragment must produce a
        // non-null view, or getView().getParent() throws.
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            this.fragmentManager.executePendingTransactions();
        }
        // The parent check avoids adding a view that is already attached, which a ViewGroup
        // rejects with IllegalStateException.
        if (fragment.getView().getParent() == null)
            container.addView(fragment.getView());
        return fragment.getView();
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public PageChangeListener getListener() {
        return this.listener;
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.listener != null)
            this.listener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        ((Fragment) this.fragments.get(this.currentPosition)).onPause();
        Fragment fragment = (Fragment) this.fragments.get(position);
        if (fragment.isAdded())
            fragment.onResume();
        this.currentPosition = position;
        if (this.listener != null)
            this.listener.onPageSelected2(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (this.listener != null)
            this.listener.onPageScrollStateChanged2(state);
    }

    /**
     * The methods are empty so a subclass overrides only the events it needs; while no listener is
     * set, forwarding is skipped.
     */
    static class PageChangeListener {
        public void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged2(int state) {
        }

        public void onPageSelected2(int position) {
        }
    }
}
