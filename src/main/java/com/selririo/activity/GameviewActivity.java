package com.selririo.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selririo.R;

/**
 * Plays a web game, or opens a slide's page, in a WebView on the "link" extra.
 */
public class GameviewActivity extends AppCompatActivity {
    WebView mwebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameview);
        mwebview = findViewById(R.id.webview);
        mwebview.getSettings().setJavaScriptEnabled(true);
        mwebview.setWebViewClient(new WebViewClient());
        mwebview.loadUrl(getIntent().getStringExtra("link"));
    }
}
