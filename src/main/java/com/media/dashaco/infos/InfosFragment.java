/*
 * Inflates the infos_fragment layout and, once the host activity has been created, obtains an
 * InfosViewModel scoped to this fragment through ViewModelProviders; newInstance takes no
 * arguments.
 */
package com.media.dashaco.infos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.media.dashaco.R;

public class InfosFragment extends Fragment {

    private InfosViewModel mViewModel;

    public static InfosFragment newInstance() {
        return new InfosFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.infos_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // until the fragment is finally destroyed.
        mViewModel = ViewModelProviders.of(this).get(InfosViewModel.class);
    }

}
