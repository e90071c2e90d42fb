/*
 * Lists map points of interest in rows of the rv_map_item layout, showing each PoiItem's title and
 * snippet. isCheck records a chosen row index and redraws every row; pos starts at -1, so before
 * any call no row index is recorded.
 */
package mmy.java.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.mmy.R;

public class AroundAdapter2 extends BaseQuickAdapter<PoiItem>{

    Context mContext;
    boolean bool;
    int pos = -1;

    public AroundAdapter2(Context context, @Nullable List<PoiItem> data,boolean bool) {
        super(R.layout.rv_map_item, data);
        this.mContext = context;
        this.bool = bool;
    }

    public void isCheck(int postion){
        this.pos = postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.locationpois_name,item.getTitle())
                .setText(R.id.locationpois_address,item.getSnippet());
    }
}
