/*
 * Edits the signed-in user's profile. initView parses the "myInfo" JSON extra with Gson and fills
 * the phone, name, head picture and company views from it. Tapping the head row opens an image
 * picker; getImageResult stores the first uploaded URL in head_pic and shows it. Tapping OK posts
 * name, head_pic and token as a form to the profile-edit endpoint. A response with code "40000"
 * shows the hint and closes the screen, while other codes only show the hint.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.MyNewEntity;
import com.google.gson.Gson;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.ActivityPersonDataBinding;

public class ActivityPersonData extends BaseActivity implements IGetImageActivityResult,IHttpRequest {
    private ActivityPersonDataBinding mBinding = null;
  private MyNewEntity myInfo=null;
    /**
     * Values copied from the parsed profile for display; the save request reads the edit text and
     * head_pic instead.
     */
    private String p_head_pic_url, p_username, p_company_name, p_mobile, p_mail;//编辑个人信息
    private static final int REQUEST_IMAGE = 1;
    /**
     * Picture URL sent on save. It starts as the stored picture and is replaced by the picker
     * result, so saving without picking resends the current one.
     */
    private String head_pic = "";
    private GetMultiImagePresenter getMultiImagePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data);
        // The presenter gets this activity as its IGetImageActivityResult receiver, which is how
        // getImageResult is reached.
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log("xx初始化点击 编辑图片");
                //编辑头像
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(REQUEST_IMAGE, 1, null, ActivityPersonData.this, context);
            }
        });
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传用户资料
                upLoadData();
                // The result code is set when the request is sent, not in responseSucceed, so the
                // caller gets it whatever the server replies.
                setResult(1);
                Log("xx上传资料");
            }
        });
        mBinding.rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only utype "0" may open account security; other account types, and a screen
                // opened without a profile, get a toast instead.
                if (myInfo != null && myInfo.getList().getMember_info().getUtype().equals("0")){
                    StartActivity(ActivityAccountSecurity.class);
                }else {
                    Toast(getString(R.string.ActivityAccountSecurity));
                }
            }
        });
    }

    /**
     * 上传用户资料
     */
    private void upLoadData(){
        FormBody.Builder builder = new FormBody.Builder();
        // If the stored name was empty, tips_name is only the field's hint, so an unedited field
        // posts an empty name.
        builder.add("name",mBinding.etUsername.getText().toString().trim());
        // Empty when the screen had no bundle and no picture was picked.
        builder.add("head_pic",head_pic);
        builder.add("token", UserUntil.getToken(context));
        OkHttp.PostRequset(this,"apps/member/memberInfoEdit",builder,null,null,0);
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null){
            String myInfoJson = bundle.getString("myInfo");
            Gson gson = new Gson();
            // All later reads go through getList().getMember_info(), so the extra must hold a full
            // profile.
            myInfo = gson.fromJson(myInfoJson, MyNewEntity.class);
            p_head_pic_url = myInfo.getList().getMember_info().getHead_pic();//图片
            head_pic = myInfo.getList().getMember_info().getHead_pic();
            p_username = myInfo.getList().getMember_info().getUsername();//名字
            p_company_name = myInfo.getList().getMember_info().getCompany_name();//公司名字
            p_mobile = myInfo.getList().getMember_info().getMobile();//手机号码
            if (!CommonUntil.isEmpty(p_mail)){
                mBinding.rlMail.setVisibility(View.VISIBLE);
                mBinding.tvMail.setText(p_mail);
            }
            if (!CommonUntil.isEmpty(p_mobile)){
                mBinding.tvPhone.setText(p_mobile);
            }
            if (!CommonUntil.isEmpty(p_username)){
                mBinding.etUsername.setText(p_username);
            }else {
                // With no stored name the field stays empty and shows tips_name only as a hint.
                mBinding.etUsername.setHint(getString(R.string.tips_name));
            }
            if (!CommonUntil.isEmpty(p_head_pic_url)){
                LoadImage(mBinding.ivHeadPic,p_head_pic_url, CommonUntil.dip2px(context,50),CommonUntil.dip2px(context,50));
            }else {
                // With no picture URL, the default image is set as the view background.
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
            }
            // With a company name, visibility depends on the index_template preference. Without
            // one, only the placeholder text is set and rlCompany keeps its layout visibility.
            if (!CommonUntil.isEmpty(p_company_name)){
                // 模板 3、4 不显示公司
                if (LSharePreference.getInstance(context).getString("index_template").equals("3") ||
                        LSharePreference.getInstance(context).getString("index_template").equals("4")){
                }else {
                    mBinding.rlCompany.setVisibility(View.VISIBLE);
                    mBinding.tvCompanyName.setText(p_company_name);
                }
            }else {
                mBinding.tvCompanyName.setText(getString(R.string.tips_company_name));
            }
        }else {
            if (myInfo != null && !CommonUntil.isEmpty(myInfo.getList().getMember_info().getCompany_id())){
                mBinding.rlCompany.setVisibility(View.VISIBLE);
                mBinding.rlMail.setVisibility(View.VISIBLE);
                mBinding.tvCompanyName.setText(R.string.tips_company_name);
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
                mBinding.etUsername.setText(getString(R.string.tips_name));
            }
        }
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_CODE, List<String> networkImgUrlList, String mCarouselUrl) {
        // Only the first network URL is kept, matching the single-image request; it reaches the
        // server only when OK is tapped.
        head_pic = networkImgUrlList.get(0);
        LoadImage(mBinding.ivHeadPic,head_pic);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The loading indicator is stopped on both outcomes.
        stopLoad();
        try {
            JSONObject obj = new JSONObject(s);
            if (obj.optString("code").equals("40000")){
                Toast(obj.optString("hint"));
                Log("xx成功");
                // The screen closes only on success, so the form stays open after an error code.
                finish();
            }else {
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
