/*
 * Shows saved search words as rows, with the section heading drawn only above the first row and
 * the clear-all text only under the last. Delete clicks go out through two optional listeners set
 * on the adapter. Those listeners are read when a click happens, not when the row is bound, so
 * they can be set after the list is already shown.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseRecycleAdapter<String> {


    public HistoryAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, final String item) {
        TextView searchwords= (TextView) holder.findView(R.id.searchwords);
        TextView wordsTV = (TextView) holder.findView(R.id.wordsTV);
        ImageButton clearImage= (ImageButton) holder.findView(R.id.clearImage);
        TextView clearwords= (TextView) holder.findView(R.id.clearwords);
        // With a single word, the heading and the clear-all text both appear on that one row. With
        // an empty list neither appears, because no row is bound.
        searchwords.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        clearwords.setVisibility(position == getItemCount()-1 ? View.VISIBLE : View.GONE);
        wordsTV.setText(item);
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteListener!=null){
                    // Passes the position and word captured when this row was bound. The adapter
                    // itself removes nothing, so the listener owns any change to the list and its
                    // refresh.
                    onDeleteListener.onDelete(position,item);
                }
            }
        });
        clearwords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteAllListener!=null){
                    onDeleteAllListener.onDeleteAll();
                }
            }
        });

    }

    private OnDeleteListener onDeleteListener;
    private OnDeleteAllListener onDeleteAllListener;
    public interface OnDeleteListener{
        void onDelete(int positon,String item);
    }
    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }
    public interface OnDeleteAllListener{
        void onDeleteAll();
    }
    public void setOnDeleteAllListener(OnDeleteAllListener onDeleteAllListener){
        this.onDeleteAllListener = onDeleteAllListener;
    }


}
