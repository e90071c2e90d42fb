/*
 * Turns the picker's result into bitmaps and keeps, in static fields, the selection and the base64
 * text and file suffix of the last picture accepted. getImageWay must run first; the getters then
 * return what it stored until the next call or a setter replaces it.
 */
package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.activity.MultiImageSelectorActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures last picked: their paths and bitmaps, and the base64 and suffix of the last one,
 * which is what gets uploaded.
 */
public class GetImgUrlBase64 {

    /**
     * Each of the four fields is replaced on every getImageWay call except as noted there.
     */
    private static ArrayList<String> mSelectPath = new ArrayList<>();
    private static List<Bitmap> list = new ArrayList<>();
    private static String base64 = "";
    private static String suffix = "";

    /**
     * Decodes the pictures the picker returned; files that are no picture are left out.
     */
    public static List<Bitmap> getImageWay(Intent data) {
        // Null when the picker returned no list; then the selection becomes empty.
        ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        ArrayList<String> picked = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                // Decoded at full size; a path that is not a picture yields null and is skipped.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    continue;
                }
                try {
                    // Overwritten for each accepted picture, so after the loop it holds the last
                    // one's bytes; NO_WRAP keeps the text on one line.
                    base64 = Base64.encodeToString(read(path), Base64.NO_WRAP);
                } catch (IOException e) {
                    // A file that decodes but cannot be read is skipped too, leaving base64 as the
                    // previous picture's value.
                    continue;
                }
                // The text after the last dot: "/sdcard/a.jpg" gives "jpg"; a path with no dot
                // gives the whole path, since lastIndexOf returns -1.
                suffix = path.substring(path.lastIndexOf('.') + 1);
                picked.add(path);
                bitmaps.add(bitmap);
            }
        }
        // The old selection is replaced. If no picture was accepted, both lists end up empty but
        // base64 and suffix keep their earlier values.
        mSelectPath = picked;
        list = bitmaps;
        return bitmaps;
    }

    private static byte[] read(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static String getBase64() {
        return base64;
    }

    public static String getSuffix() {
        return suffix;
    }

    public static List<String> getmSelectPath() {
        // Returns the stored list itself, so changes by the caller show up here.
        return mSelectPath;
    }

    public static void setmSelectPath(ArrayList<String> mSelectPath) {
        GetImgUrlBase64.mSelectPath = mSelectPath;
    }

    public static List<Bitmap> getList() {
        return list;
    }

    public static void setList(List<Bitmap> list) {
        GetImgUrlBase64.list = list;
    }
}
