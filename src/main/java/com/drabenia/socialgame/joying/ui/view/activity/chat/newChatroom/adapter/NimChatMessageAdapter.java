/*
 * Renders chatroom IMMessage items in a RecyclerView, picking a row layout from the integer "type"
 * extra on each message. bindMessage resets the reused row, attaches a click handler that opens
 * MemberDialog, calls one show* method for the type, and then sets which sub-containers are
 * visible and how the text is aligned. Most show* methods build a SpannableString whose first
 * character is replaced by a VIP icon bitmap that arrives asynchronously from
 * ImageLoader.loadVipIcon. Game rows also load a second bitmap with Glide for a trailing image
 * slot. The fragment passed to setFragment is shared by all these loads, and CenteredImageSpan
 * draws each inline image centered on its text line.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.newChatroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.bean.PokerData;
import com.netease.nim.uikit.common.util.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.view.activity.chat.MemberDialog;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter whose rows are IMMessage items. Creating and binding holders go through the BaseAdapter
 * hooks at the bottom of the class, which forward to createMessageHolder and bindMessage.
 */
public class NimChatMessageAdapter extends BaseAdapter<IMMessage, NimChatMessageAdapter.MessageHolder> {
    private static final int[] memberVipIcons = new int[]{R.drawable.icon_member_vip_1,R.drawable.icon_member_vip_2,R.drawable.icon_member_vip_3,R.drawable.icon_member_vip_4,
            R.drawable.icon_member_vip_5,R.drawable.icon_member_vip_6,R.drawable.icon_member_vip_7,R.drawable.icon_member_vip_8};
    /**
     * Dice face drawables in face order. getDiceIcon maps a face value n in 1..6 to index n-1.
     */
    private static final int[] diceIcons = new int[]{
            R.drawable.icon_dice_1, R.drawable.icon_dice_2, R.drawable.icon_dice_3, R.drawable.icon_dice_4, R.drawable.icon_dice_5, R.drawable.icon_dice_6
    };
    /**
     * Colour for the nickname and colon on chat and game rows.
     */
    private int grayColor = Color.parseColor("#bfbfbf");
    /**
     * Colour for the two characters that follow the sender's name on red packet rows.
     */
    private int rewardColor = Color.parseColor("#FD3331");
    /**
     * Colour for the event text that follows the nickname on system rows such as enter-room, mute
     * and host change.
     */
    private int highlightColor = Color.parseColor("#f0c11f");
    private RecyclerView recyclerView;
    /**
     * Pixel size for Glide targets that load game bitmaps. It is 32dp converted to pixels, so 64px
     * at density 2.0.
     */
    private int avatarSize;
    private Typeface typeface;
    /**
     * Lifecycle owner for Glide and ImageLoader. It stays null until setFragment is called. The
     * Glide-based show* methods skip their image load when it is null or detached.
     */
    private Fragment fragment;
    /**
     * Sent to MemberDialog as "chatroom_id" when a row is clicked.
     */
    private final int chatroomId;

    public NimChatMessageAdapter(Context context, RecyclerView recyclerView, int size, int chatroomId) {
        super(context, size);
        this.recyclerView = recyclerView;
        avatarSize = DensityUtils.dpToPx(this.context, 32.0f);
        // The typeface is loaded from assets once and applied to the three poker number labels in
        // each new holder.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/centuryschoolbook.ttf");
        this.chatroomId = chatroomId;
    }

    /**
     * Call this before rows are bound. Otherwise the guess, dice and look-light rows return early
     * and show no text.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the holder from the base class's onCreateViewHolder and then sets up, once per holder,
     * the view properties that never change between bindings.
     */
    public MessageHolder createMessageHolder(ViewGroup parent, int viewType) {
        MessageHolder ret = (MessageHolder) super.onCreateViewHolder(parent, viewType);
        View root = ret.mRoot;
        ((TextView) root.findViewById(R.id.item_content))
                .setMaxWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f));

        ((TextView) root.findViewById(R.id.message_pocket_text_1)).setTypeface(typeface);
        ((TextView) root.findViewById(R.id.message_pocket_text_2)).setTypeface(typeface);
        ((TextView) root.findViewById(R.id.message_pocket_text_3)).setTypeface(typeface);
        return ret;
    }

    /**
     * Binding a recycled holder must undo every change made for the previous message. That is why
     * the text and colour are reset first, and why the visibility and layout rules at the end run
     * for every type.
     */
    protected void bindMessage(MessageHolder holder, IMMessage message, int position) {
        // Most show* methods set the text later in an async callback. Clearing it here stops a
        // reused row from showing the old message while it waits, and leaves it empty if a method
        // returns early.
        holder.mContent.setTextColor(Color.WHITE);
        holder.mContent.setText("");
        // A new debounced listener replaces any listener from the previous binding. The message it
        // captures is therefore always the one currently bound.
        holder.mRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int uid = Util.getExtra(message, "uid", -1);
                int messageType = Util.getExtra(message, "type", -1);
                // chat and game messages of other users open the member dialog
                if (AppConfig.userId!=uid&&(messageType == 1094 || messageType == 1099 || messageType == 1097
                        || messageType == 1096 || messageType == 1095 || messageType == 1098) &&
                        !((Activity) context).isFinishing() && !MemberDialog.isActive()) {
                    // The dialog is marked active before it starts. A second click that arrives
                    // before it opens then fails the isActive check and does not open a duplicate.
                    // The cast in the condition requires the adapter's context to be an Activity.
                    MemberDialog.setActive(true);
                    Intent intent = new Intent(context, MemberDialog.class);
                    intent.putExtra("is_host", false);
                    intent.putExtra("is_membermanage", false);
                    intent.putExtra("chatroom_id", chatroomId);
                    intent.putExtra("uid", uid);
                    // The same uid is sent under both keys, so the dialog targets the clicked
                    // sender for both the profile and the reward list.
                    intent.putExtra("list_toreward_uid", uid);
                    context.startActivity(intent);
                }
            }
        });
        // Type 36 is tested by its own if. It matches no branch of the chain that follows, so it
        // is rendered only by showPublicText.
        int type = Util.getExtra(message, "type", -1);
        if (type == 36)

            showPublicText(holder, message);
        if (type == 1001)
            showEnterRoomMessage(holder, message);
        else if (type == 1011)
            showRedPacketMessage(holder, message, position);
        else if (type == 1099)
            showLookMessage(holder, message, position);
        else if (type == 1094)
            showTextMessage(holder, message, position);
        else if (type == 1098)
            showPokerMessage(holder, message, position);
        else if (type == 1097)
            showDiceMessage(holder, message, position);
        else if (type == 1096)
            showGuessMessage(holder, message, position);
        else if (type == 1095)
            showLookLightMessage(holder, message, position);

        else if (type == 1021)
            showMicApplyMessage(holder, message);
        else if (type == 1051)
            showManagerChangeMessage(holder, message);
        else if (type == 1052)
            showManagerChangeMessage(holder, message);
        else if (type == 1044)
            showHostChangeMessage(holder, message);
        else if (type == 1045)
            showHostChangeMessage(holder, message);
        else if (type == 1041)
            showKickedMessage(holder, message);
        else if (type == 1042)
            showMuteMessage(holder, message);
        else if (type == 1043)
            showMuteMessage(holder, message);
        else if (type == 1061)
            showBlastMessage(holder, message);


        // These checks run after the show* call. The red packet and look containers depend only on
        // the type, while the poker container is left alone for type 1098, so the visibility set
        // or cleared inside showPokerMessage stays as it is.
        holder.mRedPacketContainer.setVisibility(type == 1011 ? View.VISIBLE : View.GONE);
        if (type != 1098)
            holder.mPokerContainer.setVisibility(View.GONE);
        holder.mNormalLook.setVisibility(type == 1099 ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.mContent.getLayoutParams();
        // Game rows (1095 to 1098) place their image on a second line or beside a card container,
        // so vertical centering is turned off. Every other type is centered again, because the
        // rule from a previous binding would otherwise stay on the recycled view.
        if (type == 1098 || type == 1097 || type == 1096 || type == 1095)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        else
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    }

    private void showBlastMessage(MessageHolder holder, IMMessage message) {
        // Each default is a single space. A missing nickname still leaves the two leading spaces
        // the icon span needs.
        String activity_id ="  "+Util.getExtra(message, "activity_id", " ") ;
        String nickname = "  " + Util.getExtra(message, "from_nickname", " ");
        String title =Util.getExtra(message, "title", " ");
        // When the extra type is -1, the method returns and the row stays empty as cleared in
        // bindMessage.
        if (Util.getMessageExtraType(message) == -1) {
            return;
        } else {
            final String prefix = nickname + "在砸蛋中爆出";
            final String text = prefix + title;
            final SpannableString spannable = new SpannableString(text);
            ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    // The span covering index 0 replaces the first of the two leading spaces with
                    // the VIP icon. Index 1 stays as a gap before the name.
                    spannable.setSpan(new CenteredImageSpan(context,
                            result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The three colour spans split the text at the end of the nickname and the end
                    // of the fixed phrase. For the nickname "  Ann", the name covers 1..5, the
                    // phrase 5..11 and the title the rest.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff405d")), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#898989")), nickname.length(), prefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff405d")), prefix.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    holder.mContent.setText(spannable);

                }
            });
        }

    }

    private void showMuteMessage(MessageHolder holder, IMMessage message) {
        // The nickname is given two leading spaces so that index 0 can hold the icon.
        // from_nickname gets no padding because it sits in the middle of the sentence.
        String nickname = "  " + Util.getExtra(message, "nickname", " ") ;
        String from_nickname = "" + Util.getExtra(message, "from_nickname", "") ;
        int messageType = Util.getMessageExtraType(message);

        if (messageType == -1) {
            return;
        } else {
            final String text;
            // Type 1042 produces the muted sentence. Any other non -1 extra type, including 1043,
            // produces the unmuted sentence.
            if(messageType == 1042)
                text = nickname + "已被"+ from_nickname+"禁言";
            else
            text = nickname + "已被" + from_nickname+"取消禁言";
            final SpannableString spannable = new SpannableString(text);
            ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    spannable.setSpan(new CenteredImageSpan(context,
                            result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // White covers the name from index 1 to its end, and the highlight colour
                    // covers everything after it. With "  Ann" the split is at 5, so both
                    // from_nickname and the verb are highlighted.
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(highlightColor), nickname.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mContent.setText(spannable);

                }
            });
        }

    }

    private void showKickedMessage(MessageHolder holder, IMMessage message) {
        String nickname = "  " + Util.getExtra(message, "nickname", " ") ;
        if (Util.getMessageExtraType(message) == -1) return;
                    // The text is built only after the -1 check. The sentence always names the
                    // host as the one who removed the user.
                    final String text = nickname + "已被主播踢出聊天室" ;
                    final SpannableString spannable = new SpannableString(text);
                    // As in the other system rows, the text is written inside the icon callback,
                    // so the row stays blank until the VIP icon bitmap arrives.
                    ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                        @Override
                        public void onResult(Bitmap result) {
                            spannable.setSpan(new CenteredImageSpan(context,
                                    result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(highlightColor), nickname.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            holder.mContent.setText(spannable);

                        }
                    });
                }

    private void showHostChangeMessage(MessageHolder holder, IMMessage message) {

        String nickname = "  " + Util.getExtra(message, "nickname", " ") ;
        int messageType = Util.getMessageExtraType(message);
        if (messageType == -1) {
            return;
        } else {
            final String text;
            // Type 1044 produces the became-host sentence, and 1045 or any other non -1 type
            // produces the left-host-seat sentence. The dispatcher sends only 1044 and 1045 here.
            if(messageType == 1044)
                text = nickname + "成为主持人";
            else
                text = nickname +  "下了主持位";
            final SpannableString spannable = new SpannableString(text);
            ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    spannable.setSpan(new CenteredImageSpan(context,
                            result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(highlightColor), nickname.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mContent.setText(spannable);

                }
            });
        }
    }

    private void showManagerChangeMessage(MessageHolder holder, IMMessage message) {
        String nickname = "  " + Util.getExtra(message, "nickname", " ") ;
        int messageType = Util.getMessageExtraType(message);
        if (messageType == -1) {
            return;
        } else {
            final String text;
            // Type 1051 produces the became-manager sentence, and 1052 produces the
            // manager-removed sentence. The colour split after the nickname is the same as in the
            // other system rows.
            if(messageType == 1051)
             text = nickname + "成为管理员";
            else
                text = nickname + "被取消了管理";
            final SpannableString spannable = new SpannableString(text);
            ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    spannable.setSpan(new CenteredImageSpan(context,
                            result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(highlightColor), nickname.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mContent.setText(spannable);
                }
            });
        }
    }

    private void showMicApplyMessage(MessageHolder holder, IMMessage message) {
        // There is no -1 extra-type check here. Every type 1021 message produces this sentence.
        String nickname = "  " + Util.getExtra(message, "nickname", " ") ;
        final String text = nickname + "申请了上麦";
        final SpannableString spannable = new SpannableString(text);
        ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                spannable.setSpan(new CenteredImageSpan(context,
                        result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(highlightColor), nickname.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mContent.setText(spannable);
            }
        });
    }

    private void showPublicText(MessageHolder holder, IMMessage message) {
            // The text is read from the "public" extra and shown at once, with no icon span. The
            // colour set here overrides the white reset in bindMessage.
            String spannable = Util.getExtra(message, "public", "");
            holder.mContent.setText(spannable);
            holder.mContent.setTextColor(Color.parseColor("#ec3e57"));
        }

    private void showEnterRoomMessage(MessageHolder holder, IMMessage message) {
        String nickname = "  " + Util.getExtra(message, "nickname", " ") ;
        // Only the string is built outside the callback. The SpannableString is created afresh
        // when the icon arrives.
        final String text = nickname + "进入房间";
        ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new CenteredImageSpan(context,
                        result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 1, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(highlightColor), nickname.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mContent.setText(spannable);

            }
        });
    }

    private void showPokerMessage(MessageHolder holder, IMMessage message, int position) {
        // The container is shown here and hidden again in the catch block below. bindMessage hides
        // it for every other type.
        View root = holder.mPokerContainer;
        root.setVisibility(View.VISIBLE);
        View[] pktContainers = new View[]{
                root.findViewById(R.id.message_pocket_container_1),
                root.findViewById(R.id.message_pocket_container_2),
                root.findViewById(R.id.message_pocket_container_3)
        };
        TextView[] pktTexts = new TextView[]{
                (TextView) root.findViewById(R.id.message_pocket_text_1),
                (TextView) root.findViewById(R.id.message_pocket_text_2),
                (TextView) root.findViewById(R.id.message_pocket_text_3)
        };
        // All three cards are cleared first, so a hand with fewer cards than the last bound row
        // does not keep stale suits or numbers.
        for (int i = 0; i < pktContainers.length; i++) {
            pktContainers[i].setBackgroundResource(0);
            pktTexts[i].setText("");
        }
        try {
            // game_data is expected to map "type" and "number" to parallel lists of suit names and
            // card values. Only the shorter list's length is drawn.
            Map<String, List<String>> information = Util.getExtra(message, "game_data", new HashMap<String, List<String>>());
            PokerData data = new PokerData();
            data.type = information.get("type");
            data.number = information.get("number");
            // A missing key gives a null list, and more than three entries runs past the view
            // arrays. Both throw, and the catch hides the whole card container.
            for (int i = 0; i < Math.min(data.type.size(), data.number.size()); i++) {
                String type = data.type.get(i);
                String number = data.number.get(i);
                // The suit name selects the card background. An unknown name gets resource 0,
                // which clears the background.
                pktContainers[i].setBackgroundResource(type.equals("block") ? R.drawable.icon_pocket_block :
                        type.equals("flower") ? R.drawable.icon_pocket_flower :
                                type.equals("red") ? R.drawable.icon_pocket_red :
                                        type.equals("black") ? R.drawable.icon_pocket_black : 0);
                pktTexts[i].setText(number);
                // The "block" and "red" suits get red numbers, and all other suits get black
                // numbers.
                pktTexts[i].setTextColor(type.equals("block") || type.equals("red") ? Color.rgb(222, 16, 0) : Color.BLACK);

            }
        } catch (Exception e) {
            root.setVisibility(View.GONE);
        }

        ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                // The nickname and full-width colon go in the bubble, and the cards show in their
                // own container. With "  Ann：" the gray span covers 2..6, which is the name plus
                // the colon.
                String text = "  " + Util.getExtra(message, "nickname", "") + "：";
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new CenteredImageSpan(context,
                        result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(grayColor), 2, text.indexOf("：") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mContent.setText(spannable);
            }
        });
    }

    private void showGuessMessage(MessageHolder holder, IMMessage message, int position) {
        // The text ends with a newline and a space. The space is the last character and is
        // replaced by the guess image, which therefore sits on its own second line.
        final String text = "  " + Util.getExtra(message, "nickname", "") + "：\n ";
        if (fragment == null || fragment.isDetached())
            return;
        Glide.with(fragment)
                .load(getGuessIcon(Util.getExtra(message, "game_data", "")))
                .asBitmap()
                .into(new SimpleTarget(avatarSize, avatarSize) {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        showBitmap((Bitmap) resource, animation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        // The check runs when the guess image is ready and before the VIP icon is
                        // requested. If the holder has been rebound to another position by then,
                        // nothing is drawn.
                        if (position == holder.getAdapterPosition())
                            ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                                @Override
                                public void onResult(Bitmap result) {
                                    SpannableString spannable = new SpannableString(text);
                                    spannable.setSpan(new CenteredImageSpan(context,
                                            result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    // Gray runs from index 2 up to but not including the newline,
                                    // so it covers the name and the colon.
                                    spannable.setSpan(new ForegroundColorSpan(grayColor), 2, text.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    // The span covering the last character puts the guess bitmap
                                    // in place of the trailing space.
                                    spannable.setSpan(new CenteredImageSpan(context,
                                            bitmap), spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    holder.mContent.setText(spannable);
                                }
                            });
                    }
                });
    }

    private void showDiceMessage(MessageHolder holder, IMMessage message, int position) {
        // game_data holds the dice face as a string. "4" loads diceIcons[3], while an empty or
        // non-digit value loads resource 0.
        String tmp = Util.getExtra(message, "game_data", "");
        final String text = "  " + Util.getExtra(message, "nickname", "") + "：\n ";
        if (fragment == null || fragment.isDetached())
            return;
        Glide.with(fragment)
                .load(TextUtils.isEmpty(tmp) || !TextUtils.isDigitsOnly(tmp) ? 0 : getDiceIcon(Integer.valueOf(tmp)))
                .asBitmap().into(new SimpleTarget(avatarSize, avatarSize) {
            @Override
            public void onResourceReady(Object resource, GlideAnimation animation) {
                showBitmap((Bitmap) resource, animation);
            }

            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                    @Override
                    public void onResult(Bitmap result) {
                        // Here the position check runs inside the VIP icon callback, after both
                        // images are ready, so a row reused in the meantime is left untouched.
                        if (position == holder.getAdapterPosition()) {
                            SpannableString spannable = new SpannableString(text);
                            spannable.setSpan(new CenteredImageSpan(context,
                                    result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(grayColor), 2, text.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new CenteredImageSpan(context,
                                    bitmap), spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            holder.mContent.setText(spannable);
                        }
                    }
                });
            }
        });
    }

    private void showLookLightMessage(MessageHolder holder, IMMessage message, int position) {
        // The second-line image is always the same drawable, so only the nickname changes between
        // look-light rows.
        if (fragment == null || fragment.isDetached())
            return;
        Glide.with(fragment)
                .load(R.drawable.icon_look_light)
                .asBitmap().into(new SimpleTarget(avatarSize, avatarSize) {
            @Override
            public void onResourceReady(Object resource, GlideAnimation animation) {
                showBitmap((Bitmap) resource, animation);
            }

            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
                    @Override
                    public void onResult(Bitmap result) {
                        if (position == holder.getAdapterPosition()) {
                            // The text is built inside the callback with the same "：\n " ending as
                            // the guess and dice rows. The trailing space receives the image.
                            String text = "  " + Util.getExtra(message, "nickname", "") + "：\n ";
                            SpannableString spannable = new SpannableString(text);
                            spannable.setSpan(new CenteredImageSpan(context,
                                    result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(grayColor), 2, text.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannable.setSpan(new CenteredImageSpan(context,
                                    bitmap), spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            holder.mContent.setText(spannable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Plain chat row. The message content follows the colon and keeps the white colour from the
     * reset in bindMessage.
     */
    private void showTextMessage(MessageHolder holder, IMMessage message, int position) {
        String nickname = Util.getExtra(message, "nickname", " ");
        ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                // If the holder now shows a different position, the callback returns, so a late
                // icon never writes another message's text.
                if (position != holder.getAdapterPosition())
                    return;
                String text = "  " + nickname + "：" + message.getContent();
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new CenteredImageSpan(context,
                        result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Gray covers the name through the full-width colon. For "  Ann：hi" that is
                // indices 2..6, and "hi" stays white.
                spannable.setSpan(new ForegroundColorSpan(grayColor), 2, text.indexOf("：") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mContent.setText(spannable);
            }
        });
    }

    private void showLookMessage(MessageHolder holder, IMMessage message, int position) {
        final String text = "  " + Util.getExtra(message, "nickname", "") + "： ";
        // A message without a look_id renders nothing. bindMessage still makes the look image view
        // visible for type 1099.
        if (Util.getExtra(message, "look_id", -1) == -1) {
            return;
        }
        // The sticker URL from "image" is loaded straight into the look image view, beside the
        // nickname text set below.
        if (fragment != null && !fragment.isDetached())
            Glide.with(fragment)
                    .load((String) Util.getExtra(message, "image", ""))
                    .into(((ImageView) holder.mNormalLook));
        ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new CenteredImageSpan(context,
                        result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(grayColor), 2, text.indexOf("：") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mContent.setText(spannable);
            }
        });
    }

    private void showRedPacketMessage(MessageHolder holder, IMMessage message, int position) {
        // The red packet image is loaded only while the fragment is attached. If the load fails,
        // the bubble text is cleared.
        if (fragment != null && !fragment.isDetached())
            Glide.with(fragment)
                    .load((String) Util.getExtra(message, "image", ""))
                    .centerCrop().into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(holder.mRedPacketImage) {
                @Override
                protected void setResource(com.bumptech.glide.load.resource.drawable.GlideDrawable resource) {
                    super.setResource(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    holder.mContent.setText("");
                }
            });
        final String from = Util.getExtra(message, "from_nickname", "");
        final String text = "  " + from + "打赏"
                + Util.getExtra(message, "to_nickname", "");
        // The reward count is hidden when the "number" extra is missing or empty, because the
        // default is the empty string.
        String reward = Util.getExtra(message, "number", "");
        holder.mRedPacketCount.setText(reward);
        holder.mRedPacketCount.setVisibility("".equals(reward) ? View.GONE : View.VISIBLE);
        Log.e("TAG", "接收到打赏数量:" + reward);
        ImageLoader.loadVipIcon(fragment, message, new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                if (position == holder.getAdapterPosition()) {
                    SpannableString spannable = new SpannableString(text);
                    // prefixLen marks the end of the sender's name. With the sender "Bo" it is 4,
                    // so gray covers 2..4 and the reward colour covers the two characters at 4..6.
                    // The recipient name keeps the default colour.
                    int prefixLen=("  " + from).length();
                    spannable.setSpan(new CenteredImageSpan(context,
                            result), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(grayColor), 2, prefixLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(rewardColor),prefixLen, prefixLen+2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mContent.setText(spannable);
                }
            }
        });
    }

    /**
     * Returns the drawable for a die face from 1 to 6, or 0 for any other value. For example, 3
     * gives diceIcons[2] and 7 gives 0.
     */
    public static int getDiceIcon(int result) {
        return result >= 1 && result <= 6 ? diceIcons[result - 1] : 0;
    }

    /**
     * Matches the guess string exactly against the three names below. An empty string or any other
     * value returns 0.
     */
    public static int getGuessIcon(String guess) {
        if (!TextUtils.isEmpty(guess))
            if ("sthone".equals(guess))
                return R.drawable.icon_guess_stone;
            else if ("cloth".equals(guess))
                return R.drawable.icon_guess_cloth;
            else if ("scissors".equals(guess))
                return R.drawable.icon_guess_scissors;
        return 0;
    }

    /**
     * ImageSpan that centers its bitmap on the text line instead of on the baseline, so an icon
     * taller or shorter than the font stays level with the letters beside it.
     */
    public static class CenteredImageSpan extends ImageSpan {
        private int verticalOffset = 2;

        /**
         * The bottom alignment passed to the base class does not affect placement, because draw is
         * overridden below.
         */
        public CenteredImageSpan(Context context, Bitmap b) {
            super(context, b, ImageSpan.ALIGN_BOTTOM);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // The line's ascent and descent are turned into absolute y values.
            int descentY = fmPaint.descent + y;
            // center the drawable vertically on the text line
            canvas.translate(x, (fmPaint.ascent + y + descentY) / 2 - b.getBounds().bottom / 2);
            b.draw(canvas);
            // Restoring the canvas undoes the translate so that later text is drawn at its
            // original position.
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            // The font metrics are widened so the line is at least as tall as the drawable,
            // centered on the line. With a 40px drawable and 32px font height, top=20-8=12 and
            // bottom=28, giving ascent -28 and descent 12, so the line is 40px tall.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The span's width is the right edge of the drawable's bounds.
            return rect.right;
        }
    }

    /**
     * Each child view is looked up once when the holder is created, and bindMessage reuses them on
     * every binding.
     */
    public static class MessageHolder extends BaseViewHolder {
        View mRoot;
        TextView mContent;
        ImageView mNormalLook;
        LinearLayout mRedPacketContainer;
        TextView mRedPacketCount;
        ImageView mRedPacketImage;
        View mPokerContainer;

        MessageHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mContent = (TextView) itemView.findViewById(R.id.item_content);
            mNormalLook = (ImageView) itemView.findViewById(R.id.item_normal_look);
            mRedPacketContainer = (LinearLayout) itemView.findViewById(R.id.item_red_packet_container);
            mRedPacketCount = (TextView) itemView.findViewById(R.id.item_red_packet_count);
            mRedPacketImage = (ImageView) itemView.findViewById(R.id.item_red_packet_image);
            mPokerContainer = itemView.findViewById(R.id.item_poker_container);
        }
    }

    @Override
    protected void bindViewHolder(MessageHolder holder, IMMessage item, int position) {
        // Every binding goes through bindMessage, which resets the row state the previous message
        // left behind.
        bindMessage(holder, item, position);
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This routes holder creation through createMessageHolder so that the width cap and
        // typefaces are set on every new row.
        return createMessageHolder(parent, viewType);
    }
}
