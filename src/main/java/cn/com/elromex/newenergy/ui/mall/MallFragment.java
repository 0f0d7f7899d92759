/*
 * Shows the mall site in a WebView built in onCreateView with JavaScript on, and takes part in the
 * activity's back handling.
 */
package cn.com.elromex.newenergy.ui.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.elromex.newenergy.http.Urls;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.utils.fragmentBack.FragmentBackHandler;

/**
 * The mall tab: the online mall's web page. While this tab shows, back goes back in the page's
 * history first.
 */
public class MallFragment extends Fragment implements FragmentBackHandler {
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links inside this view instead of handing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Urls.DF_MALL_URL);
        return webView;
    }

    @Override
    public boolean onBackPressed() {
        // Handles back only when the activity's backHandled flag is set and the page has history;
        // returning false leaves back to the activity. webView is null before onCreateView, so
        // this must not be called earlier.
        if (((MainActivity) getActivity()).backHandled && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
