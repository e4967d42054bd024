/*
 * Generic RecyclerView adapter that inflates one layout for every row and creates holders by
 * reflection. The constructor finds the holder class from the subclass's type arguments, or from a
 * nested ViewHolder class, and caches its constructor that takes a single View. onCreateViewHolder
 * then calls that constructor with each inflated row. Binding runs through a chain of overridable
 * hooks that ends in an empty bindViewHolder. A null item list counts as zero rows.
 */
package com.drabenia.socialgame.joying.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {

    protected Context context;

    protected Constructor viewHolderConstructor;

    protected List<T> items;

    protected int layoutRes;

    public OnItemClickListener onItemClickListener;

    protected int limit = 10;



    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        try {
            // The holder class must declare a constructor taking one View; otherwise creating the
            // adapter throws IllegalArgumentException. setAccessible allows private holder
            // constructors.
            viewHolderConstructor = getViewHolderClass().getDeclaredConstructor(View.class);
            viewHolderConstructor.setAccessible(true);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    @Override
    public void onBindViewHolder(S holder, int position) {
        // Items must be set before rows are bound, because positions index straight into the list.
        bindItem(holder, items.get(position), position);
    }

    //在子类中实现 将T类对象与Holder子类中的View进行数据映射
    // Subclasses override one of these hooks; each default hands on to the next.
    protected void bindItem(S holder, T item, int position) { convert(holder, item, position); }
    protected void convert(S holder, T item, int position) { bindData(holder, item, position); }
    protected void bindData(S holder, T item, int position) { bindHolder(holder, item, position); }
    protected void bindHolder(S holder, T item, int position) { bindViewHolder(holder, item, position); }
    protected void bindViewHolder(S holder, T item, int position) { }


    @Override
    public S onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            // Any inflation or reflection failure is rethrown as IllegalArgumentException carrying
            // the original message.
            return (S) viewHolderConstructor.newInstance(itemView);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<T> items) {
        // Stores the caller's list itself, not a copy.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    protected final Class<T> getViewHolderClass() {
        // Works only for a direct subclass that gives concrete type arguments, or a raw subclass
        // that declares its holder class; an anonymous or further-generic subclass fails the check.
        Type type = getClass().getGenericSuperclass();
        // For example, FooAdapter extends BaseAdapter<User, FooHolder> gives the type arguments
        // [User, FooHolder], and index 1, FooHolder, is returned. A raw subclass instead returns
        // its first nested class that extends ViewHolder.
        if (type instanceof Class) {
            for (Class<?> nested : getClass().getDeclaredClasses()) {
                if (RecyclerView.ViewHolder.class.isAssignableFrom(nested)) return (Class) nested;
            }
        }
        //获取泛型类型
        Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
        if (trueType != null && trueType.length > 1 && trueType[1] instanceof Class) {
            return (Class) trueType[1];
        } else {
            throw new IllegalArgumentException("泛型错误");
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
