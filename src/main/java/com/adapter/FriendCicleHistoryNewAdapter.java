/*
 * Builds each list row as a vertical stack of child views, one per post in a day group, and picks
 * each child's layout from the post's share model and image count. getView inflates a fresh row
 * and clears views. It then stores the group's posts in dataBeanList and sets bean to each post in
 * turn before calling one creat* builder for it. The builders read dataBeanList, the group's day
 * and month from list, and (in the four-image case) bean, so these fields must be set before each
 * call. Every child opens its post's detail screen on tap, and only the group's first child shows
 * the date.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityFriendCicleDetail;
import com.base.BaseAdapter;
import com.entity.FriendCicleHistoryEntityNew;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.mmy.R;

public class FriendCicleHistoryNewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * One entry per row: each CircleBean carries a day, a month and its posts through getData().
     */
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list;
    /**
     * The post being built right now. getView sets it before each builder call, and
     * creatImgFourItem reads its total from here rather than from dataBeanList.
     */
    private FriendCicleHistoryEntityNew.ListBean.CircleBean.DataBean bean;
    private TextView rel0_date, rel0_month, rel0_content;
    private TextView rel1_date, rel1_month, rel1_content, rel1_number;
    private ImageView rel1_img;
    private TextView rel2_date, rel2_month, rel2_content, rel2_number;
    private ImageView rel2_img1, rel2_img2;
    private TextView rel3_date, rel3_month, rel3_content, rel3_number;
    private ImageView rel3_img1, rel3_img2, rel3_img3;
    private TextView rel4_date, rel4_month, rel4_content, rel4_number;
    private ImageView rel4_img1, rel4_img2, rel4_img3, rel4_img4;
    private TextView dateshare, monthshare, tv1share, tv2share;
    private ImageView imgshare;
    /**
     * The posts of the row being built. getView and every builder share it, and the builders index
     * it with i.
     */
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean.DataBean> dataBeanList;
    /**
     * The creat* methods set these fields and replace them on every call. Each reference only
     * points at the most recently built child; views holds the children of the row being built.
     */
    private HashMap<Integer, List<String>> map = new HashMap<>();
    private List<String> ids = new ArrayList<>();
    private List<View> views = new ArrayList<>();

    /**
     * Stores the caller's list reference directly, so the adapter reads whatever that list holds
     * when rows are built. The inflater created here inflates every child layout.
     */
    public FriendCicleHistoryNewAdapter(Context context, List<FriendCicleHistoryEntityNew.ListBean.CircleBean> list) {
        super.BaseAdapter(context);
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One row per day group in list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the group; callers that need the data must index list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are always inflated anew; no holder tag is ever stored for reuse
        if (true) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item_friendciclehistory, null);
            viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Drops the children collected for the previous row, so views holds only this row's
        // children.
        views.clear();
        dataBeanList = list.get(position).getData();
        // Example: a group whose posts have 0, 2 and 6 images gets a dated no-image child, then an
        // undated two-image child, then an undated four-image child. An empty post list leaves the
        // row's container with no children.
        for (int i = 0; i < dataBeanList.size(); i++) {
            bean = dataBeanList.get(i);
            // Only the first post passes showDate as true; the two branches differ only in that
            // flag.
            if (i == 0) {
                // Posts with model news_detail or company_home use the share layout whatever their
                // images are. Other posts pick a layout by image count.
                if (bean.getShare_model().equals("news_detail") || bean.getShare_model().equals("company_home")) {
                    creatShareItem(position, i, viewHolder, true);
                } else {
                    if (bean.getImg().size() == 0) {
                        creatNoImgItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() == 1) {
                        creatImgOneItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() == 2) {
                        creatImgTwoItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() == 3) {
                        creatImgThreeItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() >= 4) {
                        creatImgFourItem(position, i, viewHolder, true);
                    }
                }
            } else {
                if (bean.getShare_model().equals("news_detail") || bean.getShare_model().equals("company_home")) {
                    creatShareItem(position, i, viewHolder, false);
                } else {
                    if (bean.getImg().size() == 0) {
                        creatNoImgItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() == 1) {
                        creatImgOneItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() == 2) {
                        creatImgTwoItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() == 3) {
                        creatImgThreeItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() >= 4) {
                        creatImgFourItem(position, i, viewHolder, false);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * The listener captures id, so each child opens the detail screen for its own post and passes
     * the id under the key "id".
     */
    private void setOnClick(View view, final String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit calls bracket the handler body, so new click logic belongs
                // between them.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityFriendCicleDetail.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * If showDate is true, the row's day and month are shown. If false, they are made INVISIBLE
     * rather than GONE, so the space is kept and later children line up with the first.
     */
    private void creatNoImgItem(int position, int i, ViewHolder viewHolder, Boolean showDate) {
        // The view is inflated with a null parent, so the root's layout params are not applied
        // here; the row container takes the view in addView below.
        View view = mInflater.inflate(R.layout.item_friendhistory_imgno, null);
        rel0_date = (TextView) view.findViewById(R.id.date);
        rel0_month = (TextView) view.findViewById(R.id.month);
        rel0_content = (TextView) view.findViewById(R.id.content);
        if (showDate) {
            rel0_date.setVisibility(View.VISIBLE);
            rel0_month.setVisibility(View.VISIBLE);
            rel0_date.setText(list.get(position).getDay());
            rel0_month.setText(list.get(position).getMonth());
        } else {
            rel0_date.setVisibility(View.INVISIBLE);
            rel0_month.setVisibility(View.INVISIBLE);
        }
        // Reads the post through dataBeanList.get(i). During getView's loop this is the same
        // object as bean.
        rel0_content.setText(dataBeanList.get(i).getContent());
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        // Children are appended in call order, so they stack in the same order as the group's
        // posts.
        viewHolder.lin.addView(view);
    }

    /**
     * Same steps as creatNoImgItem, plus one image. getView calls this only when the image list
     * has exactly one entry, so get(0) exists.
     */
    private void creatImgOneItem(int position, int i, ViewHolder viewHolder, Boolean showDate) {
        View view = mInflater.inflate(R.layout.item_friendhistory_imgone, null);
        rel1_date = (TextView) view.findViewById(R.id.date);
        rel1_month = (TextView) view.findViewById(R.id.month);
        rel1_content = (TextView) view.findViewById(R.id.content);
        rel1_number = (TextView) view.findViewById(R.id.number);
        rel1_img = (ImageView) view.findViewById(R.id.iv);
        if (showDate) {
            rel1_date.setVisibility(View.VISIBLE);
            rel1_month.setVisibility(View.VISIBLE);
            rel1_date.setText(list.get(position).getDay());
            rel1_month.setText(list.get(position).getMonth());
        } else {
            rel1_date.setVisibility(View.INVISIBLE);
            rel1_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel1_img, dataBeanList.get(i).getImg().get(0));
        rel1_content.setText(dataBeanList.get(i).getContent());
        // The count label is a fixed string resource; it is not computed from the image list.
        rel1_number.setText(context.getString(R.string.tips_img_one));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * getView calls this only for exactly two images, so indices 0 and 1 both exist.
     */
    private void creatImgTwoItem(int position, int i, ViewHolder viewHolder, Boolean showDate) {
        View view = mInflater.inflate(R.layout.item_friendhistory_imgtwo, null);
        rel2_date = (TextView) view.findViewById(R.id.date);
        rel2_month = (TextView) view.findViewById(R.id.month);
        rel2_content = (TextView) view.findViewById(R.id.content);
        rel2_number = (TextView) view.findViewById(R.id.number);
        rel2_img1 = (ImageView) view.findViewById(R.id.rel_two_img1);
        rel2_img2 = (ImageView) view.findViewById(R.id.rel_two_img2);
        if (showDate) {
            rel2_date.setVisibility(View.VISIBLE);
            rel2_month.setVisibility(View.VISIBLE);
            rel2_date.setText(list.get(position).getDay());
            rel2_month.setText(list.get(position).getMonth());
        } else {
            rel2_date.setVisibility(View.INVISIBLE);
            rel2_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel2_img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel2_img2, dataBeanList.get(i).getImg().get(1));
        rel2_content.setText(dataBeanList.get(i).getContent());
        rel2_number.setText(context.getString(R.string.tips_img_two));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * getView calls this only for exactly three images, so indices 0 to 2 all exist.
     */
    private void creatImgThreeItem(int position, int i, ViewHolder viewHolder, Boolean showDate) {
        View view = mInflater.inflate(R.layout.item_friendhistory_imgthree, null);
        rel3_date = (TextView) view.findViewById(R.id.date);
        rel3_month = (TextView) view.findViewById(R.id.month);
        rel3_content = (TextView) view.findViewById(R.id.content);
        rel3_number = (TextView) view.findViewById(R.id.number);
        rel3_img1 = (ImageView) view.findViewById(R.id.rel_three_img1);
        rel3_img2 = (ImageView) view.findViewById(R.id.rel_three_img2);
        rel3_img3 = (ImageView) view.findViewById(R.id.rel_three_img3);
        if (showDate) {
            rel3_date.setVisibility(View.VISIBLE);
            rel3_month.setVisibility(View.VISIBLE);
            rel3_date.setText(list.get(position).getDay());
            rel3_month.setText(list.get(position).getMonth());
        } else {
            rel3_date.setVisibility(View.INVISIBLE);
            rel3_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel3_img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel3_img2, dataBeanList.get(i).getImg().get(1));
        LoadImage(rel3_img3, dataBeanList.get(i).getImg().get(2));
        rel3_content.setText(dataBeanList.get(i).getContent());
        rel3_number.setText(context.getString(R.string.tips_img_three));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * getView sends at least four images here. Only indices 0 to 3 are shown; any further images
     * are counted in the label but not displayed.
     */
    private void creatImgFourItem(int position, int i, ViewHolder viewHolder, Boolean showDate) {
        View view = mInflater.inflate(R.layout.item_friendhistory_imgfour, null);
        rel4_date = (TextView) view.findViewById(R.id.date);
        rel4_month = (TextView) view.findViewById(R.id.month);
        rel4_content = (TextView) view.findViewById(R.id.content);
        rel4_number = (TextView) view.findViewById(R.id.number);
        rel4_img1 = (ImageView) view.findViewById(R.id.rel_four_img1);
        rel4_img2 = (ImageView) view.findViewById(R.id.rel_four_img2);
        rel4_img3 = (ImageView) view.findViewById(R.id.rel_four_img3);
        rel4_img4 = (ImageView) view.findViewById(R.id.rel_four_img4);
        if (showDate) {
            rel4_date.setVisibility(View.VISIBLE);
            rel4_month.setVisibility(View.VISIBLE);
            rel4_date.setText(list.get(position).getDay());
            rel4_month.setText(list.get(position).getMonth());
        } else {
            rel4_date.setVisibility(View.INVISIBLE);
            rel4_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel4_img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel4_img2, dataBeanList.get(i).getImg().get(1));
        LoadImage(rel4_img3, dataBeanList.get(i).getImg().get(2));
        LoadImage(rel4_img4, dataBeanList.get(i).getImg().get(3));
        rel4_content.setText(dataBeanList.get(i).getContent());
        // The label is the gong string, then bean.getTotal(), then the tips_zhang string. For
        // example, a total of 7 produces gong, then 7, then tips_zhang. The total comes from bean,
        // which is the same post as dataBeanList.get(i).
        rel4_number.setText(context.getString(R.string.gong) + bean.getTotal() + context.getString(R.string.tips_zhang));
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Handles share posts whatever their image list holds. It shows share_image, puts the post
     * content in tv1share and the share title in tv2share.
     */
    private void creatShareItem(int position, int i, ViewHolder viewHolder, Boolean showDate) {
        View view = mInflater.inflate(R.layout.item_friendhistory_share, null);
        tv1share = (TextView) view.findViewById(R.id.tv1share);
        tv2share = (TextView) view.findViewById(R.id.tv2share);
        imgshare = (ImageView) view.findViewById(R.id.imgshare);
        dateshare = (TextView) view.findViewById(R.id.date);
        monthshare = (TextView) view.findViewById(R.id.month);
        if (showDate) {
            dateshare.setVisibility(View.VISIBLE);
            monthshare.setVisibility(View.VISIBLE);
            dateshare.setText(list.get(position).getDay());
            monthshare.setText(list.get(position).getMonth());
        } else {
            dateshare.setVisibility(View.INVISIBLE);
            monthshare.setVisibility(View.INVISIBLE);
        }
        // An empty share_image skips loading, so the image view keeps what the layout gives it.
        if (!dataBeanList.get(i).getShare_image().equals("")) {
            LoadImage(imgshare, dataBeanList.get(i).getShare_image());
        }
        tv1share.setText(dataBeanList.get(i).getContent());
        tv2share.setText(dataBeanList.get(i).getShare_title());
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);
    }

    /**
     * Holds only the row's container. Each builder adds its child to lin.
     */
    class ViewHolder {
        private LinearLayout lin;
    }
}
