/*
 * Lists the images saved in the app's folder on external storage and lets the user delete, set as
 * wallpaper, share or preview each one. onCreate clears the static imagePaths list, fills it by
 * scanning the folder, and hands the same list to FileListAdapter, which calls back into onDelete,
 * onEdit, onShare and onPreview with a position in that list. Either the list or an empty-state
 * layout is shown, depending on whether any images were found. A native ad is loaded into the ad
 * layout when the screen opens.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;

import app.ralvalia.FileListAdapter;

import touch.PhotoTouchListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class couplephotosuit_MyCreationActivity extends AppCompatActivity implements FileListAdapter.FileActionListener{
    /**
     * Static, so it outlives this activity; onCreate clears it before each scan, or entries would
     * pile up across visits.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    ImageView createButton;
    LinearLayout emptyLayout;
    FileListAdapter adapter;
    RecyclerView recyclerView;
    RelativeLayout adLayout;
    private ImageView previewImage;
    LinearLayout actionLayout;

    /**
     * Appends matching paths without clearing the list, so the caller must clear it first; a
     * missing folder or a non-directory makes listFiles return null and nothing is added.
     */
    private void scanImageFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String fileName = "" + files[i].toString();
                File list = new File(fileName);
                Log.d("" + list.length(), "" + list.length());
                // The match is on the whole path string, not just its ending, so a name such as
                // a.jpg.bak also passes.
                if (list.toString().contains(".jpg") || list.toString().contains(".png") || list.toString().contains(".jpeg")) {
                    imagePaths.add(fileName);
                }
                System.out.println(fileName);
            }
            // Sorting and then reversing gives descending lexicographic order, so the reverse loop
            // above does not decide the final order; for example IMG_1.jpg and IMG_2.jpg end up as
            // IMG_2.jpg first.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
            return;
        }
        System.out.println("Empty Folder");
    }

    /**
     * Decodes the file at full size in ARGB_8888 and makes it the system wallpaper, then suggests
     * half the display size; a 1080 by 2340 display gives 540 by 1170.
     */
    private void applyWallpaper(String name, String path) {


        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            wallpaperManager.setBitmap(bitmap);
            wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(this, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fixed folder path under the external storage directory; onCreate adds a trailing
     * slash before scanning it.
     */
    private String getSaveFolderPath() {
        try {
            return Environment.getExternalStorageDirectory() + File.separator + "Couple Photo Suit 2020";
        } catch (Exception e) {
            return Environment.getExternalStorageDirectory() + File.separator + "Couple Photo Suit 2020";
        }
    }

    /**
     * Requests one native ad with the configured ad unit id and default video options;
     * NativeAdBinder fills the given layout when an ad arrives, and NativeAdLogListener receives
     * the ad events.
     */
    public void loadAd(LinearLayout adLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.admobNativeId);
        builder.forUnifiedNativeAd(new NativeAdBinder(this, adLayout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build()).withAdListener(new NativeAdLogListener(this));
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDelete(final int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Are you sure you want delete this?");
        alertDialogBuilder.setPositiveButton("YES", new MyCreationDeleteListener(this, pos));

        alertDialogBuilder.setNegativeButton("NO", new MyCreationCancelListener(this));
        alertDialogBuilder.show();
    }

    @Override
    public void onEdit(int pos) {
        applyWallpaper("Potrait Mode Camera", imagePaths.get(pos));

    }

    @Override
    public void onShare(int pos) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("image/*");
        sendIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_share_title) + " Create By : " + "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        sendIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(imagePaths.get(pos))));
        startActivity(Intent.createChooser(sendIntent, "Share Image using"));
    }

    @Override
    public void onPreview(int position) {
        Dialog previewDialog = new Dialog(this);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double deviceViewHeight = (double) displaymetrics.heightPixels;
        Double.isNaN(deviceViewHeight);
        double deviceViewWidth = (double) displaymetrics.widthPixels;
        Double.isNaN(deviceViewWidth);
        previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN; both are set
        // before setContentView, as the window requires.
        previewDialog.requestWindowFeature(1);
        previewDialog.cancel();
        previewDialog.getWindow().setFlags(1024, 1024);
        previewDialog.setContentView(R.layout.inflater_dialog_preview_layout);
        previewDialog.getWindow().setLayout((int) (1.0d * deviceViewWidth), (int) (1.0d * deviceViewHeight));
        previewImage = (ImageView) previewDialog.findViewById(R.id.previewImage);
        // The stored value is a plain path, parsed directly as a URI.
        previewImage.setImageURI(Uri.parse(imagePaths.get(position)));
        previewImage.setOnTouchListener(new PhotoTouchListener());
        previewDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        adLayout = (RelativeLayout) findViewById(R.id.adLayout);
        loadAd((LinearLayout) findViewById(R.id.admobLayout));
        createButton = (ImageView) findViewById(R.id.closeImg);
        createButton.setOnClickListener(new MyCreationCloseListener(this));

        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayoutCp);
        actionLayout=(LinearLayout)findViewById(R.id.actionbar);

        imagePaths.clear();
        scanImageFolder(new File(getSaveFolderPath() + "/"));


        recyclerView = (RecyclerView) findViewById(R.id.ItemRecycleCp);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter gets the same list object that the scan filled, so it shows exactly what was
        // found.
        adapter = new FileListAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);


        // With no matching files, the empty-state layout replaces the list.
        if (imagePaths.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        actionLayout.setOnClickListener(new MyCreationBackListener(this));
    }

}
