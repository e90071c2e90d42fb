/*
 * A FrameLayout holding one ViewPager that shows one picture per map, taking the URL from its
 * "image" key. Loading and clicks go through the listener given to setImageResources. A
 * self-rescheduling Runnable turns to the next page every 3 seconds, started on setup and attach
 * and stopped on detach.
 */
package com.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * A carousel of pictures: one page per map (its "image" URL), loaded and clicked through the
 * listener, turning to the next page every few seconds.
 */
public class ImageCycleViewHome1 extends FrameLayout {

    /**
     * Milliseconds between page turns.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            // With no adapter or only one page nothing turns, but the cycle keeps rescheduling.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps around: with 3 pages, from page 2 it goes to (2 + 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reschedules itself, so the cycle runs until removeCallbacks stops it.
            startCycle();
        }
    };

    public interface ImageCycleViewListener {

        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call replaces the adapter and restarts the timer; the list is read live, so it must not
     * change without a new call.
     */
    public void setImageResources(final ArrayList<Map<String, String>> infoList, final ImageCycleViewListener listener) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A fresh ImageView per page; destroyItem removes it when the pager drops the
                // page.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed when the page is made, so the click reports that
                        // page's map and index.
                        listener.onImageClick(infoList.get(position), position, v);
                    }
                });
                listener.displayImage(infoList.get(position).get("image"), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startCycle();
    }

    private void startCycle() {
        // Clearing first keeps at most one pending turn, though setup, attach and the runnable all
        // call this.
        removeCallbacks(mCycle);
        postDelayed(mCycle, CYCLE_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so no turns are posted while the view is off screen.
        removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }
}
