/*
 * Offers an app update and, if the user accepts, downloads the package and hands it to the system
 * installer only when it matches this app. doNewVersionUpdate builds the prompt from
 * LSharePreference, using "android_code" for the version text and "download_android" for the URL.
 * downFile streams the file into external storage on a worker thread while updating a progress
 * dialog. down then posts to handler, which cancels the progress and runs update on the handler's
 * thread. update opens the installer only if isSignedLikeThisApp accepts the file, and otherwise
 * deletes it.
 */
package com.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.base.BaseActivity;
import com.blankj.utilcode.utils.AppUtils;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.obvaren.mmy.R;

public class ApkUpdate extends BaseActivity {
    private ProgressDialog pd = null;
    /**
     * Fixed file name in the external storage root, so each download overwrites the previous file.
     */
    private String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";
    private Context mContext;
    /**
     * The download loop stops early once this is false. It starts as true.
     */
    boolean isDownLoad = true;
    StringBuffer sb = new StringBuffer();
    private CustomDialog dialog;


    public ApkUpdate(Context context) {
        mContext = context;
    }

    public void doNewVersionUpdate() {
        // The message has three lines: the update notice, the installed version name and the
        // version stored under "android_code".
        sb.append(mContext.getString(R.string.tips_find_update) + "\n");
        sb.append(mContext.getString(R.string.tips_current_version) + AppUtils.getAppVersionName(mContext) + "\n");
        sb.append(mContext.getString(R.string.tips_find_version) + LSharePreference.getInstance(mContext).getString("android_code"));
        dialog = new CustomDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.tips_apk_update))
                .setMessage(sb.toString())
                .setPositiveButton(mContext.getString(R.string.tips_update), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // UserUntil.OutLogin runs before the progress dialog is built and the
                        // download starts.
                        UserUntil.OutLogin(mContext);
                        dialog.dismiss();
                        pd = new ProgressDialog(mContext);
                        pd.setTitle(mContext.getString(R.string.tips_downloading));
                        pd.setMessage(mContext.getString(R.string.tips_waiting));
                        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pd.setIndeterminate(false);
                        // Back can cancel the progress dialog, but a tap outside it cannot.
                        pd.setCancelable(true);
                        pd.setCanceledOnTouchOutside(false);
                        downFile(LSharePreference.getInstance(mContext).getString("download_android"));
                    }

                })
                .setNegativeButton(mContext.getString(R.string.tips_update_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                .create();
        dialog.show();
    }

    public void downFile(final String url) {
        pd.show();
        new Thread() {
            @Override
            public void run() {
                URL serverUrl = null;
                try {
                    serverUrl = new URL(url);
                    try {
                        HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(serverUrl.openConnection());
                        long length = conn.getContentLength();
                        // The cast applies before the division, so the maximum is in kilobytes.
                        // For example, 5,242,880 bytes gives 5120, which matches the count / 1024
                        // progress units below.
                        pd.setMax((int) length / 1024);
                        InputStream is = (InputStream) conn.getContent();
                        FileOutputStream fileOutputStream = null;
                        if (is != null) {
                            File file = new File(Environment.getExternalStorageDirectory(),
                                    UPDATE_SERVERAPK);
                            fileOutputStream = new FileOutputStream(file);
                            byte[] bytes = new byte[1024];
                            int read = -1;
                            int count = 0;
                            // Reads chunks of up to 1024 bytes. count keeps the running byte
                            // total, so the bar advances once per whole kilobyte.
                            while ((read = is.read(bytes)) != -1) {
                                if (!isDownLoad) {
                                    break;
                                }
                                fileOutputStream.write(bytes, 0, read);
                                count += read;
                                pd.setProgress(count / 1024);
                            }
                        }
                        fileOutputStream.flush();
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        // Reached only after the file is written. An IOException calls it too, so
                        // the progress closes and an unfinished file fails the check and is deleted.
                        down();
                    } catch (IOException e) {
                        e.printStackTrace();
                        down();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Posting the message lets the progress dialog be cancelled and the install started on the
     * handler's thread instead of the download thread.
     */
    public void down() {
        new Thread() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Built without an explicit Looper, so it handles messages on the thread that constructed this
     * object. That thread must have a looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pd.cancel();
            update();
        }
    };

    public void update() {
        File apkFile = new File(Environment
                .getExternalStorageDirectory(), UPDATE_SERVERAPK);
        // A file that fails the check is deleted and no install is started.
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    /**
     * Returns false if the archive cannot be parsed, carries no signatures or declares a different
     * package name. Otherwise it compares the signature sets, ignoring order, with the installed
     * app's signatures. A missing installed package also returns false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
