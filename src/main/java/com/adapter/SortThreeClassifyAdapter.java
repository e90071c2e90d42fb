/*
 * Shows a three-level category tree in an ExpandableListView by flattening levels two and three
 * into one child list per first-level group. rows builds that list as position pairs, and
 * getChildrenCount, getChild and getChildView each rebuild it per call, so they read the current
 * data. Each tap reports three positions to the listener, with -1 as the third for a second-level
 * row.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.entity.EditProductEntity.ListBean.CategoryBean;
import com.entity.EditProductEntity.ListBean.CategoryBean.ChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Three category levels: the groups are the first level; a group's rows are each second-level
 * entry followed by its third-level entries, indented. A tapped row is handed to the listener.
 */
public class SortThreeClassifyAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ThreeLevelExpandableAdapter.GridOnItemClickListener listener;
    private List<CategoryBean> list;

    public SortThreeClassifyAdapter(Context context, ThreeLevelExpandableAdapter.GridOnItemClickListener listener, List<CategoryBean> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    /** The rows of a group as {second-level position, third-level position or -1}. */
    private List<int[]> rows(int groupPosition) {
        // A group whose second-level entries are A with two children and B with none gives [0,-1],
        // [0,0], [0,1], [1,-1], so it has 4 rows.
        List<int[]> rows = new ArrayList<>();
        List<ChildBean> child = list.get(groupPosition).getChild();
        for (int i = 0; i < child.size(); i++) {
            rows.add(new int[]{i, -1});
            // Each second-level entry's own child list must be non-null, since its size is read
            // directly.
            for (int j = 0; j < child.get(i).getChild().size(); j++) {
                rows.add(new int[]{i, j});
            }
        }
        return rows;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return rows(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return rows(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new TextView is inflated on every call and convertView is not reused, so nothing from
        // an earlier group carries over.
        TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        view.setText(list.get(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final int[] row = rows(groupPosition).get(childPosition);
        ChildBean childBean = list.get(groupPosition).getChild().get(row[0]);
        TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setText(row[1] == -1 ? childBean.getName() : childBean.getChild().get(row[1]).getName());
        // Indentation scales the layout's own left padding: p becomes 3p for second-level rows and
        // 5p for third-level rows; top, right and bottom padding become 0.
        view.setPadding(view.getPaddingLeft() * (row[1] == -1 ? 3 : 5), 0, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // row is captured when the view is built, so the click reports the positions of
                // that view's own row.
                listener.onItemClick(groupPosition, row[0], row[1]);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
