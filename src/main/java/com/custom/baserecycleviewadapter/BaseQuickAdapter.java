/*
 * Feeds a list of items into RecyclerView rows that all inflate one layout, leaving each row's
 * filling to a subclass's convert(). A null list becomes an empty one, so getItemCount() gives 0
 * instead of failing. Row clicks go through one listener set at holder creation, which reads the
 * row's position only when clicked.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.CommonUntil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one layout, each bound by convert() and optionally reported to an item click listener.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // The list is held by reference, so a caller's later changes show once the adapter is
        // notified.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        // Lets convert() open a screen from a row using the adapter's context.
        CommonUntil.StartActivity(mContext, cls, bundle);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        // convert() may set a click listener of its own on the row, which then replaces this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at click time rather than captured, since a holder is reused for other
                    // positions.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position indexes mData directly and must be below getItemCount().
        convert(holder, mData.get(position), position);
    }
}
