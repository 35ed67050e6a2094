/*
 * Shows the image last saved by the edit screen and shares it, either through a chooser or aimed
 * at one fixed app package. The path, preview bitmap and file are read from static fields of
 * couplephotosuit_ActivityEditVCPS, which must have been set before this screen starts. One
 * onClick handles the back control and all share buttons, and back ends the screen with RESULT_OK.
 * A native ad is loaded into the ad layout in onCreate.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;

import java.io.File;

public class couplephotosuit_ShareActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView previewImage;
    private ImageView instagramButton;
    private TextView pathText;
    private ImageView whatsappButton;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView shareAllButton;
    private ImageView facebookButton;
    RelativeLayout adLayout;
    String filePath;

    /**
     * Reads savedPath and captureBitmap from the edit activity at bind time and wires every button
     * except close to this activity's onClick; close gets its own listener.
     */
    private void bindViews() {
        this.filePath = couplephotosuit_ActivityEditVCPS.savedPath;
        this.previewImage = this.findViewById(R.id.sharePreview);
        this.closeButton = (ImageView) this.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new ShareCloseListener(this));
        Log.i("hr", "bind: " + this.filePath);
        this.backButton = (ImageView) this.findViewById(R.id.backButton);
        this.backButton.setOnClickListener(this);
        this.previewImage.setImageBitmap(couplephotosuit_ActivityEditVCPS.captureBitmap);
        this.pathText = (TextView) this.findViewById(R.id.path);
        this.pathText.setText("File Path :  " + filePath);
        this.shareAllButton = (ImageView) this.findViewById(R.id.shareAllButton);
        this.shareAllButton.setOnClickListener(this);
        this.facebookButton = (ImageView) this.findViewById(R.id.facebookButton);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton = (ImageView) this.findViewById(R.id.instagramButton);
        this.instagramButton.setOnClickListener(this);
        this.whatsappButton = (ImageView) this.findViewById(R.id.whatsappButton);
        this.whatsappButton.setOnClickListener(this);
    }

    /**
     * Same ad request as on the creations screen, but the ad is rendered by NativeAdLoadedListener
     * and events are logged by ShareNativeAdLogListener.
     */
    public void loadAd(LinearLayout adLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.admobNativeId);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, adLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build()).withAdListener(new ShareNativeAdLogListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // -1 is RESULT_OK, so the caller sees a successful result whether back is pressed or the
        // back button is clicked.
        this.setResult(-1);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // The share intent is built before the switch, even for the back button, which does not
        // use it.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        String shareString = this.getString(R.string.app_share_title) + " Create By : https://play.google.com/store/apps/details?id=" + this.getPackageName();
        intent.putExtra("android.intent.extra.TEXT", shareString);
        // The shared file comes from savedFile, while the path shown in bindViews comes from
        // savedPath.
        File file = couplephotosuit_ActivityEditVCPS.savedFile;
        Uri uri = Uri.fromFile(file);
        intent.putExtra("android.intent.extra.STREAM", uri);
        switch (v.getId()) {
            case R.id.backButton:
                this.onBackPressed();
                break;
            case R.id.facebookButton:
                try {
                    // Limiting the intent to one package makes startActivity throw when no
                    // activity in that package handles it, and the catch turns this into a toast.
                    intent.setPackage("com.facebook.katana");
                    this.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.instagramButton:
                try {
                    intent.setPackage("com.instagram.android");
                    this.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.shareAllButton:
                // The chooser lets the user pick any app that accepts images, so no catch is used
                // here.
                this.startActivity(Intent.createChooser(intent, "Share Image using"));
                break;
            case R.id.whatsappButton:
                try {
                    intent.setPackage("com.whatsapp");
                    this.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, which the window requires; here it
        // comes after super.onCreate.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_share);
        // an empty VM policy lets file:// URIs be passed to other apps
        StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
        adLayout = (RelativeLayout) findViewById(R.id.adLayout);
        loadAd((LinearLayout) findViewById(R.id.admobLayout));
        // Views are bound after the ad request starts; the preview reads the static bitmap at this
        // point.
        this.bindViews();
    }
}
