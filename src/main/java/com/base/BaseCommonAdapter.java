/*
 * Gives list screens a RecyclerView adapter with one row layout: onCreateViewHolder inflates
 * layoutId, and onBindViewHolder lets the subclass's convert fill the row from list, then attaches
 * tap and long-tap listeners that report to the optional OnItemClickLitener.
 */
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list, each row inflated from one layout and filled by convert; a
 * tap or long tap on a row goes to the OnItemClickLitener.
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<BaseCommonAdapter.ViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked: asking for the wrong view type fails with ClassCastException
         * where the result is assigned, and an id missing from the row gives null.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }
    }

    protected Context context;
    /**
     * The caller's list is kept as given, so a caller that changes it must notify the adapter
     * itself.
     */
    protected List<T> list;
    private final int layoutId;
    private OnItemClickLitener onItemClickLitener;

    public BaseCommonAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        convert(holder, list.get(position), position);
        // Listeners are set again on every bind; the position is read at tap time through
        // getAdapterPosition, so it follows items that moved without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long tap even with no listener, so no normal click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
