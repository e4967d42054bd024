// Stands in for IndexableRecyclerView's IndexableAdapter (me.yokeyword:indexablerecyclerview), not
// served here: the items of an index list, sorted by the first letter of their index field, shown as
// a RecyclerView adapter with a title row before each letter's items.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private static final int TYPE_TITLE = 2147483646;
    private static final int TYPE_CONTENT = 2147483645;

    private final List<Object> rows = new ArrayList<>();
    private final List<T> originals = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Object row = rows.get(position);
            if (row instanceof String) {
                onBindTitleViewHolder(holder, (String) row);
                return;
            }
            onBindContentViewHolder(holder, (T) row);
            final RecyclerView.ViewHolder vh = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentClickListener == null) return;
                    T entity = (T) row;
                    contentClickListener.onItemClick(v, originals.indexOf(entity), vh.getAdapterPosition(), entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Called when a content (non-title) row is tapped. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setDatas(List<T> datas) {
        originals.clear();
        originals.addAll(datas);
        List<T> sorted = new ArrayList<>(datas);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return index(a).compareTo(index(b));
            }
        });
        rows.clear();
        String last = null;
        for (T item : sorted) {
            String title = index(item);
            if (!title.equals(last)) rows.add(title);
            rows.add(item);
            last = title;
        }
        adapter.notifyDataSetChanged();
    }

    /** The adapter a RecyclerView shows this index list with. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getRecyclerAdapter() {
        return adapter;
    }

    /**
     * This stub files each item under the raw first character of its field, so a field that starts
     * with a Chinese character lands under "#", and it never calls setFieldPinyinIndexBy, unlike
     * the library, which converts such fields to pinyin and files them under their pinyin initial.
     */
    private static String index(IndexableEntity item) {
        String field = item.getFieldIndexBy();
        if (field == null || field.isEmpty()) return "#";
        char c = Character.toUpperCase(field.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
