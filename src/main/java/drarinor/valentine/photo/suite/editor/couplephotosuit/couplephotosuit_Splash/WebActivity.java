/*
 * Sets up a WebView on creation and loads the configured address into it once.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

/**
 * Shows the account's web page (acc_link from the settings) inside the app.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // The value accountLink holds at creation is loaded, and later changes are not picked up.
        webView.loadUrl(AppConfig.accountLink);
    }
}
