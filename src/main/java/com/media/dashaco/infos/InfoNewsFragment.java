/*
 * Shows one of six streaming web pages in a WebView, picked by a string key passed through
 * newInstance's arguments. onCreate reads the key, and onCreateView sets up the WebView with
 * JavaScript, DOM storage, a fixed mobile user agent and a JavaScript bridge. It then sets the
 * toolbar title and logo, installs a MyWebChromeClient that drives a shared progress dialog, loads
 * the page and records its URL in urlToOpen. When a load error is reported, an indefinite snackbar
 * offers a retry that reloads urlToOpen. The host context must implement
 * OnInfoNewsFragmentInteractionListener, since onAttach throws otherwise, and onDestroyView
 * releases the audio bridge.
 */
package com.media.dashaco.infos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.media.dashaco.AudioInterface;
import com.media.dashaco.R;
import com.media.dashaco.StartActivity;
import com.media.dashaco.StreamActivity;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link InfoNewsFragment.OnInfoNewsFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link InfoNewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InfoNewsFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants or the page key is lost.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
     /**
      * The page this instance loaded; the retry in onReceivedError reloads it.
      */
     private String urlToOpen = "";

    /**
     * mParam1 is the page key that onCreateView compares against the StreamActivity constants.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Assigned in onAttach and cleared in onDetach, so it is null outside that window;
     * onButtonPressed checks for this.
     */
    private OnInfoNewsFragmentInteractionListener mListener;

    View view;
    WebView webView;
    /**
     * One dialog per created view, reached by every MyWebChromeClient made here because the inner
     * class reads this outer field.
     */
    private ProgressDialog progressDialog;
    ImageView imgLogo, imgHome;
    AudioInterface audioInterface;


    public InfoNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InfoNewsFragment.
     */
    public static InfoNewsFragment newInstance(String param1, String param2) {
        InfoNewsFragment fragment = new InfoNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Parameters go into the arguments bundle rather than fields, so the framework keeps them
        // when it re-creates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // No key reads as "", which matches no page below.
            mParam1 = getArguments().getString(ARG_PARAM1, "");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_infos, container, false);

        webView = view.findViewById(R.id.webView);
        imgLogo = view.findViewById(R.id.imgLogo);
        imgHome = view.findViewById(R.id.imgHome);

        // Built on the view's context and only shown or dismissed by
        // MyWebChromeClient.onProgressChanged.
        progressDialog = new ProgressDialog(view.getContext());

        WebSettings   settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);

        settings.setDomStorageEnabled(true);

        audioInterface = new AudioInterface(view.getContext());
        // Page JavaScript can reach this object as window.AudioInterface; on API 17 and newer only
        // its @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(audioInterface, "AudioInterface");

        // Only error handling is overridden here; this onReceivedError overload is called by the
        // platform on API 23 and newer.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // LENGTH_INDEFINITE keeps the snackbar up until the retry action dismisses it, so
                // the user must act on it.
                final Snackbar snackbar = Snackbar.make( webView, R.string.check_ur_data, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh chrome client is installed so the progress dialog shows again
                        // for the reload; urlToOpen is read only at click time.
                        webView.setWebChromeClient(new   MyWebChromeClient( urlToOpen ));
                        webView.loadUrl(urlToOpen);
                        webView.setVisibility(View.VISIBLE);

                        snackbar.dismiss();
                    }
                });

                snackbar.show();
            }
        });

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // A fixed mobile browser user agent replaces the WebView default, so the server sees the
        // same client string on every device.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
        // The mixed content constant only exists from API 21, hence the version check;
        // compatibility mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );
        }
        webView.getSettings().setAllowContentAccess(true);

        // mParam1 is set through newInstance. A missing key or one other than these six loads
        // nothing and leaves urlToOpen as it was.
        if (mParam1.equals(StreamActivity.INFO_RADIO)) {

            StreamActivity.toolbar.setTitle(R.string.dash_radio_info);
            imgLogo.setImageResource(R.mipmap.dash_radio_info);

            webView.setWebChromeClient(new   MyWebChromeClient( "https://stream-host.example/app-stream-dash-news.php" ));
            webView.loadUrl("https://stream-host.example/app-stream-dash-news.php");
            urlToOpen = "https://stream-host.example/app-stream-dash-news.php";
        } else if (mParam1.equals(StreamActivity.NEWS)) {

            StreamActivity.toolbar.setTitle(R.string.dash_tv_news);
            imgLogo.setImageResource(R.mipmap.dash_tv_news);

            webView.setWebChromeClient(new   MyWebChromeClient("https://stream-host.example/app-stream-dash-tv-news.php"));
            webView.loadUrl("https://stream-host.example/app-stream-dash-tv-news.php");
            urlToOpen = "https://stream-host.example/app-stream-dash-tv-news.php";
        } else if (mParam1.equals(StreamActivity.TIMES_NEWS)) {

            StreamActivity.toolbar.setTitle(R.string.dash_times_news_nav_menu);
            imgLogo.setImageResource(R.mipmap.dash_times_news);

            webView.setWebChromeClient(new   MyWebChromeClient("https://stream-host.example/app-stream-dash-time-nouvelles.php"));
            webView.loadUrl("https://stream-host.example/app-stream-dash-time-nouvelles.php");
            urlToOpen = "https://stream-host.example/app-stream-dash-time-nouvelles.php";
        } else if (mParam1.equals(StreamActivity.TIMES)) {

            StreamActivity.toolbar.setTitle(R.string.dash_times);
            imgLogo.setImageResource(R.mipmap.dash_times);

            webView.setWebChromeClient(new   MyWebChromeClient("https://stream-host.example/app-stream-dash-time.php"));
            webView.loadUrl("https://stream-host.example/app-stream-dash-time.php");
            urlToOpen = "https://stream-host.example/app-stream-dash-time.php";
        } else if (mParam1.equals(StreamActivity.RADIO_SPORT)) {

            StreamActivity.toolbar.setTitle(R.string.dash_radio_sport);
            imgLogo.setImageResource(R.mipmap.dash_radio_sport_);

            webView.setWebChromeClient(new   MyWebChromeClient("https://stream-host.example/app-stream-dash-sport.php"));
            webView.loadUrl("https://stream-host.example/app-stream-dash-sport.php");
            urlToOpen = "https://stream-host.example/app-stream-dash-sport.php";
        } else if (mParam1.equals(StreamActivity.TV_SPORT)) {

            StreamActivity.toolbar.setTitle(R.string.dash_tv_sport_entertainment_nav_menu);
            imgLogo.setImageResource(R.mipmap.dash_sport_entertainment);

            webView.setWebChromeClient(new   MyWebChromeClient("https://stream-host.example/app-stream-dash-tv-sports.php"));
            webView.loadUrl("https://stream-host.example/app-stream-dash-tv-sports.php");
            urlToOpen = "https://stream-host.example/app-stream-dash-tv-sports.php";
        }

        // The home icon opens StartActivity with a plain intent; this fragment's activity is not
        // finished here.
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(view.getContext(), StartActivity.class);
                startActivity(i);
            }
        });

        return view ;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bridge's player goes with the page, so its sound stops when the screen closes.
        audioInterface.release();
    }

    /**
     * From API 22 cookies are cleared with removeAllCookies and no completion callback, so
     * clearing finishes asynchronously; older versions use the deprecated removeAllCookie.
     */
    void clearcookies(CookieManager cm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cm.removeAllCookies(null);
        } else {
            cm.removeAllCookie();
        }
    }



    /**
     * Forwards the uri to the host only while attached; after onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onInfoNewsFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener, rather than later when
        // an event is sent.
        if (context instanceof OnInfoNewsFragmentInteractionListener) {
            mListener = (OnInfoNewsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInfoNewsFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnInfoNewsFragmentInteractionListener {
        void onInfoNewsFragmentInteraction(Uri uri);
    }

    /**
     * A non-static inner class, so it can use the fragment's progressDialog and getString
     * directly.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private String urlAccount = "";

        public MyWebChromeClient(String urlAccount ) {
            this.urlAccount = urlAccount;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // At 40% progress the message reads "40% " followed by the connection_Wait string;
                // setCancelable(false) stops the user dismissing the dialog.
                progressDialog.setMessage(newProgress + "% " + getString(R.string.connection_Wait));
                progressDialog.setCancelable(false);
                // The dialog shows while progress is below 100 and is not already visible, and it
                // is dismissed only when progress reaches exactly 100.
                if(newProgress < 100 && !progressDialog.isShowing() && progressDialog != null){ progressDialog.show(); }
                if(newProgress == 100  && progressDialog != null ){progressDialog.dismiss();}
            } catch (Exception e) {
                Log.w("onProgressChanged",e);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
