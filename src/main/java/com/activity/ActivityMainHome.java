/*
 * Switches the bottom tabs among four fragments that live as long as the activity. The checked
 * radio button's child index selects an entry in fragments, so the buttons in rg_tab must follow
 * the array order. showTab adds a fragment the first time it is chosen and after that only changes
 * its visibility. Each fragment therefore keeps its state across tab switches.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.base.BaseActivity;
import com.quarevex.FragmentShoppingCart;

import mmy.java.fragment.FragmentCategory;
import mmy.java.fragment.FragmentCompany;
import mmy.java.fragment.FragmentHome;

import org.obvaren.mmy.R;

/**
 * The launcher: a bottom tab bar over the main fragments; each tab's fragment is added once and
 * then shown or hidden.
 */
public class ActivityMainHome extends BaseActivity {

    private final Fragment[] fragments = {new FragmentHome(), new FragmentCategory(), new FragmentCompany(), new FragmentShoppingCart()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        RadioGroup tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is turned into a child position. Example: checking the third
                // button shows fragments[2].
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Shows the first tab at start, because no check-change event fires when the screen first
        // opens.
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // A single transaction, so the add, show and hide steps apply together.
        transaction.commit();
    }
}
