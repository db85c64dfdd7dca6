/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. The toolbar's back arrow
 * finishes the activity and returns to the previous screen.
 */
package com.velvitec.transparent.livewallpaper.TransparentAppUI;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvitec.transparent.livewallpaper.R;

public class TransPrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webView = findViewById(R.id.web_View);
        // The page's scripts can run only because JavaScript is switched on here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://policy.example/home");

        final Toolbar toolbar2 = findViewById(R.id.toolbar);
        toolbar2.setNavigationIcon(R.drawable.vec_ic_baseline_arrow_back_24);
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes; the WebView keeps no state beyond this screen.
                finish();
            }
        });
    }
}
