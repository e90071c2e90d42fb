/*
 * Runs the multi-image pick-and-upload flow for an activity through one shared presenter.
 * startMultiImageSelectorActivityForResult records the request code and result callback, then
 * launches MultiImageSelectorActivity. The activity result comes back through
 * getBaseActivityRequestCodeAndData into getResultData. That method decodes the picks on a worker
 * thread and hands off to getImageHandler, which uploads through GetMultiImageModel.
 * getbackImageUrl then sends the selection held by GetImgUrlBase64, plus the server URLs, to the
 * callback. The static activity and view are overwritten by each getInstance or start call, so the
 * most recent caller receives the loading and toast updates.
 */
package com.telbelix.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.activity.MultiImageSelectorActivity;
import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.telbelix.model.GetMultiImageModel;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IGetImageActivityResult;
import com.telbelix.view.IGetUploadBackImgUrl;
import com.telbelix.view.IStartMultiImageSelect;

import java.util.ArrayList;
import java.util.List;

public class GetMultiImagePresenter extends BaseActivity implements IStartMultiImageSelect, IGetUploadBackImgUrl {

    /**
     * Static, so every caller shares it; it is the context used for the Toast in getbackImageUrl.
     */
    static Activity activity;//传入的activity
    private static IBaseView iBaseView;
    /**
     * Stays -1 until a selection is started, and it is passed back unchanged with each result.
     */
    private int REQUEST_IMAGE = -1;
    private GetMultiImageModel getMultiImageModel;
    private IGetImageActivityResult iGetImageActivityResult;
    public static GetMultiImagePresenter instance;

    /**
     * The instance is created only once, but each call replaces the shared activity and view.
     */
    public static GetMultiImagePresenter getInstance(Activity mActivity, IBaseView mBaseView) {
        activity = mActivity;
        iBaseView = mBaseView;
        if (instance == null) {
            instance = new GetMultiImagePresenter();
        }
        return instance;
    }


    /**
     * @param MAX_IMAGE_COUNT （设置最大可选图片）
     * @param REQUEST_IMAGE   （返回请求码的自定义标识）
     * @param mSelectPath     （之前已存的数据）
     */
    @Override
    public void startMultiImageSelectorActivityForResult(int MAX_IMAGE_COUNT, int REQUEST_IMAGE, ArrayList<String> mSelectPath, IGetImageActivityResult iGetImageActivityResult, Activity mActivity) {
        this.REQUEST_IMAGE = REQUEST_IMAGE;
        this.iGetImageActivityResult = iGetImageActivityResult;
        // The result callback must also implement IBaseView, or this cast throws
        // ClassCastException.
        iBaseView = (IBaseView) iGetImageActivityResult;
        activity = mActivity;
        // 选择模式为1
        int mode = 1;
        // A null selection becomes empty. The size check below then leaves "default_list" off the
        // intent, so nothing is preselected.
        if (mSelectPath == null)
            mSelectPath = new ArrayList<>();

        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra("show_camera", true);
        // 最大可选图片数
        intent.putExtra("max_select_count", MAX_IMAGE_COUNT);
        // 设置为多选模式
        intent.putExtra("select_count_mode", mode);
        // 默认已选择图片
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    public int getREQUEST_IMAGE() {
        return REQUEST_IMAGE;
    }

    public void getResultData(int requestCode, final Intent data) {
        // Does nothing before a selection has been started (no callback yet) or when the picker
        // returned no data.
        if (iGetImageActivityResult != null && data != null) {
            //开启加载动画
            iBaseView.startLoad(1);

            // Decoding runs off the main thread and the handler posts the upload back. If no
            // bitmap is returned, nothing is uploaded and the handler only stops the loading.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    List<Bitmap> bitmapList = GetImgUrlBase64.getImageWay(data);
                    if (bitmapList.size() > 0) {
                        getImageHandler.sendEmptyMessage(1);
                    } else {
                        getImageHandler.sendEmptyMessage(0);
                    }
                }
            }.start();
        }
    }


    /**
     * Created without an explicit Looper, so it delivers messages on the thread that built the
     * presenter. What 1 means images were decoded; any other value only stops the loading.
     */
    Handler getImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String imgBase64 = GetImgUrlBase64.getBase64();
                String imgSuffix = GetImgUrlBase64.getSuffix().toString();
                // Reads the base64 and suffix that getImageWay left in GetImgUrlBase64 on the
                // worker thread.
                uploadImage(imgBase64, imgSuffix);
            } else {
                iBaseView.stopLoad();
            }
        }
    };


    public void uploadImage(String base64, String suffix) {
        // A new model is created on each upload, with this presenter as its reply callback.
        getMultiImageModel = new GetMultiImageModel(this);
        getMultiImageModel.uploadImage(base64, suffix);
    }

    @Override
    public void getbackImageUrl(List<String> listUrl, String mCarouselUrl) {
        //关闭加载动画
        iBaseView.stopLoad();
        // A null list is the model's failure signal, and mCarouselUrl then holds the server hint
        // shown in the toast.
        if (listUrl == null) {
            Log.e("123", mCarouselUrl);
            Toast.makeText(activity, mCarouselUrl, Toast.LENGTH_SHORT).show();
        } else {
            List<String> imgUrlList = GetImgUrlBase64.getmSelectPath();
            List<Bitmap> bitmapList = GetImgUrlBase64.getList();
            String imgBase64 = GetImgUrlBase64.getBase64();
            String imgSuffix = GetImgUrlBase64.getSuffix().toString();
            iGetImageActivityResult.getImageResult(imgUrlList, bitmapList, imgBase64, imgSuffix, REQUEST_IMAGE, listUrl, mCarouselUrl);
        }
    }


    /**
     * Does nothing if getInstance has never been called.
     */
    public static void getBaseActivityRequestCodeAndData(int requestCode, Intent data) {
        if (instance != null)
            instance.getResultData(requestCode, data);
    }


    //移除指定位置的图片后，重新回调选图结果
    public void notifyDataSetChangedBackNew(int pos, List<String> listUrl) {
        List<String> imgUrlList = GetImgUrlBase64.getmSelectPath();
        List<Bitmap> bitmapList = GetImgUrlBase64.getList();
        // Position pos is removed from the local paths, the bitmaps and listUrl in step. It must
        // be a valid index in all three, or remove throws IndexOutOfBoundsException. The cast
        // requires getmSelectPath to return an ArrayList.
        imgUrlList.remove(pos);
        GetImgUrlBase64.setmSelectPath((ArrayList<String>) imgUrlList);
        bitmapList.remove(pos);
        GetImgUrlBase64.setList(bitmapList);
        String imgBase64 = GetImgUrlBase64.getBase64();
        String imgSuffix = GetImgUrlBase64.getSuffix().toString();
        listUrl.remove(pos);
        String mCarouselUrl = updatemCarouselUrl(listUrl);
        iGetImageActivityResult.getImageResult(imgUrlList, bitmapList, imgBase64, imgSuffix, REQUEST_IMAGE, listUrl, mCarouselUrl);
    }


    /**
     * Joins the list with commas and no trailing separator, so ["x","y","z"] gives "x,y,z" and an
     * empty list gives "".
     */
    public String updatemCarouselUrl(List<String> mData) {
        String mCarouselUrl = "";
        for (int i = 0; i < mData.size(); i++) {
            if (i == mData.size() - 1) {
                mCarouselUrl = mCarouselUrl + mData.get(i).toString();
            } else {
                mCarouselUrl = mCarouselUrl + mData.get(i).toString() + ",";
            }
        }
        return mCarouselUrl;
    }
}
