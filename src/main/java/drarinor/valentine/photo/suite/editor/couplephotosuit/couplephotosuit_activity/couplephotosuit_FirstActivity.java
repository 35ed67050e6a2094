/*
 * Builds a two-photo frame screen: the user picks pictures, chooses a frame and a background from
 * two horizontal lists, and each photo slot gets its own PhotoTouchListener. A picked image goes
 * through the cropper, is decoded and scaled to the display, and is left in the static
 * SharedImages.bitmap before showFreeCropAd runs the ad flow toward
 * couplephotosuit_ActivityFreeCropVCPS. When that screen returns OK under 1212, SharedImages.flag
 * chooses the left or right slot for the bitmap. Storage and camera permissions are asked for on
 * start. A read permission is asked for per image when the cropper needs one, and the uri waits in
 * pendingUri meanwhile.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.LoadingDialog;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_HorizontalListView;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ralvalia.ImageResourceAdapter;
import app.ralvalia.ThumbnailAdapter;

import touch.PhotoTouchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import model.FrameItem;

import shared.SharedImages;

import java.util.ArrayList;

public class couplephotosuit_FirstActivity extends AppCompatActivity {
	/**
	 * Set only on the 200 path when read permission is still needed; onRequestPermissionsResult
	 * under 201 crops it if the grant arrives, and nothing here clears it.
	 */
	private Uri pendingUri;
	public static Bitmap sharedBitmap = null;

	ImageView imageCheckButton, frameImage, cameraButton, galleryButton,
			extraImage, firstImage, secondImage;
	ImageView nextButton;
	ThumbnailAdapter adapter;
	FrameLayout containerLayout;
	ImageResourceAdapter frameAdapter;
	couplephotosuit_HorizontalListView horizontalListView, horizontalListView2;

	LinearLayout firstToggleLayout;
	LinearLayout resultDialogLayout;
	LinearLayout toggleLayout;
	ArrayList<FrameItem> thumb;
	ArrayList<FrameItem> photoFrames;

	/**
	 * Each FrameItem pairs a thumbnail drawable with its full frame; the list order here, not the
	 * drawable numbers, is what frameAdapter receives, starting with frame 7.
	 */
	private void loadFrameItems() {
		this.photoFrames = new ArrayList<>();

		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_7, R.drawable.frame_7));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_1, R.drawable.frame_1));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_12, R.drawable.frame_12));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_14, R.drawable.frame_14));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_15, R.drawable.frame_15));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_16, R.drawable.frame_16));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_17, R.drawable.frame_17));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_18, R.drawable.frame_18));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_19, R.drawable.frame_19));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_20, R.drawable.frame_20));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_2, R.drawable.frame_2));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_3, R.drawable.frame_3));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_4, R.drawable.frame_4));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_5, R.drawable.frame_5));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_6, R.drawable.frame_6));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_8, R.drawable.frame_8));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_9, R.drawable.frame_9));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_10, R.drawable.frame_10));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_11, R.drawable.frame_11));
		this.photoFrames.add(new FrameItem(R.drawable.frame_thumb_13, R.drawable.frame_13));
	}

	/**
	 * Keeps the aspect ratio and sets one side to the display: on a 1080x1920 display a portrait
	 * 3000x4000 takes height 1920 and width 3000 * 1920 / 4000 = 1440, while a landscape 4000x3000
	 * takes width 1080 and height 810. Square images take the else branch and become displayWidth
	 * on both sides; integer division truncates.
	 */
	private Bitmap scaleToScreen(Bitmap bitmap) {
		int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
		int displayHeight = getWindowManager().getDefaultDisplay().getHeight();
		if (bitmap.getHeight() > bitmap.getWidth()) {
			displayWidth = (bitmap.getWidth() * displayHeight) / bitmap.getHeight();
		} else {
			displayHeight = (bitmap.getHeight() * displayWidth) / bitmap.getWidth();
		}
		return Bitmap.createScaledBitmap(bitmap, displayWidth, displayHeight, false);
	}

	/**
	 * Same capture as in couplephotosuit_ActivityMagicBrush: the view must be laid out, since a
	 * width or height of 0 makes createBitmap throw.
	 */
	Bitmap captureView(View view) {
		Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(createBitmap));
		return createBitmap;
	}

	private void startCrop(Uri uri) {
		// The cropper reports back to onActivityResult under request 203.
		CropImage.activity(uri).start(this);
	}

	/**
	 * Background choices for ThumbnailAdapter on horizontalListView2; as with the frames, the list
	 * order here is what the adapter receives, with bg_3 last.
	 */
	private void loadThumbnailItems() {
		this.thumb = new ArrayList<>();

		this.thumb.add(new FrameItem(R.drawable.bg_thumb_1, R.drawable.bg_1));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_7, R.drawable.bg_7));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_2, R.drawable.bg_2));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_4, R.drawable.bg_4));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_5, R.drawable.bg_5));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_6, R.drawable.bg_6));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_8, R.drawable.bg_8));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_9, R.drawable.bg_9));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_10, R.drawable.bg_10));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_11, R.drawable.bg_11));
		this.thumb.add(new FrameItem(R.drawable.bg_thumb_3, R.drawable.bg_3));
	}

	private void requestStoragePermissions() {
		// Request code 1 has no case of its own in onRequestPermissionsResult; only the shared
		// re-ask check there sees it.
		ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 200 is the cropper's image-chooser request and -1 is RESULT_OK. When
		// CropImage.isReadExternalStoragePermissionsRequired is true, the uri is kept and cropping
		// waits for the permission answer under 201.
		if (requestCode == 200 && resultCode == -1) {
			Uri imageUri = CropImage.getPickImageResultUri(this, intent);
			if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
				this.pendingUri = imageUri;
				requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
			} else {
				startCrop(imageUri);
			}
		} else if (requestCode == 203) {
			// 203 is the cropper's own result; resultCode -1 means a cropped image is available at
			// result.getUri().
			CropImageView.CropResult result = CropImage.getActivityResult(intent);
			if (resultCode == -1) {
				Uri croppedUri = result.getUri();
				try {
					// On failure the ad and the free crop screen are skipped, so no screen gets the
					// picture that SharedImages.bitmap held before.
					SharedImages.bitmap = scaleToScreen(BitmapFactory.decodeStream(getContentResolver().openInputStream(croppedUri)));
					showFreeCropAd();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
				}
			} else if (resultCode == 204) {
				result.getError();
			}
		} else if (requestCode == 1212) {
			if (resultCode == -1) {
				// SharedImages.flag picks the slot: true puts the free-cropped bitmap in the left
				// photo, false in the right.
				if (SharedImages.flag.booleanValue()) {
					firstImage.setImageBitmap(SharedImages.bitmap);
				} else {
					secondImage.setImageBitmap(SharedImages.bitmap);
				}
			}
		} else if (requestCode == 300 && resultCode == -1) {
			// An OK from request 300 closes this screen as well and passes RESULT_OK to its own
			// caller.
			setResult(-1);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_builder);
		// Asks for all three permissions at once if any one is missing; the answer arrives under
		// request 1.
		if (!hasStoragePermissions()) {
			requestStoragePermissions();
		}

		firstImage = (ImageView) findViewById(R.id.leftPhoto);
		secondImage = (ImageView) findViewById(R.id.rightPhoto);
		horizontalListView = (couplephotosuit_HorizontalListView) findViewById(R.id.horizontalList_);
		horizontalListView2 = (couplephotosuit_HorizontalListView) findViewById(R.id.horizontalList_2);
		toggleLayout = (LinearLayout) findViewById(R.id.second_toggle);
		firstToggleLayout = (LinearLayout) findViewById(R.id.first_toggle);
		resultDialogLayout = (LinearLayout) findViewById(R.id.result_layout);
		frameImage = (ImageView) findViewById(R.id.imageView_frame);
		cameraButton = (ImageView) findViewById(R.id.btn_camera);
		galleryButton = (ImageView) findViewById(R.id.btn_gallery);
		imageCheckButton = (ImageView) findViewById(R.id.iv_done);
		containerLayout = findViewById(R.id.builder_frame_container);
		extraImage = (ImageView) findViewById(R.id.collage);
		nextButton = (ImageView) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new BackClickListener(this));
		firstImage.setOnTouchListener(new PhotoTouchListener());
		secondImage.setOnTouchListener(new PhotoTouchListener());
		// The left slot starts with whatever SharedImages.bitmap holds at launch, if anything.
		if (SharedImages.bitmap != null) firstImage.setImageBitmap(SharedImages.bitmap);
		// Both lists must be built before the adapters below take them: thumb feeds
		// horizontalListView2 and photoFrames feeds horizontalListView.
		loadFrameItems();
		loadThumbnailItems();
		adapter = new ThumbnailAdapter(this, thumb);
		horizontalListView2.setAdapter(adapter);
		horizontalListView2.setOnItemClickListener(new FrameItemClickListener(this));
		frameAdapter = new ImageResourceAdapter(this, photoFrames);
		horizontalListView.setAdapter(frameAdapter);
		horizontalListView.setOnItemClickListener(new ImageItemClickListener(this));
		toggleLayout.setOnClickListener(new FirstActivityToggleListener(this));
		firstToggleLayout.setOnClickListener(new ToggleVisibilityClickListener(this));
		cameraButton.setOnClickListener(new FirstActivityCameraListener(this));
		galleryButton.setOnClickListener(new FirstActivityGalleryListener(this));
		resultDialogLayout.setOnClickListener(new FirstActivityResultDialogListener(this));
		imageCheckButton.setOnClickListener(new FirstActivityImageCheckListener(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 201) {
			// Crops only with a stored uri and a first result of 0, PERMISSION_GRANTED; an empty
			// grantResults, which the system gives when the request is interrupted, counts as
			// denied.
			if (pendingUri == null || grantResults.length <= 0 || grantResults[0] != 0) {
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this, "Cancelling, required permissions are not granted", 0).show();
			} else {
				startCrop(pendingUri);
			}
		}

		// Runs for every request code, including 201, so a denied read permission there also
		// re-asks for all three, but only while the system still shows the request: after
		// "don't ask again" it denies at once, and asking again would loop.
		if (grantResults.length > 0) {
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
				requestStoragePermissions();
			}
		}
	}

	public boolean hasStoragePermissions() {
		// True only when all three permissions return 0, PERMISSION_GRANTED; one missing
		// permission makes onCreate ask for all three.
		return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == 0;
	}

	public void showEditAd() {
		// The dialog is shown as non-cancelable and handed with the ad to EditAdListener; nothing
		// in this method dismisses the dialog or shows the ad.
		final LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		loadingDialog.show(getFragmentManager(), "");
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
		// loadAd sends an asynchronous request built from a fresh AdRequest, using the ad unit in
		// AppConfig.admobInterstitialId.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new EditAdListener(this, interstitialAd, loadingDialog));
	}

	/**
	 * Same ad flow as showEditAd, but after the ad closes it opens couplephotosuit_ActivityFreeCropVCPS
	 * under request 1212.
	 */
	public void showFreeCropAd() {
		// Each call builds its own dialog and InterstitialAd and keeps neither in a field, so
		// FreeCropAdListener holds the only references created here.
		final LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		loadingDialog.show(getFragmentManager(), "");
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new FreeCropAdListener(this, interstitialAd, loadingDialog));
	}
}
