package ru.mivitro.ivlib.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows WEB_TITLE and the page that PATH names; with INFO_TYPE PathHtml it is an asset.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Bundle b = getIntent().getExtras();
        setTitle(b.getString("WEB_TITLE", ""));
        String path = b.getString("PATH", "");
        if (b.getInt("INFO_TYPE", WebInfoType.PathHtml.id) == WebInfoType.PathHtml.id)
            path = "file:///android_asset/" + path;
        webView.loadUrl(path);
    }
}
