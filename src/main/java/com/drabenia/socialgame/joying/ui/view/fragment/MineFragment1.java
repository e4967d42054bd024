/*
 * Shows a profile page: it inflates layout_mine1, binds its views, and on every lazy resume
 * requests the user info and the banners for delivery addresses 14 and 15. A successful user-info
 * response is kept in userInfo and drawn by showUserInfo. click reads that stored object for the
 * home-page and VIP entries, so those two do nothing until the first load arrives. Banner images
 * fill bgImg and adImg and send taps to openBanner, which maps a banner type to an Intent. Calls
 * made by the two loaders are kept in requests so onDestroyViewLazy can cancel them, and a pull
 * listener shifts and rescales the header while the scroll view is pulled.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.bean.IndexChatRoomBanner;
import com.drabenia.socialgame.joying.bean.MyChatRoomBean;
import com.drabenia.socialgame.joying.bean.UserInfoData;
import com.drabenia.socialgame.joying.ui.view.activity.MyPlayActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.ChatManagerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.common.CommonWebViewActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.FansActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.FollowerActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.Hb2Activity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ModifyAccountActivity2;
import com.drabenia.socialgame.joying.ui.view.activity.mine.MyInviteCodeActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.SettingsActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.MyOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.widget.ZoomInScrollView;
import com.drabenia.socialgame.joying.util.ScreenUtil;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的界面
 */
public class MineFragment1 extends LazyFragment {

    /**
     * Source of the pull events that onCreateViewLazy turns into margin and text-size changes.
     */
    @BindView(R.id.scrollview)
    ZoomInScrollView scrollView;
    /**
     * Header block whose left margin moves with the pull distance.
     */
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.followNumTv)
    TextView followNumTv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.fensiNumTv)
    TextView fensiNumTv;
    @BindView(R.id.fensiTv)
    TextView fensiTv;
    @BindView(R.id.vipNumTv)
    TextView vipNumTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.idBg)
    ImageView idBg;
    @BindView(R.id.avtorImg)
    CircleImageView avtorImg;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.adImg)
    ImageView adImg;
    /**
     * Stays null until the first getUserInfo response with data, so every reader in click checks
     * it first.
     */
    UserInfoData userInfo;
    // 上下文
    Context context;

    /**
     * Each call from loadUserInfo and loadBanners is added here, two per resume, and all are
     * cancelled in onDestroyViewLazy.
     */
    List<Call> requests = new ArrayList<>();
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // With a null root and attachToRoot false the inflated view has no parent yet;
        // setContentView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine1,null,false);
        setContentView(view);
        // Binding has to come before the reads of layout2 and the text views below, which are null
        // until then.
        ButterKnife.bind(this,view);
        context = getContext();
        // The params object is read once and changed in place on every pull, while leftMargin
        // keeps the starting value, so each pull sets the margin from the base and does not add to
        // the last one.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout2.getLayoutParams();
        final int leftMargin = params.leftMargin;
        // Base sizes are read in pixels before any pull, so each onPull scales from these and the
        // sizes do not compound; a 30 px base at scale 1.2 passes 36 to ScreenUtil.adaptSize.
        float nickNameSize = nickNameTv.getTextSize();
        float idSize = idTv.getTextSize();
        float followNumSize = followNumTv.getTextSize();
        float followSize = followTv.getTextSize();
        float fensiNumSize = fensiNumTv.getTextSize();
        float fensiSize = fensiTv.getTextSize();
        scrollView.setOnPullListener(new ZoomInScrollView.PullListener() {
            @Override
            public void onPull(float d, float scale) {
                // The header moves right by half the pull distance: a base margin of 40 with d of
                // 60 gives 70.
                params.leftMargin = (int) (leftMargin + d / 2);
                layout2.setLayoutParams(params);
                nickNameTv.setTextSize(ScreenUtil.adaptSize(context,nickNameSize*scale));
                idTv.setTextSize(ScreenUtil.adaptSize(context,idSize*scale));
                followNumTv.setTextSize(ScreenUtil.adaptSize(context,followNumSize*scale));
                followTv.setTextSize(ScreenUtil.adaptSize(context,followSize*scale));
                fensiNumTv.setTextSize(ScreenUtil.adaptSize(context,fensiNumSize*scale));
                fensiTv.setTextSize(ScreenUtil.adaptSize(context,fensiSize*scale));
            }
        });
    }

    /**
     * Every id listed here gets a listener from the binding class, and each one goes to the switch
     * below.
     */
    @OnClick({R.id.avtorImg,R.id.guanzhulayout,R.id.fensilayout,R.id.zhuyelayout,R.id.mywalletlayout,R.id.myorderlayout,R.id.baobaolayout,R.id.youhuiquanlayout,R.id.mychatroomlayout,R.id.myinvitecodelayout,R.id.vipNumTv,R.id.settingBtn})
    void click(View view){
        switch (view.getId()){
            case R.id.avtorImg:
                ModifyAccountActivity2.start(getActivity(),1,1);
                break;
            case R.id.guanzhulayout:
                FollowerActivity.launch(context);
                break;
            case R.id.fensilayout:
                // The fans page takes its id from AppConfig.userId, while the home-page case below
                // takes the uid from the loaded userInfo.
                FansActivity.launch(context, AppConfig.userId);
                break;
            // Before user info has loaded, a tap here does nothing.
            case R.id.zhuyelayout: if (userInfo != null){
                Bundle args = new Bundle();
                args.putInt("uid",userInfo.getUid());
                NewUserCenterActivity.start(context,args);
                }
                break;
            case R.id.mywalletlayout:
                MyWalletActivity.start(context);
                break;
            case R.id.myorderlayout:
                MyOrderActivity.start(context);
                break;
            case R.id.baobaolayout:
                startActivity(new Intent(context, MyPlayActivity.class));
                break;
            case R.id.youhuiquanlayout:
                Hb2Activity.start(getContext());
                break;
            case R.id.mychatroomlayout:
                openMyChatRoom();
                break;
            case R.id.myinvitecodelayout:
                startActivity(new Intent(context, MyInviteCodeActivity.class));
                break;
            // Opens the VIP page at the address from user info; a tap is ignored before that has
            // loaded.
            case R.id.vipNumTv:  if (userInfo != null)startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("title", "vip等级说明").putExtra("url", userInfo.getVip_url()));
                break;
            case R.id.settingBtn:
                SettingsActivity.start(context);
                break;
        }

    }

     /**
      * Turns a banner into an Intent by its type: 14 opens recharge, 15 a chat room with urlid as
      * chatroom_id, 16 a user center with urlid as uid, 17 the web page with address, share link,
      * title and describe, and 18 hands the address to any app that can view it. Any other type
      * leaves intent null and nothing starts; for example, type 16 with urlid 5 opens the user
      * center with uid 5.
      */
     public void openBanner(IndexChatRoomBanner banner){
         Intent intent = null;
         switch (banner.getType()){
             case 14: intent = new Intent(context, Wallet_DiRechargeActivity.class);
                 break;
             case 15: intent = new Intent(context, GoingChatRoomActivity.class);
                 intent.putExtra("chatroom_id",  banner.getUrlid());
                 break;
             case 16: intent = new Intent(context, NewUserCenterActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putInt("uid", banner.getUrlid());
                 intent.putExtras(bundle);
                 break;
             case 17:
                 intent = new Intent(context, CommonWebViewActivity.class);
                 intent.putExtra("url",banner.getAddress());
                 intent.putExtra("share_url",banner.getShare_url());
                 intent.putExtra("title",banner.getTitle());
                 intent.putExtra("content",banner.getDescribe());
                 break;
             case 18: intent = new Intent();
                 intent.setAction("android.intent.action.VIEW");
                 // The address becomes the Intent's data, so the system picks the app that shows
                 // it.
                 Uri content_url = Uri.parse(banner.getAddress()); intent.setData(content_url);
                 break;
         }
         if (intent != null) startActivity(intent);
     }


    /**
     * 获取我的聊天室信息
     */
    private void openMyChatRoom(){
        ApiClient.getService()
                .getOwnedChatRoom()
                .enqueue(new ApiCallback<ApiResponse<MyChatRoomBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<MyChatRoomBean> apiResponse) {
                        // A successful response with no data opens nothing, as in loadUserInfo. A
                        // code other than 221, 222 or 223 opens nothing.
                        MyChatRoomBean beans = apiResponse.getT();
                        if (beans == null) return;
                        switch (beans.getCode()){
                            // Codes 221 and 223 build the same bundle and both open
                            // ChatManagerActivity; 222 opens the chat room itself with only its
                            // id.
                            case 221:
                                Bundle bundle221 = new Bundle();
                                bundle221.putInt("mRole",1);
                                bundle221.putInt("from",1);
                                bundle221.putInt("chatroom_id",beans.getChatroom_id());
                                bundle221.putString("easemob_chatroom_id",beans.getEasemob_chatroom_id());
                                ChatManagerActivity.start(context,bundle221);
                                break;
                            case 222:
                                GoingChatRoomActivity.start(context, beans.getChatroom_id());
                                break;
                            case 223:
                                Bundle bundle223 = new Bundle();
                                bundle223.putInt("mRole",1);
                                bundle223.putInt("from",1);
                                bundle223.putInt("chatroom_id",beans.getChatroom_id());
                                bundle223.putString("easemob_chatroom_id",beans.getEasemob_chatroom_id());
                                ChatManagerActivity.start(context,bundle223);
                                break;
                        }
                    }

                    @Override
                    public void showError(String s) {
                        // The server's message is shown as a toast.
                        ToastUtil.makeText(context,s).show();
                    }
                });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Both loads run on every resume, so the page shows fresh data after coming back from the
        // pages that click opens.
        loadUserInfo();
        loadBanners();
    }

    private void loadUserInfo() {
        Call<ApiResponse<UserInfoData>>  call = ApiClient.getService()
                .getUserInfo();
        requests.add(call);
        call.enqueue(new ApiCallback<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onSuccess(ApiResponse<UserInfoData> apiResponse) {
                        // A response with no data keeps the previous userInfo and leaves the views
                        // as they were.
                        UserInfoData data = apiResponse.getT();
                        if (data != null){
                            userInfo = data;
                            showUserInfo(data);
                        }
                    }

                    @Override
                    public void showError(String s) {
                        ToastUtil.makeText(context,s).show();
                    }
                });
    }


    /**
     *  显示用户信息
     * @param data
     */
    private void showUserInfo(UserInfoData data){
        followNumTv.setText(data.getFollow());
        fensiNumTv.setText(data.getFans());
        nickNameTv.setText(data.getNickname());
        // Level 0 hides the VIP label; any other level shows it with the number as text, so level
        // 3 shows "3".
        vipNumTv.setVisibility(data.getLevel() == 0 ? View.GONE : View.VISIBLE);
        vipNumTv.setText(data.getLevel() + "");
        // Sex 1 picks the boy icon and any other value the girl icon. setCompoundDrawables uses
        // the drawable's own bounds, so without setBounds the icon would have zero size.
        Drawable drawable = context.getResources().getDrawable(data.getSex() == 1 ? R.drawable.ic_c_boy : R.drawable.ic_c_girl);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        ageTv.setCompoundDrawables(drawable,null,null,null);
        ageTv.setCompoundDrawablePadding(5);
        ageTv.setText(data.getAge()+"");
        idTv.setText("ID:" + data.getBeautiful_uid());
        // The Glide loads are tied to this fragment and are skipped once it is detached.
        if (!this.isDetached()) {
            Glide.with(this).load(data.getBeautiful_cover()).into(idBg);
            Glide.with(this).load(data.getHead()).placeholder(R.mipmap.ic_launcher).into(avtorImg);
        }
    }


    private void loadBanners() {
        Call<ApiResponse<List<IndexChatRoomBanner>>> call = ApiClient.getService()
                .getBannersByDelivery("14,15");
        requests.add(call);
        call.enqueue(new ApiCallback<ApiResponse<List<IndexChatRoomBanner>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<IndexChatRoomBanner>> response) {
                        List<IndexChatRoomBanner> data = response.getT();
                        // A null or empty list leaves the images and their listeners as they were.
                        if (data != null && data.size() != 0){
                            // If several banners share an address, the last one sets the image and
                            // the click listener, because each later call replaces the earlier one
                            // on the same view.
                            for (final IndexChatRoomBanner banner : data){
                                if (banner.getDeliveryaddress() == 14){//背景banner
                                    // The ic_cen_bg drawable is the placeholder of the background
                                    // image load. The ad image load has no such call.
                                    Glide.with(MineFragment1.this).load(banner.getImgpic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_cen_bg).into(bgImg);
                                    bgImg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openBanner(banner);
                                        }
                                    });
                                } else if (banner.getDeliveryaddress() == 15){//广告banner
                                    Glide.with(MineFragment1.this).load(banner.getImgpic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(adImg);
                                    adImg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openBanner(banner);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void showError(String s) {
                    }
                });
    }

    @Override
    protected void onDestroyViewLazy() {
        // Each stored call is cancelled before the super call runs, so their callbacks do
        // not fill the views that are being torn down.
        for (Call call : requests){
            // Cancelling stops a call that is still pending from reaching its onSuccess.
            call.cancel();
        }
        super.onDestroyViewLazy();
    }
}
