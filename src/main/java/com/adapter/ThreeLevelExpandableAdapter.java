package com.adapter;

/**
 * Click callback of the three-level category lists.
 */
public class ThreeLevelExpandableAdapter {

    /**
     * threeLevelPositon is -1 when the tapped entry is a second-level one.
     */
    public interface GridOnItemClickListener {
        void onItemClick(int firstLevelPositon, int secondLevelPositon, int threeLevelPositon);
    }
}
