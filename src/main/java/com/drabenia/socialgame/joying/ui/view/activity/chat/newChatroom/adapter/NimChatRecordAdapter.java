/*
 * Turns chat room IMMessage records into RecyclerView rows and picks a layout branch from each
 * message's extra type. Creation goes through onCreateViewHolder to createChatRecordHolder, which
 * takes the base adapter's holder and applies the asset typeface to the three poker labels.
 * Binding goes through bindViewHolder to bindRecord, which routes mic-seat, gift and hall messages
 * to their bind helpers. Glide loads run only while a fragment set through setFragment is present
 * and not detached, so setFragment must be called before rows bind for any picture to appear.
 * Asynchronous results are matched to their row through the message stored as the content view's
 * tag.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.netease.nim.uikit.common.bean.PokerData;
import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NimChatRecordAdapter extends BaseAdapter<IMMessage, NimChatRecordAdapter.ChatRecordHolder> {

    private final RecyclerView  recyclerView;
    /**
     * Lifecycle owner for Glide requests. It is null until setFragment is called, and every Glide
     * branch is skipped while it is null or detached.
     */
    private       Fragment      fragment;
    /**
     * Loaded once per adapter in the constructor and shared by the poker labels of every holder.
     */
    private       Typeface      typeface;
    /**
     * Pixel size of the inline icons decoded in bindSpecial, converted from 32 dp. Field
     * initializers run after the super constructor returns, so they see whatever context
     * BaseAdapter's constructor left.
     */
    private final int           bitmapSize  = DensityUtils.dip2px(context, 32);
    private final int           compactSize = DensityUtils.dip2px(context, 30);

    @Override
    protected void bindViewHolder(ChatRecordHolder holder, IMMessage object, int position) {
        bindRecord(holder, object, position);
    }

    @Override
    public ChatRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatRecordHolder(parent, viewType);
    }

    public NimChatRecordAdapter(Context context, RecyclerView recyclerView, int contentTextSize) {
        super(context, contentTextSize);
        this.recyclerView = recyclerView;
        // The font is read from assets only once, here. If the asset is absent,
        // Typeface.createFromAsset throws and the adapter is not created.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/centuryschoolbook.ttf");
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public ChatRecordHolder createChatRecordHolder(ViewGroup parent, int viewType) {
        // The cast assumes the base adapter builds a ChatRecordHolder. The typeface is applied
        // only at creation, because a recycled holder keeps it.
        ChatRecordHolder holder = (ChatRecordHolder) super.onCreateViewHolder(parent, viewType);
        holder.mPokerText1.setTypeface(typeface);
        holder.mPokerText2.setTypeface(typeface);
        holder.mPokerText3.setTypeface(typeface);
        return holder;
    }

    protected void bindRecord(ChatRecordHolder holder, IMMessage imMessage, int position) {
        // A null message or holder leaves the row as it was.
        if (imMessage == null || holder == null) return;
        // The tag records which message the row currently shows. The Glide callbacks in
        // bindSpecial compare it by identity and drop results for a row that has since been
        // rebound.
        holder.mNormalContent.setTag(imMessage);
        // The extra type picks the branch. 1022 and 1023 render mic-seat lines, 1011 renders a
        // gift line, and 1094 to 1099 render hall messages with a type-specific body. Any other
        // value falls to the hall layout with an empty body.
        int chatMessageStatus = Util.getMessageExtraType(imMessage);
        switch (chatMessageStatus) {
            case 1022:
            case 1023: {
                //上麦麦下麦
                bindMicSeat(holder, imMessage, chatMessageStatus);
                break;
            }
            case 1011: {
                //送礼物
                bindGift(holder, imMessage);
                break;
            }
            case 1094:
            case 1095:
            case 1096:
            case 1097:
            case 1098:
            case 1099: {
                //属于大厅普通消息
                bindNormal(holder, imMessage);
                bindVip(holder, imMessage);
                bindSpecial(imMessage, holder, chatMessageStatus);
                break;
            }
            default: {
                //属于大厅普通消息
                bindNormal(holder, imMessage);
                bindVip(holder, imMessage);
                // Resets body views that a recycled row may still show from an earlier special
                // message, leaving only the empty text visible.
                holder.mNormalContent.setVisibility(View.VISIBLE);
                holder.mNormalContent.setText("");
                holder.mPokerContent.setVisibility(View.GONE);
                holder.mNormalLook.setVisibility(View.GONE);
                break;
            }

        }
    }

    /**
     * 绑定礼物消息
     */
    private void bindGift(ChatRecordHolder holder, IMMessage imMessage) {
        // Gift rows hide the hall layout and use the gift container, which bindMicSeat shares.
        holder.mNormalContainer.setVisibility(View.GONE);
        holder.mGiftContainer.setVisibility(View.VISIBLE);
        holder.mGiftImg.setVisibility(View.VISIBLE);
        String from_nickname = Util.getExtra(imMessage, "from_nickname", " ");
        String to_nickname = Util.getExtra(imMessage, "to_nickname", " ");
        String number = Util.getExtra(imMessage, "number", "");
        // The count label appears only when the message carries a non-empty number extra.
        holder.mRedPacketCount.setText("".equals(number) ? "" : number);
        holder.mRedPacketCount.setVisibility("".equals(number) ? View.GONE : View.VISIBLE);
        // Missing nicknames default to a single space, so each name span still covers at least one
        // character.
        String content = from_nickname + "对" + to_nickname + "送出" + (String) Util.getExtra(imMessage, "title", "") + "  ";
        int colorGift = Color.parseColor("#FD3331");
        SpannableString py = new SpannableString(content);
        py.setSpan(new ForegroundColorSpan(colorGift), 0, from_nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The second span skips the one-character separator after the sender. With from_nickname
        // "Al" (length 2) and to_nickname "Bo" (length 2), the first span covers 0 to 2 and the
        // second covers 3 to 5, exactly "Bo".
        py.setSpan(new ForegroundColorSpan(colorGift), from_nickname.length() + 1, from_nickname.length() + to_nickname.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mGiftContent.setText(py);
        if (fragment != null && !fragment.isDetached()) {
            Glide.with(fragment)
                    .load((String) Util.getExtra(imMessage, "image", ""))
                    .asBitmap()
                    .into(holder.mGiftImg);
        }
    }

    /**
     * 绑定麦上消息
     */
    private void bindMicSeat(ChatRecordHolder holder, IMMessage imMessage, int chatMessageStatus) {
        holder.mNormalContainer.setVisibility(View.GONE);
        holder.mGiftContainer.setVisibility(View.VISIBLE);
        // Mic lines show text only, so the gift image and the count are hidden.
        holder.mGiftImg.setVisibility(View.GONE);
        holder.mRedPacketCount.setVisibility(View.GONE);
        // Only 1022 counts as moving up. bindRecord passes 1023 for moving down.
        boolean isMicUp = chatMessageStatus == 1022;
        String nickname = Util.getExtra(imMessage, "nickname", " ");
        // The seat number defaults to 1 when the extra is absent. For example, nickname "Al"
        // moving up to seat 3 gives "Al上了3号麦".
        String content = nickname + (isMicUp ? "上了" : "下了") + Util.getExtra(imMessage, "position", 1) + "号麦";
        SpannableString py = new SpannableString(content);
        py.setSpan(new ForegroundColorSpan(Color.WHITE), 0, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The nickname is white, and everything after it, including the seat number, takes the
        // second colour.
        py.setSpan(new ForegroundColorSpan(Color.parseColor("#FD3331")), nickname.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mGiftContent.setText(py);
    }

    /**
     * 绑定一般消息
     */
    private void bindNormal(ChatRecordHolder holder, IMMessage imMessage) {
        holder.mNormalContainer.setVisibility(View.VISIBLE);
        holder.mGiftContainer.setVisibility(View.GONE);
        // The avatar shows the launcher placeholder until the head image arrives.
        if (fragment != null && !fragment.isDetached()) {
            Glide.with(fragment).load((String) Util.getExtra(imMessage, "head", ""))
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.mHead);
        }
        LogUtils.log("聊天室Adapter", "Context:" + context);
        holder.mNickName.setText(Util.getExtra(imMessage, "nickname", ""));
        // Host messages get their own background. The flag defaults to false when it is missing.
        boolean isHost = Util.getExtra(imMessage, "is_host", false);
        holder.mContentContainer.setBackgroundResource(isHost ? R.drawable.bg_chatroom_record_host : R.drawable.bg_chatroom_record_normal);
    }

    /**
     * 绑定VIP（만일VIP级别 > 0）
     */
    private void bindVip(final ChatRecordHolder holder, IMMessage imMessage) {
        // A missing from_vip extra yields -1, which keeps the badge hidden. Only positive levels
        // start the icon load.
        int level = Util.getExtra(imMessage, "from_vip", -1);
        if (level > 0) {
            ImageLoader.loadVipIcon(fragment, imMessage, new ResultCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    // The badge becomes visible only after ImageLoader hands back the icon.
                    holder.mVip.setVisibility(View.VISIBLE);
                    holder.mVip.setImageBitmap(result);
                }
            });
        } else {
            holder.mVip.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定除普通消息外的特殊消息：文本、图标、骰子、扑克、图片
     */
    private void bindSpecial(final IMMessage imMessage, final ChatRecordHolder holder, int chatMessageStatus) {
        final TextView normalContent = holder.mNormalContent;
        // Visibility is fixed before the switch. 1099 shows only the image view, 1098 shows only
        // the poker row, and the other hall types show only the text view.
        holder.mNormalLook.setVisibility(chatMessageStatus == 1099 ? View.VISIBLE : View.GONE);
        holder.mNormalContent.setVisibility((chatMessageStatus == 1099 ||
                chatMessageStatus == 1098) ? View.GONE : View.VISIBLE);
        holder.mPokerContent.setVisibility(chatMessageStatus == 1098 ? View.VISIBLE : View.GONE);
        switch (chatMessageStatus) {
            case 1094: {
                //文本消息，主持人白色，其余黑色
                boolean isWhite = Util.getExtra(imMessage, "is_host", false);
                // Host text is white and all other text is black, with the span covering the whole
                // message content.
                SpannableString py = new SpannableString(imMessage.getContent());
                py.setSpan(new ForegroundColorSpan(isWhite ? Color.WHITE : Color.BLACK), 0, py.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mNormalContent.setText(py);
                break;
            }
            case 1095: {
                //简单围观
                if (fragment != null && !fragment.isDetached()) {
                    Glide.with(fragment).load(R.drawable.icon_look_light)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(bitmapSize, bitmapSize) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (normalContent.getTag() != imMessage) return;
                                    NimChatMessageAdapter.CenteredImageSpan imageSpan = new NimChatMessageAdapter.CenteredImageSpan(context, resource);
                                    // A single space carries the image span, so the row text
                                    // becomes just the icon drawn by CenteredImageSpan.
                                    SpannableString string = new SpannableString(" ");
                                    string.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    // normalContent is captured by the callback; the tag check
                                    // above skips a row recycled before the load ended.
                                    normalContent.setText(string);
                                }
                            });
                }
                break;
            }
            case 1096: {
                //游戏结果图标
                if (fragment != null && !fragment.isDetached()) {
                    // getGuessIcon picks the result icon from the game_data string.
                    Glide.with(fragment)
                            .load(NimChatMessageAdapter.getGuessIcon(Util.getExtra(imMessage, "game_data", "")))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(bitmapSize, bitmapSize) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (normalContent.getTag() != imMessage) return;
                                    NimChatMessageAdapter.CenteredImageSpan imageSpan = new NimChatMessageAdapter.CenteredImageSpan(context, resource);
                                    SpannableString string = new SpannableString(" ");
                                    string.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    normalContent.setText(string);
                                }
                            });
                }
                break;
            }
            case 1097: {
                //骰子游戏
                String gameResult = Util.getExtra(imMessage, "game_data", "");
                if (fragment != null && !fragment.isDetached()) {
                    // game_data must be a non-empty string of digits to pick a dice icon through
                    // getDiceIcon. Otherwise resource id 0 is requested.
                    Glide.with(fragment)
                            .load(TextUtils.isEmpty(gameResult) || !TextUtils.isDigitsOnly(gameResult) ? 0 : (NimChatMessageAdapter.getDiceIcon(Integer.valueOf(gameResult))))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(bitmapSize, bitmapSize) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (normalContent.getTag() != imMessage) return;
                                    NimChatMessageAdapter.CenteredImageSpan imageSpan = new NimChatMessageAdapter.CenteredImageSpan(context, resource);
                                    SpannableString string = new SpannableString(" ");
                                    string.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    normalContent.setText(string);
                                }
                            });
                }
                break;
            }
            case 1099: {
                //图片
                if (fragment != null && !fragment.isDetached()) {
                    // The picture from the image extra loads into the separate look view. It is
                    // cached on disk in its source form and center-cropped to the view.
                    Glide.with(fragment)
                            .load((String) Util.getExtra(imMessage, "image", ""))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .into(holder.mNormalLook);
                }
                break;
            }
            case 1098: {
                //扑克游戏
                View[] container = {holder.mPokerContainer1, holder.mPokerContainer2, holder.mPokerContainer3};
                TextView[] textView = {holder.mPokerText1, holder.mPokerText2, holder.mPokerText3};
                // Any exception while reading the card lists hides the whole poker row instead of
                // failing the bind. Examples are a missing key giving a null list, or more than
                // three cards overrunning the three slots.
                try {
                    // game_data is read as a map from "type" and "number" to parallel lists, with
                    // one entry per card.
                    Map<String, List<String>> gameResult = Util.getExtra(imMessage, "game_data", new HashMap<String, List<String>>());
                    PokerData pokerData = new PokerData();
                    pokerData.type = gameResult.get("type");
                    pokerData.number = gameResult.get("number");
                    // Cards beyond the shorter list are ignored. With type [red, black] and number
                    // [A, K], the first two slots get the red and black backgrounds with
                    // rgb(222,16,0) and black text, and the third slot is cleared below.
                    int matchSize = Math.min(pokerData.type.size(), pokerData.number.size());
                    for (int index = 0; index < matchSize; index++) {
                        String type = pokerData.type.get(index);
                        String number = pokerData.number.get(index);
                        // An unrecognised type gets background 0, which removes the slot's
                        // background.
                        container[index].setBackgroundResource(type.equals("block") ? R.drawable.icon_pocket_block :
                                type.equals("flower") ? R.drawable.icon_pocket_flower :
                                        type.equals("red") ? R.drawable.icon_pocket_red :
                                                type.equals("black") ? R.drawable.icon_pocket_black :
                                                        0
                        );
                        textView[index].setText(number);
                        textView[index].setTextColor(type.equals("block") || type.equals("red") ? Color.rgb(222, 16, 0) : Color.BLACK);
                    }
                    // Clearing the leftover slots stops a recycled row from showing cards from an
                    // earlier message.
                    for (int index = matchSize; index < container.length; index++) {
                        container[index].setBackgroundResource(0);
                        textView[index].setText("");
                    }
                } catch (Exception e) {
                    // 防止解析时发生异常
                    holder.mPokerContent.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                break;
            }

        }
    }

    /**
     * Its annotated fields are filled by the view binding for the row layout. The mic, gift and
     * hall branches all reuse the same fields, so each bind must reset what it does not show.
     */
    static class ChatRecordHolder extends BaseViewHolder {

        @BindView(R.id.item_head)
        ImageView mHead;
        @BindView(R.id.item_vip)
        ImageView mVip;
        @BindView(R.id.item_nickname)
        TextView  mNickName;
        @BindView(R.id.item_normal_content)
        TextView  mNormalContent;
        @BindView(R.id.item_normal_container)
        View      mNormalContainer;
        @BindView(R.id.item_gift_container)
        View      mGiftContainer;
        @BindView(R.id.item_poker_content)
        View      mPokerContent;
        @BindView(R.id.item_gift_content)
        TextView  mGiftContent;
        @BindView(R.id.item_gift_img)
        ImageView mGiftImg;
        @BindView(R.id.item_red_packet_count)
        TextView  mRedPacketCount;
        @BindView(R.id.item_normal_look)
        ImageView mNormalLook;
        @BindView(R.id.item_poker_text_1)
        TextView  mPokerText1;
        @BindView(R.id.item_poker_text_2)
        TextView  mPokerText2;
        @BindView(R.id.item_poker_text_3)
        TextView  mPokerText3;
        @BindView(R.id.item_poker_container_1)
        View      mPokerContainer1;
        @BindView(R.id.item_poker_container_2)
        View      mPokerContainer2;
        @BindView(R.id.item_poker_container_3)
        View      mPokerContainer3;
        @BindView(R.id.item_content_container)
        View      mContentContainer;

        public ChatRecordHolder(View itemView) {
            super(itemView);
        }
    }

}
