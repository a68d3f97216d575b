package com.media.dashaco.infos;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Its simple name is one of the values that HomeActivity puts in FRAGMENT_TO_OPEN. Activities that
 * contain it implement {@link OnSportFragmentInteractionListener}.
 */
public class SportFragment extends Fragment {

    public interface OnSportFragmentInteractionListener {
        void onSportFragmentInteraction(Uri uri);
    }
}
