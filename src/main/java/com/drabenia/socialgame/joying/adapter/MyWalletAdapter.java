/*
 * Renders one card per wallet account type from a WalletTypeBean list. bindData uses
 * item.getType() to pick the card background, icon and label. It also builds a row of action
 * buttons at runtime with addMenuItem, adding them to the opLayout container after emptying it.
 * The withdraw and exchange handlers cast mContext to Activity and start screens for result with
 * request code 1, so those clicks need an Activity context. The statement link opens
 * PeachStatementActivity with a from code chosen by type.
 */
package com.drabenia.socialgame.joying.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.WalletTypeBean;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MakeCarhActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MeilizhiExancheActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MlzMakeCarhActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.PeachStatementActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.SetPayPwdActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_DiRechargeActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.Wallet_RechargeActivity;

import java.util.List;

public class MyWalletAdapter extends BaseRecycleAdapter<WalletTypeBean> {
    /**
     * Used by addMenuItem and by every click handler; handlers that need a result cast it to
     * Activity.
     */
    private Context mContext;

    public MyWalletAdapter(Context context, int layoutId, List<WalletTypeBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }


    /***
     * 往视图中添加内容
     */
    private void addMenuItem(Context context, ViewGroup parentViewGroup, String text,
                             int drawableId, int gravity, boolean addDivider,
                             View.OnClickListener clickListener) {
        // Each call appends one clickable cell to parentViewGroup. The cell is a horizontal
        // LinearLayout holding a single white 15sp TextView with the icon on its left. When
        // addDivider is true, a thin divider is added after the cell.
        LinearLayout itemContainer = new LinearLayout(context);

        itemContainer.setOnClickListener(clickListener);

        // gravity places the label within its own cell, which lets the three-cell row push its
        // outer labels toward the left and right edges.
        itemContainer.setGravity(gravity);

        LinearLayout.LayoutParams itemLayoutParam = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tv = new TextView(context);
        tv.setText(text);

        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to the
        // drawable's intrinsic width and height.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(drawable, null, null, null);

        // Padding, margins and divider width here are raw pixels, while setTextSize uses sp.
        tv.setCompoundDrawablePadding(11);
        tv.setGravity(Gravity.CENTER);

        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        itemContainer.addView(tv, itemLayoutParam);

        // Width 0 with weight 1 makes all cells share the row width equally, so two buttons get
        // half each and three get a third.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout
                .LayoutParams.MATCH_PARENT);
        param.weight = 1;
        parentViewGroup.addView(itemContainer, param);


        if (addDivider) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.WHITE);
            divider.setAlpha(0.2f);
            // The divider is 1 pixel wide, white at 20% opacity, and inset 10 pixels at top and
            // bottom so it stops short of the row edges.
            LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(1, LinearLayout
                    .LayoutParams.MATCH_PARENT);
            dividerParam.topMargin = 10;
            dividerParam.bottomMargin = 10;
            parentViewGroup.addView(divider, dividerParam);
        }
    }

    private void clearGroup(ViewGroup container) {
        container.removeAllViews();
    }

    @Override
    public void bindData(ViewHolder holder, int position, final WalletTypeBean item) {
        // backImgId and imgId start at 0 and typeString starts empty; the default branch leaves
        // imgId and typeString at those values.
        int backImgId = 0;
        int type;
        int imgId = 0;
        TextView typeTv, ye_mingxiTv, yw_Tv, all_Tv;
        ImageView iconImageview;
        LinearLayout operatorContainer, root;
        String typeString = "", currencyValue = "";
        currencyValue = item.getCurrentValue();
        type = item.getType();
        root = (LinearLayout) holder.findView(R.id.mainLayout);
        operatorContainer = (LinearLayout) holder.findView(R.id.opLayout);
        ye_mingxiTv = (TextView) holder.findView(R.id.ye_mingxiTv);
        yw_Tv = (TextView) holder.findView(R.id.yw_Tv);
        all_Tv = (TextView) holder.findView(R.id.all_Tv);

        typeTv = (TextView) holder.findView(R.id.typeTv);
        iconImageview = (ImageView) holder.findView(R.id.iconImageview);

        // This must run before the switch. Holders are reused, and without it each rebind would
        // append another set of buttons to the row.
        clearGroup(operatorContainer);
        switch (type) {
            case WalletTypeBean.WALLET_TYPE_YUE:
                // all_Tv is emptied in every named branch except MEILIZHI, so a reused row does
                // not show another card's total.
                all_Tv.setText("");
                backImgId = R.drawable.yw_bg_new;
                addMenuItem(mContext, operatorContainer, "提现", R.drawable.icon_tx_l,
                        Gravity.CENTER, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Withdrawal needs a pay password. Without one, the user goes to
                                // SetPayPwdActivity with type 0 and from 1; otherwise
                                // MakeCarhActivity opens directly.
                                if (!item.isSetPwd()) {
                                    Intent intent = new Intent(mContext, SetPayPwdActivity.class);
                                    intent.putExtra("type", 0);
                                    intent.putExtra("from", 1);
                                    ((Activity)mContext).startActivityForResult(intent, 1);
                                } else {
                                    Intent intent = new Intent(mContext, MakeCarhActivity.class);
                                    ((Activity)mContext).startActivityForResult(intent, 1);
                                }
                            }
                        });
                addMenuItem(mContext, operatorContainer, "充值", R.drawable.icon_cz_l
                        , Gravity.CENTER, false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Wallet_RechargeActivity.startForResult(mContext, 1,2);
                            }
                        });
                imgId = R.drawable.icon_rmb;
                typeString = "宝宝账户";
                break;
            // The ZUANSHI card has a single recharge cell with no divider, so it fills the whole
            // row.
            case WalletTypeBean.WALLET_TYPE_ZUANSHI:
                all_Tv.setText("");
                backImgId = R.drawable.di_bg_new;
                addMenuItem(mContext, operatorContainer, "充值", R.drawable.icon_cz_l,
                        Gravity.CENTER, false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Wallet_DiRechargeActivity.startForResult(mContext, 1,3);
                            }
                        });
                imgId = R.drawable.icon_di;
                typeString = "钻石";
                break;
            case WalletTypeBean.WALLET_TYPE_MEILIZHI:
                backImgId = R.drawable.icon_bg_pt_mlz;

                // Only this card shows a cumulative total, e.g. getAllValue() 300 gives
                // "(累计:300)".
                all_Tv.setText("(累计:" + item.getAllValue() + ")");
                // This card has three cells: withdraw aligned left, convert to diamonds centred,
                // and transfer to account aligned right. The first two carry dividers.
                addMenuItem(mContext, operatorContainer, "提现", R.drawable.icon_tx_l,
                        Gravity.CENTER | Gravity.LEFT, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This is the same password check as on the YUE card, but from is
                                // 2 and the withdrawal screen is MlzMakeCarhActivity.
                                if (!item.isSetPwd()) {
                                    Intent intent = new Intent(mContext, SetPayPwdActivity.class);
                                    intent.putExtra("type", 0);
                                    intent.putExtra("from", 2);
                                    ((Activity)mContext).startActivityForResult(intent, 1);
                                } else {
                                    Intent intent = new Intent(mContext, MlzMakeCarhActivity.class);
                                    ((Activity)mContext).startActivityForResult(intent, 1);
                                }
                            }
                        });
                addMenuItem(mContext,
                        operatorContainer,
                        "转为钻石",
                        R.drawable.icon_mlz_zh,
                        Gravity.CENTER,
                        true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The convert and transfer cells share MeilizhiExancheActivity and
                                // are told apart by the type extra, 1 or 2. They open it with
                                // startActivity, so no result comes back to the host.
                                Intent intent = new Intent(mContext, MeilizhiExancheActivity.class);
                                intent.putExtra("type", 1);
                                mContext.startActivity(intent);
                            }
                        });
                addMenuItem(mContext,
                        operatorContainer,
                        "转至账户",
                        R.drawable.icon_mlz_zh,
                        Gravity.CENTER | Gravity.RIGHT,
                        false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MeilizhiExancheActivity.class);
                                intent.putExtra("type", 2);
                                mContext.startActivity(intent);
                            }
                        });
                imgId = R.drawable.icon_mlz_ic;
                typeString = "魅力值";
                break;
            case WalletTypeBean.WALLET_TYPE_PANTAO:
                backImgId = R.drawable.icon_bg_pt_ne;
                all_Tv.setText("");
                addMenuItem(mContext, operatorContainer, "兑换", R.drawable.icon_dhn_l,
                        Gravity.CENTER,
                        true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The PANTAO exchange opens the same screen with type 0 and,
                                // unlike the MEILIZHI conversions, starts it for result.
                                Intent intent = new Intent(mContext, MeilizhiExancheActivity.class);
                                intent.putExtra("type", 0);
                                ((Activity)mContext).startActivityForResult(intent, 1);
                            }
                        });
                addMenuItem(mContext, operatorContainer, "充值", R.drawable.icon_cz_l,
                        Gravity.CENTER,
                        false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                imgId = R.drawable.icon_pt;
                typeString = "蟠桃";
                break;
            default:
                // Unknown types get only a fallback background. No buttons appear, since the
                // container was already emptied.
                backImgId = R.drawable.icon_yw_bg;
                break;

        }
        // The shared views are set after the switch from the values each branch chose.
        root.setBackgroundResource(backImgId);
        typeTv.setText(typeString);
        yw_Tv.setText(currencyValue);
        iconImageview.setImageResource(imgId);
        // The listener reads item.getType() when clicked and maps it to a from code for
        // PeachStatementActivity: PANTAO 1, ZUANSHI 2, YUE 3, MEILIZHI 4. Any other type does
        // nothing.
        ye_mingxiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case WalletTypeBean.WALLET_TYPE_YUE:
                        mContext.startActivity(new Intent(mContext, PeachStatementActivity.class).putExtra("from", 3));
                        break;
                    case WalletTypeBean.WALLET_TYPE_ZUANSHI:
                        mContext.startActivity(new Intent(mContext, PeachStatementActivity.class).putExtra("from", 2));
                        break;
                    case WalletTypeBean.WALLET_TYPE_MEILIZHI:
                        mContext.startActivity(new Intent(mContext, PeachStatementActivity.class).putExtra("from", 4));
                        break;
                    case WalletTypeBean.WALLET_TYPE_PANTAO:
                        mContext.startActivity(new Intent(mContext, PeachStatementActivity.class).putExtra("from", 1));
                        break;
                }
            }
        });
    }
}
