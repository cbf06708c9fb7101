/*
 * Shows a fixed "Privacy Policy" title and loads the policy web page into a WebView with
 * JavaScript enabled; pressing back finishes the activity.
 */
package com.zenmevex.randomimage.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;

public class PrivacyActivity extends AppCompatActivity{
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_privacy);

        TextView txtjudul = (TextView) findViewById(R.id.txtjudul);
        txtjudul.setText("Privacy Policy");

        WebView myWebView = (WebView) findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl("https://appmaker.example/privacy_policy.html");

    }

}
