/*
 * Backs a photo grid of up to six images, with an extra trailing cell for adding one while fewer
 * than six are present. Tapping a cell opens a bottom dialog: the add cell offers album or camera,
 * and a filled cell offers delete or replace. pickPhoto stores the row position and requests
 * storage and camera permissions. Once they are granted, it records the action and opens the
 * gallery with this adapter as the callback. onSuccess then reports the chosen path to the
 * PhotoActionListener, and the adapter itself never modifies photoPaths.
 */
package com.drabenia.socialgame.joying.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.dialog.BottomDialog;
import com.drabenia.socialgame.joying.util.GalleryLauncher;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.List;

public class PickPhotoAdapter extends RecyclerView.Adapter implements IHandlerCallBack {

    private Context context;
    private List<String> photoPaths;
    private PhotoActionListener listener;
    /**
     * Row position of the latest pick request, set by pickPhoto before permissions are asked; it
     * is -1 until the first pick.
     */
    private int position = -1;
    private View currentView;
    /**
     * Pick mode, recorded only after permissions are granted: 1 adds a photo and 2 replaces one.
     * It stays 0 before any granted pick, and then onSuccess notifies nobody.
     */
    private int pendingAction;

    public PickPhotoAdapter(Context context, List<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<String> files) {
        // Only the first returned path is used; an empty list throws IndexOutOfBoundsException
        // here.
        String path = files.get(0);
        // 1 = add a new photo, 2 = replace the photo at the stored position
        switch (pendingAction) {
            case 1:
                listener.onPhotoSelected(position, path);
                break;
            case 2:
                listener.onPhotoReplaced(position, path);
                break;
        }
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError() {

    }

    public interface PhotoActionListener {
        void onPhotoSelected(int position, String path);
        void onPhotoReplaced(int position, String path);
        void onPhotoDeleted(int position);
        void onPhotoLongPressed(RecyclerView.ViewHolder holder);
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        currentView = v;
        return new AddHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // True only for the trailing add cell. With 3 paths, getItemCount is 4, and position 3
        // gives 3 + 1 > 3.
        if (position + 1 > photoPaths.size()) {
            ((AddHolder) holder).photo.setImageDrawable(null);
            // Holders are recycled, so the image and long-press listener left from a previous
            // photo row are cleared before this row becomes the add cell.
            holder.itemView.setOnLongClickListener(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_photo, null);
                    final BottomDialog dialog = new BottomDialog(context, dialogView, true, true);
                    dialog.show();
                    // One dialog layout serves both menus. Its two text views are relabeled here
                    // as album choice and camera capture, and below as delete and replace.
                    TextView choosePhoto = (TextView) dialogView.findViewById(R.id.choosePhoto);
                    TextView takePhoto = (TextView) dialogView.findViewById(R.id.takePhoto);
                    choosePhoto.setText("从相册选择");
                    takePhoto.setText("拍照");
                    choosePhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Album pick in add mode; the camera option below differs only in
                            // passing isCapture as true.
                            pickPhoto(position, holder, false, 1);
                        }
                    });
                    takePhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            pickPhoto(position, holder, true, 1);
                        }
                    });
                }
            });
        } else if (holder instanceof AddHolder) {
            ((AddHolder) holder).photo.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide
                    .with(context)
                    .load(photoPaths.get(position))
                    .into(((AddHolder) holder).photo);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click listener below does not
                    // also fire.
                    listener.onPhotoLongPressed(holder);
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_photo, null);
                    final BottomDialog dialog = new BottomDialog(context, dialogView, true, true);
                    dialog.show();
                    TextView choosePhoto = (TextView) dialogView.findViewById(R.id.choosePhoto);
                    TextView takePhoto = (TextView) dialogView.findViewById(R.id.takePhoto);
                    choosePhoto.setText("删除");
                    takePhoto.setText("替换");
                    choosePhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("TAG",position +"" );
                            dialog.dismiss();
                            listener.onPhotoDeleted(position);
                        }
                    });
                    takePhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Replacement always opens the album, never the camera, and uses mode
                            // 2 so that onSuccess calls onPhotoReplaced.
                            pickPhoto(position, holder, false, 2);
                        }
                    });
                }
            });
        }
    }

    /**
     * The position is stored at once, but pendingAction is stored only after the grant, so a
     * denied request leaves the mode of the last granted pick in place. The context must be an
     * Activity, because it is cast for both RxPermissions and the gallery launcher.
     */
    private void pickPhoto(final int position, final RecyclerView.ViewHolder holder, final boolean isCapture, final int pickAction) {
        this.position = position;
        new RxPermissions((Activity) context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        this.pendingAction = pickAction;
                        GalleryLauncher.openGallery((Activity) context, this, isCapture);
                    } else {
                        ToastUtil.makeText(context, context.getString(R.string.please_give_permission)).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Six is the cap. Below it, one add cell is appended, so 5 paths give 6 items; at six
        // paths the grid shows only photos.
        return photoPaths.size() < 6 ? photoPaths.size() + 1 : photoPaths.size();
    }

    /**
     * One holder type serves both the add cell and the photo cells; onBindViewHolder tells them
     * apart only by position.
     */
    public class AddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R.id.iv_photo)
        ImageView photo;

        AddHolder(View itemView) {
            super(itemView);
            // Fills rlAdd and photo from the inflated row through this holder's binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
