/*
 * Reads the file path of each external image once, newest first, into paths. The paths are shown
 * as a multiple-choice list, and each row position is an index into paths. Paths passed in are
 * pre-checked by that index. The click handler undoes any check that goes over the limit. The done
 * button walks paths in list order and collects the checked ones.
 */
package com.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseActivity;

import java.util.ArrayList;

import org.obvaren.mmy.R;

/**
 * Picture picker: lists the device's pictures (MediaStore), lets the user check up to
 * "max_select_count" of them ("default_list" comes checked) and returns their paths under
 * EXTRA_RESULT. Nothing checked returns no result.
 */
public class MultiImageSelectorActivity extends BaseActivity {
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Row order of the list, filled once in onCreate; every check position is looked up here.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_select_image));
        // The limit is 9 when the caller passes none.
        final int max = getIntent().getIntExtra("max_select_count", 9);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves paths, and so the list, empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column requested, which holds the file path.
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        final ListView list = findViewById(R.id.lv_images);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, paths));
        ArrayList<String> chosen = getIntent().getStringArrayListExtra("default_list");
        if (chosen != null) {
            for (String path : chosen) {
                // Paths passed in that are not on the device are skipped; indexOf checks the first
                // row with that path.
                if (paths.contains(path)) {
                    list.setItemChecked(paths.indexOf(path), true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The count already includes the row just tapped. Example: with max 9, a tenth
                // check makes the count 10, so that row is unchecked again and the tip is shown.
                if (list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                    Toast(getString(R.string.tips_select_max, max));
                }
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> result = new ArrayList<>();
                // Rows that were never checked may have no entry here, and get then returns false.
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        result.add(paths.get(i));
                    }
                }
                if (!result.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
                }
                finish();
            }
        });
    }
}
