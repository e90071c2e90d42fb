/*
 * Loads a company's top products and shows up to three of them as tappable slots. Each time the
 * page becomes visible, setUserVisibleHint reads "type" and "id" from the arguments and initData
 * requests page 1. A successful response whose "code" is "40000" is parsed into entity, and
 * message 1 is posted to the handler, which copies the products into list and fills the slots.
 * Message 4 shows the loading indicator, and both network callbacks end it.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.mmy.R;
import org.obvaren.mmy.databinding.FragmentFragmentCompanyHomeViewPagerBinding;

/**
 * A simple {@link BaseFragment} subclass.
 */
@NBSInstrumented
public class FragmentCompanyHomeViewPager extends BaseFragment implements IHttpRequest{


    /**
     * Null until onCreateView inflates the layout, and the handler writes every slot through it.
     */
    private FragmentFragmentCompanyHomeViewPagerBinding binding=null;
    /**
     * Both are re-read from the arguments on each visibility change and go straight into the
     * request URL.
     */
    private String type="";
    private String id="";
    /**
     * Replaced only when a response carries code "40000"; message 1 reads it afterwards, so it
     * must be set before that message is sent.
     */
    private CompanyNewEntity entity=new CompanyNewEntity();
    /**
     * The click listeners index this list when tapped, not when created, so a later response
     * changes which product an existing slot opens.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> list=new ArrayList<>();
    public FragmentCompanyHomeViewPager() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_fragment_company_home_view_pager, container, false);
        return  binding.getRoot();
    }

    /**
     * Created without a Looper, so it runs on the thread that built the fragment; what 1 renders
     * the products and what 4 starts the loader.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // Clearing before addAll keeps repeated responses from stacking duplicate
                // products.
                if (list.size()>0){
                    list.clear();
                }
                list.addAll(entity.getList().getTop_list());

                if (list.size()==0){
                    binding.lin.setVisibility(View.GONE);
                }else if (list.size()>0){
                    binding.lin.setVisibility(View.VISIBLE);

                    // Both extra rows are hidden first, so only the branch matching the count
                    // turns one back on.
                    binding.linProductThree.setVisibility(View.GONE);
                    binding.linProductTwo.setVisibility(View.GONE);

                    // The first slot always shows list.get(0), whatever the count.
                    binding.lin1Tv1.setText(list.get(0).getTitle());
                    binding.lin1Tv2.setText("¥ "+list.get(0).getPrice());
                    binding.lin1Tv3.setText(list.get(0).getSale_num());
                    LoadImage(binding.lin1Img,list.get(0).getImg());

                    binding.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            Bundle bundle=new Bundle();
                            bundle.putString("id",list.get(0).getProduct_id());
                            StartActivity(ActivityProductDetail.class,bundle);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    // Trace by count: 2 shows linProductTwo, 3 shows linProductThree. With 1, or
                    // with 4 or more, neither branch matches and only the first slot is shown.
                    if (list.size()==2){
                        binding.linProductTwo.setVisibility(View.VISIBLE);
                        binding.linProductTwoTv1.setText(list.get(1).getTitle());
                        binding.linProductTwoTv2.setText("¥ "+list.get(1).getPrice());
                        binding.linProductTwoTv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.linProductTwoImg,list.get(1).getImg());

                        binding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Bundle bundle=new Bundle();
                                bundle.putString("id",list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class,bundle);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    }else if (list.size()==3){
                        // The three-product row uses the lin2 and lin3 views, which are separate
                        // from the linProductTwo views used when there are two products.
                        binding.linProductThree.setVisibility(View.VISIBLE);
                        binding.lin2Tv1.setText(list.get(1).getTitle());
                        binding.lin2Tv2.setText("¥ "+list.get(1).getPrice());
                        binding.lin2Tv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.lin2Img,list.get(1).getImg());

                        binding.lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Bundle bundle=new Bundle();
                                bundle.putString("id",list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class,bundle);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                        binding.lin3Tv1.setText(list.get(2).getTitle());
                        binding.lin3Tv2.setText("¥ "+list.get(2).getPrice());
                        binding.lin3Tv3.setText(list.get(2).getSale_num());
                        LoadImage(binding.lin3Img,list.get(2).getImg());

                        binding.lin3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Bundle bundle=new Bundle();
                                bundle.putString("id",list.get(2).getProduct_id());
                                StartActivity(ActivityProductDetail.class,bundle);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                    }

                }
            }else if (msg.what==4){
                // The loader started here is ended by stopLoad in responseSucceed or
                // requestFailure.
                startLoad(3);
            }
        }
    };
    /**
     * Always asks for page 1. CompanyNewEntity.class is handed to the request, but responseSucceed
     * parses the raw string itself.
     */
    private void initData() {
        handler.sendEmptyMessage(4);
        String url="apps/company/detail?id="+id+"&token="+ UserUntil.getToken(context)+"&type="+type+"&page=1";
        httpGetRequset(this,url,CompanyNewEntity.class,null,0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Called before any parsing, so the loader ends even when the code is not "40000" or the
        // JSON is malformed.
        stopLoad();
        try {
            // Only "code" is checked here. Any other value leaves entity and the slots exactly as
            // they were.
            org.json.JSONObject jsonObject= NBSJSONObjectInstrumentation.init(s);
            String code=jsonObject.getString("code");
            if (code.equals("40000")){
                entity=   JSONObject.parseObject(s, CompanyNewEntity.class);
                handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            // Malformed JSON ends here with a stack trace, and the view keeps its earlier content.
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only ends the loader; products from an earlier response stay on screen.
        stopLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it triggers a new request, so swiping back to it
        // reloads the products.
        if(isVisibleToUser)
        {
            type=getArguments().getString("type");
            id=getArguments().getString("id");
            initData();
        }
    }
}
