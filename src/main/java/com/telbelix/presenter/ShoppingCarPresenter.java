/*
 * Fills a spec-choice dialog binding for one cart line from a ShoppingCarTypeEntity and reports
 * later choices. dataProcessing finds the line's current spec and writes its titles. It then
 * rebuilds both tag groups from the spec1 and spec2 lists, checks the current values, ends loading
 * and shows the dialog. Subclasses redirect the four protected hooks; by default they go to the
 * static FragmentShoppingCart.fragmentshoppingcar, which must exist.
 */
package com.telbelix.presenter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarTypeEntity;
import com.quarevex.FragmentShoppingCart;

import java.util.List;

import org.obvaren.mmy.databinding.DialogShoppingChangetypeBinding;

/**
 * Fills the spec dialog of the cart tab: one tag per spec1 value in tagGroup and per spec2 value
 * in tagTop, the line's own spec chosen, each choice reported to the screen by its index; then
 * shows the dialog.
 */
public class ShoppingCarPresenter {

    protected final Context context;

    public ShoppingCarPresenter(Context context) {
        this.context = context;
    }

    public void dataProcessing(ShoppingCarTypeEntity entity, DialogShoppingChangetypeBinding binding, ShoppingCarChildEntity child) {
        ShoppingCarTypeEntity.ListBean list = entity.getList();
        // Falls back to the first spec when none matches the line's spec id; an empty spec list
        // throws here.
        ShoppingCarTypeEntity.ListBean.SpecListBean current = list.getSpec_list().get(0);
        for (ShoppingCarTypeEntity.ListBean.SpecListBean spec : list.getSpec_list()) {
            // There is no break, so if two specs share the id the last one wins.
            if (spec.getSpec_id().equals(child.getSpecid())) {
                current = spec;
            }
        }
        binding.yanse.setText(current.getTitle1());
        binding.sducr.setText(current.getTitle2());
        // With no spec2 values, both the second title and the tagTop group are hidden.
        int spec2Visibility = list.getSpec2().isEmpty() ? View.GONE : View.VISIBLE;
        binding.sducr.setVisibility(spec2Visibility);
        binding.tagTop.setVisibility(spec2Visibility);
        addTags(binding.tagGroup, list.getSpec1(), false);
        addTags(binding.tagTop, list.getSpec2(), true);
        // indexOf gives -1 when a value is missing, and check then leaves that group unchecked.
        // Checking runs after addTags installed the listeners, so the initial choice is also
        // reported to the screen.
        check(binding.tagGroup, list.getSpec1().indexOf(current.getSpec1()));
        check(binding.tagTop, list.getSpec2().indexOf(current.getSpec2()));
        stopLoad();
        showBuyDialog();
    }

    private void addTags(RadioGroup group, List<String> values, final boolean top) {
        // The listener is removed first so that clearing and removing the old tags reports no
        // choice.
        group.setOnCheckedChangeListener(null);
        group.clearCheck();
        group.removeAllViews();
        for (String value : values) {
            RadioButton tag = new RadioButton(context);
            tag.setText(value);
            group.addView(tag);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Turns the checked id back into the button's position. That position equals the index
            // in the value list because exactly one button is added per value.
            int index = g.indexOfChild(g.findViewById(checkedId));
            if (top) {
                setTagTopCheckIndex(index);
            } else {
                setTagGroupCheckIndex(index);
            }
        });
    }

    private void check(RadioGroup group, int index) {
        if (index >= 0) {
            ((RadioButton) group.getChildAt(index)).setChecked(true);
        }
    }

    protected void setTagTopCheckIndex(int index) {
        FragmentShoppingCart.fragmentshoppingcar.setTagTopCheckIndex(index);
    }

    protected void setTagGroupCheckIndex(int index) {
        FragmentShoppingCart.fragmentshoppingcar.setTagGroupCheckIndex(index);
    }

    protected void stopLoad() {
        FragmentShoppingCart.fragmentshoppingcar.stopLoad();
    }

    protected void showBuyDialog() {
        FragmentShoppingCart.fragmentshoppingcar.showBuyDialog();
    }
}
