/*
 * Toggles categories in and out of a shared multi-selection for the add-product category screen
 * and mirrors the selection in that screen's name label. Each of the three methods does the same
 * work for one level of the category tree. It looks up the item's cid in mListId, then either
 * removes or adds the item's name and cid, and recolors the tapped TextView to match. The lists
 * are static, so the selection persists across calls until other code clears it. The label is
 * written through ActivityAddProduCtselectCategory.mBinding, which must be set before any call.
 */
package com.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.mmy.R;

public class AddProduCtselectCategorymip {
    public static String mNames = "";
    /**
     * mListName collects item names and mListId the matching cids. The two are always added and
     * removed together.
     */
    public static List<String> mListName = new ArrayList<String>();
    public static List<String> mListId = new ArrayList<String>();
    /**
     * The scan leaves mId equal to the item's cid only when that cid is already selected, and that
     * decides whether this call removes or adds.
     */
    public static void initData(Context mContext, AddProductEntity.ListBean.CategoryBean item, TextView textView){
        String mId = "";
        for (int i = 0; i <mListId.size() ; i++) {
            if (mListId.get(i).equals(item.getCid())){
                mId = (mListId.get(i));
            }
        }
        if (mId.equals(item.getCid())){
            // List.remove by value drops the first equal name. If two selected items share a name,
            // the earlier entry's name is the one removed.
            mListName.remove(item.getName());
            mListId.remove(item.getCid());
            // Strips the brackets from the list's toString. For example, [Shoes, Bags] shows as
            // "Shoes, Bags", and an empty list "[]" shows as "".
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1,mListName.toString().length()-1));
            // Dark text marks an unselected item, and the home color marks a selected one.
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        }else{
            mListName.add(item.getName());
            mListId.add(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1,mListName.toString().length()-1));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
        }
    }

    /**
     * Same toggle as initData, for second-level child categories.
     */
    public static void initDataTwo(Context mContext, AddProductEntity.ListBean.CategoryBean.ChildBean item, TextView textView){
        String mId = "";
        for (int i = 0; i <mListId.size() ; i++) {
            if (mListId.get(i).equals(item.getCid())){
                mId = (mListId.get(i));
            }
        }
        if (mId.equals(item.getCid())){
            mListName.remove(item.getName());
            mListId.remove(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1,mListName.toString().length()-1));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        }else{
            mListName.add(item.getName());
            mListId.add(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1,mListName.toString().length()-1));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
        }
    }

    /**
     * Same toggle as initData, for third-level categories.
     */
    public static void initDataThree(Context mContext,AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans item, TextView textView){
        String mId = "";
        for (int i = 0; i <mListId.size() ; i++) {
            if (mListId.get(i).equals(item.getCid())){
                mId = (mListId.get(i));
            }
        }
        if (mId.equals(item.getCid())){
            mListName.remove(item.getName());
            mListId.remove(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1,mListName.toString().length()-1));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        }else{
            mListName.add(item.getName());
            mListId.add(item.getCid());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListName.toString().substring(1,mListName.toString().length()-1));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_home_color));
        }
    }
}
