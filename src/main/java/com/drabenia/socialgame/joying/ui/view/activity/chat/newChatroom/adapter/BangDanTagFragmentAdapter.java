/*
 * Binds rows of a ranking list for either rooms (rankType 1) or users (any other value). Positions
 * 0 to 2 are collapsed to zero size. Every later row shows its rank, name, avatar or cover, and a
 * score label whose text and icon depend on rankType. User rows also show sex and vip icons, with
 * the vip icon loaded after layout so its measured size is known. Tapping the avatar opens the
 * room or the user's profile. Image loads go through the fragment given to setFragment.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.RankPresenter;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.BangDanResult;
import com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.GoingChatRoomActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BangDanTagFragmentAdapter extends BaseRecycleAdapter<BangDanResult.DataBean> {
    Context mContext;

    /**
     * Despite its name this is the rank presenter, used here only for its loadImage call.
     */
    RankPresenter imageLoader;

    private Fragment fragment;

    private int rankType;//1为房间榜，其余为用户榜

    /**
     * rankType selects the name, image, icon visibility and score wording used in bindView.
     */
    public BangDanTagFragmentAdapter(Context context, int layoutId, List<BangDanResult.DataBean> datas, int rankType, RankPresenter imageLoader) {
        super(context, layoutId, datas);
        mContext = context;
        this.rankType = rankType;
        this.imageLoader = imageLoader;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, int position, BangDanResult.DataBean item) {
        // Positions 0, 1 and 2 get a hidden zero-size item, so the visible list starts at the
        // fourth entry.
        if (position < 3) {
            setItemVisible(holder, false);
        } else {
            setItemVisible(holder, true);
            CircleImageView avtorImg = (CircleImageView) holder.findView(R.id.avtorImg);
            TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
            ImageView imgSex = (ImageView) holder.findView(R.id.imgSex);
            ImageView imgVip = (ImageView) holder.findView(R.id.imgVip);
            TextView moneyTv = (TextView) holder.findView(R.id.moneyTv);
            TextView paixuTv = (TextView) holder.findView(R.id.paixuTv);
            // The displayed rank is position + 1, so position 3 reads "4".
            paixuTv.setText((position + 1) + "");


            nickNameTv.setText(rankType == 1 ? item.getTitle() : item.getNickname());
            if (rankType == 1) {
                imgSex.setVisibility(View.GONE);
                imgVip.setVisibility(View.GONE);
            } else {
                imgSex.setVisibility(View.VISIBLE);
                imgVip.setVisibility(View.VISIBLE);

                // An empty sex string leaves the icon as the recycled view last had it; "1" picks
                // kp_gg and any other number picks kp_gi. Non-numeric text makes parseInt throw.
                if (!"".equalsIgnoreCase(item.getSex())) {
                    imgSex.setImageResource(Integer.parseInt(item.getSex()) == 1 ? R.drawable.kp_gg : R.drawable.kp_gi);
                }

                // 添加vip
                imgVip.setTag(R.id.imgVip, item);
                // Posting defers the work until after layout, so the measured width and height
                // used as the load size are real rather than zero.
                imgVip.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("".equalsIgnoreCase(item.getVip())) return;
                        int width = imgVip.getMeasuredWidth();
                        int height = imgVip.getMeasuredHeight();
                        ImageLoader.loadIconIntoFragment(fragment, Integer.parseInt(item.getVip()), new ResultCallback<Drawable>() {
                            @Override
                            public void onResult(Drawable result) {
                                // Identity comparison drops a late drawable if the view has since
                                // been bound to another item.
                                if (imgVip.getTag(R.id.imgVip) == item) {
                                    imgVip.setImageDrawable(result);
                                }
                            }
                        }, width, height);
                    }
                });

            }

            // Rooms show their cover and users their head image.
            imageLoader.loadImage(fragment, avtorImg, rankType == 1 ? item.getCover() : item.getHead());
            avtorImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Room rows parse chatroom_id and open the room; user rows open the profile
                    // only when uid is non-empty.
                    if (rankType == 1) {
                        GoingChatRoomActivity.start(mContext, Integer.parseInt(item.getChatroom_id()));
                    } else {
                        if (!"".equalsIgnoreCase(item.getUid())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("uid", Integer.parseInt(item.getUid()));
                            NewUserCenterActivity.start(mContext, bundle);
                        }
                    }

                }
            });


            // Types 1 and 3 show "魅力" with kp_gh, and type 2 shows "贡献" with kp_di. Any other type
            // leaves moneyTv as the recycled view last had it. Bounds must be set because
            // setCompoundDrawables draws with the drawable's own bounds.
            switch (rankType) {
                case 1:
                    moneyTv.setText("魅力 " + item.getMoney());
                    Drawable huore = mContext.getResources().getDrawable(R.drawable.kp_gh);
                    huore.setBounds(0, 0, huore.getIntrinsicWidth(), huore.getIntrinsicHeight());
                    moneyTv.setCompoundDrawables(null, null, huore, null);
                    break;
                case 2:
                    moneyTv.setText("贡献 " + item.getMoney());
                    Drawable gongxian = this.mContext.getResources().getDrawable(R.drawable.kp_di);
                    gongxian.setBounds(0, 0, gongxian.getIntrinsicWidth(), gongxian.getIntrinsicHeight());
                    moneyTv.setCompoundDrawables(null, null, gongxian, null);
                    break;
                case 3:
                    moneyTv.setText("魅力 " + item.getMoney());
                    Drawable huore1 = this.mContext.getResources().getDrawable(R.drawable.kp_gh);
                    huore1.setBounds(0, 0, huore1.getIntrinsicWidth(), huore1.getIntrinsicHeight());
                    moneyTv.setCompoundDrawables(null, null, huore1, null);
                    break;
            }
        }
    }

    /**
     * Collapsing needs both GONE and 0 by 0 parameters, and restoring needs WRAP_CONTENT in both
     * directions. setLayoutParams applies the edited parameters either way.
     */
    public void setItemVisible(RecyclerView.ViewHolder holder, boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isVisible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        holder.itemView.setLayoutParams(param);
    }
}
