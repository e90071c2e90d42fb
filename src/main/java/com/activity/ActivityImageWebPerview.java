/*
 * Builds a ViewPager in code and places it under the toolbar of the plain layout. The pager is fed
 * the picture URLs from the "list" extra. Each page is a new ImageView filled by LoadImage, and
 * destroyItem removes it again. Only the pages the pager keeps alive hold views.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.BaseActivity;

import java.util.ArrayList;

import org.obvaren.mmy.R;

/**
 * Shows the pictures of "list" one a page, starting at "position".
 */
public class ActivityImageWebPerview extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar(toolbar, getString(R.string.title_image_preview));
        final ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        ViewPager pager = new ViewPager(this);
        ((LinearLayout) toolbar.getParent()).addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check
                // matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                LoadImage(imageView, list.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, so the position refers to loaded pages. Example: position 2
        // with five URLs opens on the third picture; without the extra it opens on the first.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
