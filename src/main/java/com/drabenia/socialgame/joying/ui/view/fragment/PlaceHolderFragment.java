/*
 * Shows the popu_loading layout and nothing else. It is inflated without attaching it to the
 * container, because the fragment manager attaches the view that onCreateView returns.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenia.socialgame.joying.R;

public class PlaceHolderFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View loadingView = inflater.inflate(R.layout.popu_loading,container,false);
        return loadingView;
    }
}
