package com.media.dashaco.infos;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Its simple name is one of the values that HomeActivity puts in FRAGMENT_TO_OPEN. Activities that
 * contain it implement {@link OnTVFragmentInteractionListener}.
 */
public class TVFragment extends Fragment {

    public interface OnTVFragmentInteractionListener {
        void onTVFragmentInteraction(Uri uri);
    }
}
