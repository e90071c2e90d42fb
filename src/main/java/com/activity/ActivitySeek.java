/*
 * Edits a list of saved names through SeekSQL. Three buttons insert the text of etSeek, call
 * delete, or rename the text of etSeeks to the text of etSeek. After any click the whole list is
 * queried again and shown through a new SeekAdapter, whose rows read the SeekSQL.NAME value of
 * each map in mList.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.db.SeekSQL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityActivitySeekBinding;

public class ActivitySeek extends BaseActivity implements View.OnClickListener {

    private ActivityActivitySeekBinding mBinding = null;
    private SeekSQL mSeekSQL = null;
    private List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_seek);
        initView();
        initData();
    }

    /**
     * Runs once at start and again after every click; each time it sets a new adapter instead of
     * notifying the old one.
     */
    private void initData() {
        mList = mSeekSQL.query();
        mBinding.lvSeek.setAdapter(new SeekAdapter());
    }

    private void initView() {
        // mSeekSQL is created here, and onCreate calls initView before initData, because initData
        // queries through it.
        mSeekSQL = new SeekSQL(context);
        mBinding.btnInsert.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = mBinding.etSeek.getText().toString().trim();
        // Only the rename button uses this second field, as the old name to replace.
        String oldName = mBinding.etSeeks.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btnInsert: {
                mSeekSQL.insert(name);
            }
            break;
            case R.id.btnDelete: {
                // delete takes no argument, so the typed text plays no part in it.
                mSeekSQL.delete();
            }
            break;
            case R.id.btnUpdate: {
                mSeekSQL.update(oldName, name);
            }
        }
        // Runs for any clicked view, including an id the switch does not handle.
        initData();
    }


    class SeekAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler viewHodler = null;
            if (null == viewHodler) {
                viewHodler = new ViewHodler();
                convertView = View.inflate(ActivitySeek.this, R.layout.listview_seek_item, null);
                viewHodler.mTextView = (TextView) convertView.findViewById(R.id.tv_seek);
                convertView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) convertView.getTag();
            }
            Map map = mList.get(position);
            // The NAME value must not be null, or toString throws.
            viewHodler.mTextView.setText(map.get(SeekSQL.NAME).toString());
            return convertView;
        }
    }

    class ViewHodler {
        TextView mTextView;
    }
}
