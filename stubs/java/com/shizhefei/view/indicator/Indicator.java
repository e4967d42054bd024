// Stands in for Indicator (com.shizhefei:ViewPagerIndicator), not served here: a tab strip whose
// tabs come from an IndicatorAdapter, with a selected tab, a sliding bar and tab transitions.
package com.shizhefei.view.indicator;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.LinkedHashSet;
import java.util.Set;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getIndicatorAdapter();

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    View getItemView(int item);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    abstract class IndicatorAdapter {
        private final Set<DataSetObserver> observers = new LinkedHashSet<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            for (DataSetObserver observer : observers) observer.onChanged();
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            observers.add(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            observers.remove(observer);
        }
    }
}
