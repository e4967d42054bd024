/*
 * Binds order rows in one of two modes, chosen by orderType. In grab mode (202) a row offers only
 * a grab icon. In other modes the row shows full order details and status-dependent buttons that
 * call the OrderListPresenter. Each row also gets game cover, nickname, price, count, total and
 * message-button wiring. Images load through Glide only after setFragment has supplied a fragment
 * that is not detached.
 */
package com.drabenia.socialgame.joying.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.bean.BabyOrderData;
import com.drabenia.socialgame.joying.order.presenter.OrderListPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.fragment.PlayBabyFragment;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;

public class BabyOrderAdapter extends BaseAdapter<BabyOrderData, BabyOrderAdapter.BabyOrderHolder> {

    /**
     * White rounded background with an 8dp corner and a 1px grey border; it is shared by the
     * cancel buttons and the message button.
     */
    private Drawable normalBackground = DrawableUtils.createDrawable(0, Color.WHITE, DensityUtils.dp2px(context, 8), 1, Color.parseColor("#bbbdbf"), 0, 0, 1.0f);
    /**
     * Filled 8dp-corner background that only the "完成" (finish) button uses.
     */
    private Drawable actionBackground = DrawableUtils.createDrawable(0, Color.parseColor("#6c60f6"), DensityUtils.dp2px(context, 8), 0, 0, 0, 0, 1.0f);
    private int actionTextColor = Color.parseColor("#ff045d");
    private Fragment fragment;
    private int orderType;
    private OrderListPresenter orderPresenter;
    /**
     * Fragment handed to openCancelOrder; it is separate from the fragment field, which is used
     * only for Glide.
     */
    private final PlayBabyFragment babyFragment;

    /**
     * The fragment given here is not stored in the fragment field, so images stay unloaded until
     * setFragment is called.
     */
    public BabyOrderAdapter(Context context, PlayBabyFragment fragment, OrderListPresenter mPresenter, int layoutId) {
        super(context, layoutId);
        this.babyFragment = fragment;
        this.orderPresenter = mPresenter;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must be set before rows are bound; 202 selects grab mode and any other value selects the
     * detailed layout.
     */
    public void setOrderType(int mOrderType) {
        this.orderType = mOrderType;
    }

    @Override
    public int getLimit() {
        return 10;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void bindItem(BabyOrderHolder holder, BabyOrderData bean, int position) {
        if (holder == null || bean == null) {
            return;
        }
        if (orderType == 202) {
            // 抢单
            holder.mGrab.setVisibility(View.VISIBLE);
            // is_grab 1 shows the "waiting for boss to choose" icon; any other value shows the
            // grab icon.
            holder.mGrab.setImageResource(bean.is_grab == 1 ? R.drawable.icon_order_wait_boss_choose : R.drawable.icon_order_grab);
            holder.mGrab.setOnClickListener(v -> {
                // The click only grabs when is_grab is 0, so tapping an already-grabbed order does
                // nothing.
                if (bean.is_grab == 0)
                    orderPresenter.grabOrder(bean.id, position);
            });
            // 操作按钮
            holder.mAction.setVisibility(View.GONE);
            // 下方容器
            holder.mBottomContainer.setVisibility(View.GONE);
        } else {
            // 非抢单，详细订单信息
            if (fragment != null && !fragment.isDetached())
                Glide.with(fragment).load(bean.order_head).into(holder.mUserHead);
            holder.mGrab.setVisibility(View.GONE);
            // Removes the grab listener that a recycled holder may carry over from grab mode.
            holder.mGrab.setOnClickListener(null);
            holder.mBottomContainer.setVisibility(View.VISIBLE);
            // Status 6 (appeal) overrides every other description.
            if (bean.status == 6) {
                // 订单申诉
                holder.mDesc.setText("(订单申诉中)");
            } else {
                // Priority order is first-time customer, then direct order (1), then grabbed order
                // (2); otherwise the text is cleared.
                if (bean.is_first == 1)
                    holder.mDesc.setText("(该用户第一次下你的单)");
                else if (bean.adder_order_type == 1)
                    holder.mDesc.setText("(用户直接下单)");
                else if (bean.adder_order_type == 2)
                    holder.mDesc.setText("(此订单来自抢单)");
                else
                    holder.mDesc.setText("");
            }
            // Direct orders use their own button rules; other orders fall through to the status 3
            // and status 4 checks below.
            if (bean.adder_order_type == 1) {
                // 用户直接下的单
                // 状态=2的时候,显示对勾可执行"接单"操作,显示取消按钮并且可以执行"取消订单"操作
                if (bean.status == 2) {
                    holder.mGrab.setVisibility(View.VISIBLE);
                    holder.mGrab.setImageResource(R.drawable.icon_order_receive);
                    // The tick icon accepts the order through operateOrder, using the position
                    // captured at bind time.
                    holder.mGrab.setOnClickListener(v -> orderPresenter.operateOrder(bean.id, position));
                    holder.mAction.setVisibility(View.VISIBLE);
                    holder.mAction.setText("取消订单");
                    holder.mAction.setBackground(normalBackground);
                    holder.mAction.setTextColor(actionTextColor);
                    // Direct orders are cancelled through a screen opened from babyFragment, not
                    // by cancelOrder.
                    holder.mAction.setOnClickListener(v -> orderPresenter.openCancelOrder(babyFragment, bean.id));
                } else if (bean.status == 4) {
                    // 状态=4的时候,没有按钮
                    holder.mGrab.setVisibility(View.GONE);
                    holder.mAction.setVisibility(View.GONE);
                } else {
                    holder.mGrab.setVisibility(View.GONE);
                    holder.mAction.setVisibility(View.GONE);
                }
                // 状态不等于2且不等于4的时候没有按钮
            } else if (bean.status == 3) {
                // 状态=3的时候,显示取消按钮并且可以执行"取消"操作
                holder.mGrab.setVisibility(View.GONE);
                holder.mAction.setVisibility(View.VISIBLE);
                holder.mAction.setText("取消");
                holder.mAction.setBackground(normalBackground);
                holder.mAction.setTextColor(actionTextColor);
                // For status 3 on non-direct orders, cancellation goes straight to the presenter
                // with the row position.
                holder.mAction.setOnClickListener(v -> orderPresenter.cancelOrder(bean.id, position));
            } else if (bean.status == 4) {
                // 状态=4的时候,显示完成按钮并且可以执行"完成"操作
                holder.mGrab.setVisibility(View.GONE);
                holder.mAction.setVisibility(View.VISIBLE);
                holder.mAction.setText("完成");
                // The finish button uses the filled background and white text, unlike the bordered
                // cancel buttons.
                holder.mAction.setBackground(actionBackground);
                holder.mAction.setTextColor(Color.WHITE);
                holder.mAction.setOnClickListener(v -> orderPresenter.finishOrder(bean.id, position));
            } else {
                holder.mAction.setVisibility(View.GONE);
                holder.mGrab.setVisibility(View.GONE);
            }
        }
        holder.mMessage.setBackground(normalBackground);
        if (fragment != null && !fragment.isDetached())
            Glide.with(fragment).load(bean.game_cover)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.mGameHead);
        holder.mNickName.setText(bean.order_nickname);
        holder.mRegion.setText(bean.extra_title);
        holder.mGameTitle.setText(bean.game_title);
        // Opens an order chat with the order's uid, using the adapter's context.
        holder.mMessage.setOnClickListener(v -> NimChatOrderActivity.start(context, bean.uid));
        // Example: price 50, units "局", nums 2 gives "50元/局 ×2局".
        String priceAndCount = bean.price + "元/" + bean.units + " " + "×" + bean.nums + bean.units;
        SpannableString priceSpanStr = new SpannableString(priceAndCount);
        // Colours red everything before "×", which here is "50元/局 ".
        priceSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5859")),
                0, priceAndCount.indexOf("×"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mPriceAndCount.setText(priceSpanStr);
        SpannableString priceTotalStr = new SpannableString("总计: ¥" + bean.order_total_price);
        // "总计: ¥" is exactly 5 characters, so indices 0 to 5 cover the label at 10dp. The amount
        // after it is 15dp; for "总计: ¥100" that is indices 5 to 8.
        priceTotalStr.setSpan(new AbsoluteSizeSpan(10, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceTotalStr.setSpan(new AbsoluteSizeSpan(15, true), 5, priceTotalStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mPriceTotal.setText(priceTotalStr);
        // mRoot and onItemClickListener come from the base classes; the listener may be unset, so
        // it is checked on every click.
        holder.mRoot.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(v, position);
        });
    }

    static class BabyOrderHolder extends BaseViewHolder {
        @BindView(R.id.item_bottom_container)
        View mBottomContainer;
        @BindView(R.id.item_game_head)
        ImageView mGameHead;
        @BindView(R.id.item_user_head)
        ImageView mUserHead;
        @BindView(R.id.item_nickname)
        TextView mNickName;
        @BindView(R.id.item_price_and_count)
        TextView mPriceAndCount;
        @BindView(R.id.item_region)
        TextView mRegion;
        @BindView(R.id.item_price_total)
        TextView mPriceTotal;
        @BindView(R.id.item_desc)
        TextView mDesc;
        @BindView(R.id.item_grab)
        ImageView mGrab;
        @BindView(R.id.item_action)
        TextView mAction;
        @BindView(R.id.item_message)
        TextView mMessage;
        @BindView(R.id.item_game_title)
        TextView mGameTitle;

        public BabyOrderHolder(View view) {
            super(view);
        }
    }
}
