package com.adapter;

import android.content.Context;

import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;

import java.util.List;
import java.util.Map;

import org.obvaren.mmy.databinding.ActivityShoppingCarBinding;

/**
 * The cart of ActivityShoppingCar: the same lists, rows and interfaces as ShopCarExpandAdapter.
 */
public class ShopCarExpandsAdapter extends ShopCarExpandAdapter {

    public ShopCarExpandsAdapter(List<ShoppingCarParentEntity> groups, Map<String, List<ShoppingCarChildEntity>> children, Context context, ActivityShoppingCarBinding binding) {
        super(groups, children, context);
    }
}
