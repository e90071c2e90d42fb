/*
 * Drives a shopping-cart ExpandableListView: each group is a shop from groups, and its rows are
 * the list that children maps to that shop's company_id. Row views only show state and report
 * taps; checking, count changes, spec changes and deletes go to the four callback interfaces, and
 * the adapter changes no entity itself. A line whose status is not "1" is invalid: its box is
 * disabled, its count controls and spec tap are removed, and its delete button always shows, while
 * valid lines show delete only while edit is true.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;

import java.util.List;
import java.util.Map;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.FragmentShoppingCartBinding;

/**
 * The cart of FragmentShoppingCart: a group per shop and a child per line of that shop's
 * company_id in children. Checking, the number buttons, deleting a line and changing its spec are
 * handed to the screen through the interfaces. Invalid lines (status other than "1") can only be
 * deleted; valid ones offer their delete button in edit mode.
 */
public class ShopCarExpandAdapter extends BaseExpandableListAdapter {

    private final List<ShoppingCarParentEntity> groups;
    /**
     * Keyed by company_id; every group's id must have a list here, because the result of
     * children.get is used without a null check.
     */
    private final Map<String, List<ShoppingCarChildEntity>> children;
    private final Context context;
    /**
     * Only read in getChildView, so a change shows once the rows are bound again.
     */
    public boolean edit = false;
    /**
     * The four callbacks must be set before the user taps a row, since the listeners call them
     * without null checks.
     */
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private DeleteSingleInterface deleteSingleInterface;
    private ModifyTypeInterface modifyTypeInterface;

    public ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context, FragmentShoppingCartBinding binding) {
        this(groups, children, context);
    }

    protected ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setDeleteSingleInterface(DeleteSingleInterface deleteSingleInterface) {
        this.deleteSingleInterface = deleteSingleInterface;
    }

    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition).getCompany_id()).size();
    }

    @Override
    public ShoppingCarParentEntity getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ShoppingCarChildEntity getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getCompany_id()).get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_group, parent, false);
        }
        ShoppingCarParentEntity group = getGroup(groupPosition);
        CheckBox cb = convertView.findViewById(R.id.cb_group);
        cb.setChecked(group.getCheck());
        // A click listener is used rather than a checked-change one, so the setChecked above does
        // not report anything while binding; the value reported is the box's state after the
        // user's toggle.
        cb.setOnClickListener(v -> checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked()));
        ((TextView) convertView.findViewById(R.id.tv_company)).setText(group.getCompany_name());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_child, parent, false);
        }
        final ShoppingCarChildEntity child = getChild(groupPosition, childPosition);
        // status must be non-null; only "1" counts as valid.
        final boolean valid = child.getStatus().equals("1");
        // nums must be a decimal integer string or parseInt throws; it is read once per bind, so
        // the buttons below step from this value until the row is bound again.
        final int nums = Integer.parseInt(child.getNums());
        final TextView count = convertView.findViewById(R.id.tv_count);
        final TextView price = convertView.findViewById(R.id.tv_price);
        CheckBox cb = convertView.findViewById(R.id.cb_child);
        cb.setChecked(child.getCheck());
        // Invalid lines cannot be checked by the user, though a stored check still shows.
        cb.setEnabled(valid);
        cb.setOnClickListener(v -> checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked()));
        ImageLoad.glideLoader(context, convertView.findViewById(R.id.iv_pic), child.getGpic());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(child.getGoodname());
        TextView spec = convertView.findViewById(R.id.tv_spec);
        spec.setText(child.getSpec_info());
        // Passing null for invalid lines clears any listener a recycled view carries over from a
        // valid line.
        spec.setOnClickListener(valid ? v -> modifyTypeInterface.typeChange(groupPosition, childPosition, child) : null);
        price.setText("￥" + child.getUnitprice());
        count.setText(child.getNums());
        convertView.findViewById(R.id.btn_reduce).setOnClickListener(v -> {
            // The count is never asked to go below 1 from here: with nums 3 reduce asks for 2 and
            // add for 4; with nums 1 reduce does nothing.
            if (nums > 1) {
                modifyCountInterface.numChange(groupPosition, childPosition, count, nums - 1, price);
            }
        });
        convertView.findViewById(R.id.btn_add).setOnClickListener(v -> modifyCountInterface.numChange(groupPosition, childPosition, count, nums + 1, price));
        // Count controls show for valid lines and are GONE for invalid ones, where tv_invaid shows
        // instead; both branches are set because views are recycled.
        for (int id : new int[]{R.id.btn_reduce, R.id.tv_count, R.id.btn_add}) {
            convertView.findViewById(id).setVisibility(valid ? View.VISIBLE : View.GONE);
        }
        convertView.findViewById(R.id.tv_invaid).setVisibility(valid ? View.GONE : View.VISIBLE);
        View delete = convertView.findViewById(R.id.btn_del);
        // With edit false a valid line hides delete and an invalid one shows it; with edit true
        // both show.
        delete.setVisibility(edit || !valid ? View.VISIBLE : View.GONE);
        // The last argument tells the screen whether the deleted line was invalid.
        delete.setOnClickListener(v -> deleteSingleInterface.deleteSingle(groupPosition, childPosition, child.getSubid(), !valid));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface ModifyCountInterface {
        /**
         * The count and price views are passed so the screen can update them directly; nums is the
         * requested new count.
         */
        void numChange(int groupPosition, int childPosition, View showCountView, int nums, View price);
    }

    public interface DeleteSingleInterface {
        void deleteSingle(int groupPosition, int childPosition, String id, Boolean isInvaid);
    }

    public interface ModifyTypeInterface {
        void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity shoppingCarChildEntity);
    }
}
