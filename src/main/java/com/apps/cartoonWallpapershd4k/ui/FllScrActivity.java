/*
 * Shows a list of ImageItem objects full screen in a ViewPager, starting at the page given in the
 * intent, with download, set-wallpaper, share and delete actions in a floating menu. Which buttons
 * appear depends on the "from" extra. Menu taps are debounced by clickLocked. Download and
 * set-wallpaper first try to show an interstitial ad, chosen in onCreate by the "iType"
 * preference. A download passes through checkPermissionAndDownload, which may ask for a storage or
 * media permission and retries once it is granted, then goes to DownloadManager. Deleting removes
 * the file, updates the pager and sets the shared "isRefresh" flag that the downloaded-images list
 * reads on resume.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.apps.cartoonWallpapershd4k.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.gallery.adapter.ImagePagerAdapter;
import model.ImageItem;
import download.DownloadCallback;
import download.DownloadCompleteReceiver;
import download.DownloadTask;
import dialog.ProgressDialogHelper;
import base.AdsInitListener;
import base.BaseActivity;
import base.FacebookAdListener;
import base.InterstitialLoadHandler;
import base.PermissionRationaleListener;
import util.BitmapUtils;
import util.WallpaperToastHelper;

public class FllScrActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public ImagePagerAdapter imageAdapter;
    /**
     * Index of the page the actions work on; onClick refreshes it from the pager before acting.
     */
    public int currentPosition;
    /**
     * Comes from the "array" extra; delete removes entries from this list in place.
     */
    public ArrayList<ImageItem> images;
    public static final int DEFAULT_PAGE = 0;
    public FloatingActionButton fabDownload, fabSetWallpaper, fabShare, fabDelete;
    public FloatingActionMenu menu;
    /**
     * "dwn" shows share and delete, any other non-empty value shows download, and an empty value
     * hides every action button.
     */
    public String source;
    /**
     * Shown in the page title and updated after each delete.
     */
    public int totalCount = 0;

    /**
     * Set on the first accepted tap and cleared by a one-second timer at the end of onClick; taps
     * in between do nothing.
     */
    public boolean clickLocked = false;

    /**
     * Only one of the two ad objects is loaded, depending on the "iType" preference; showAd checks
     * the same preference to pick which one to show.
     */
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitialAd;

    /**
     * Enqueues the image at url with the system DownloadManager, saving it in the app's external
     * Downloads folder as a time-stamped .jpg. It then registers a fresh completion receiver built
     * from the task and an empty callback.
     */
    public final void downloadImage(String url) {
        // The dialog is not cancelable and is stored in progressDialog, the same field the
        // set-wallpaper action later shows and dismisses.
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(context);
        progressDialog.setup();
        progressDialog.dimAmount = 0.5F;
        this.progressDialog = progressDialog;
        progressDialog.dialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.dialog.show();
        }
        // Fourteen digits, year down to second, with Locale.US so the digits are ASCII. The name
        // must stay all digits for DownloadedActivity to parse it into a sort order and list the
        // file.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // The task gets the activity, the URL and the time stamp; its manager and download id are
        // filled in below before the receiver is built from it.
        DownloadTask downloadImageTask = new DownloadTask(this, url, timeStamp);
        DownloadCallback downloadCallback = new DownloadCallback() {
        };


        downloadImageTask.downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription(getString(R.string.status_downloading_dw))
                .setTitle(getString(R.string.image_file_title_dw));

        // Always named .jpg whatever the source format, in the same folder DownloadedActivity
        // lists.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, timeStamp + ".jpg");

        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility
                (DownloadManager.Request.VISIBILITY_VISIBLE);
        // Either Wi-Fi or mobile data may carry the download.
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE);

        // enqueue returns the id the system uses for this download; ACTION_DOWNLOAD_COMPLETE
        // broadcasts name the finished download by such an id.
        downloadImageTask.downloadId = downloadImageTask.downloadManager.enqueue(request);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        // A new receiver is registered on each download.
        DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(downloadImageTask, downloadCallback);
        // The broadcast comes from the system's download provider, another app, so from API 33 the
        // receiver is registered as exported (API 34 throws when neither flag is given).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Downloads the current page's image once the needed permission is held and otherwise asks for
     * it, first showing an explanation dialog when the system says one should be shown. The
     * request uses code 102, which onRequestPermissionsResult answers by calling this method
     * again.
     */
    public final void checkPermissionAndDownload() {
        int sdkInt = Build.VERSION.SDK_INT;
        // READ_MEDIA_IMAGES is used on API 33 and above and WRITE_EXTERNAL_STORAGE below; the
        // check and the request both use that choice.
        String permission = "android.permission.READ_MEDIA_IMAGES";
        if (ContextCompat.checkSelfPermission(this, sdkInt >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            }
            String rationale = getString(R.string.permission_write_storage_rationale);
            // decides whether to explain the permission before asking for it
            boolean showRationale;
            // Below API 23 the rationale query is skipped and the request goes ahead directly.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                    || sdkInt < Build.VERSION_CODES.M) {
                showRationale = false;
            } else {
                // True when the user has turned the request down before without choosing not to be
                // asked again.
                showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if (showRationale) {
                String title = getString(R.string.permission_title_rationale);
                // The OK button's listener is built with this activity and the permission; Cancel
                // only closes the dialog.
                PermissionRationaleListener positiveListener = new PermissionRationaleListener(this, permission);
                String okLabel = getString(R.string.label_ok);
                String cancelLabel = getString(R.string.label_cancel);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(rationale)
                        .setPositiveButton(okLabel, positiveListener)
                        .setNegativeButton(cancelLabel, null)
                        .create();
                dialog.show();
                alertDialog = dialog;
            } else {
                // Code 102 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{permission}, 102);
            }
        } else {
            try {
                // Spaces are encoded because the URL goes straight to Uri.parse and
                // DownloadManager. Any failure here, such as a uri whose scheme
                // DownloadManager.Request rejects, closes the progress dialog and is shown as a toast.
                downloadImage(images.get(currentPosition).imageUrl.replace(" ", "%20"));
            } catch (Exception e) {
                progressDialog.dismiss();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_scr);
        initToolbar(this);
        setupToolbar();
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        viewPager = findViewById(R.id.vp_albumImages);
        adContainer = findViewById(R.id.image_ad_container);
        menu = findViewById(R.id.menu_red);
        menu.setClosedOnTouchOutside(true);
        menu.setMenuButtonColorNormal(getResources().getColor(R.color.semi_black));
        menu.setMenuButtonColorPressed(getResources().getColor(R.color.black));
        fabDownload = findViewById(R.id.fab_dwn);
        fabSetWallpaper = findViewById(R.id.fab_st);
        fabShare = findViewById(R.id.fab_share);
        fabDelete = findViewById(R.id.fab_delete);
        fabDownload.setOnClickListener(this);
        fabSetWallpaper.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabDelete.setOnClickListener(this);

        fabDownload.setColorNormal(getResources().getColor(R.color.black));
        fabDownload.setColorPressed(getResources().getColor(R.color.black));
        fabSetWallpaper.setColorNormal(getResources().getColor(R.color.black));
        fabSetWallpaper.setColorPressed(getResources().getColor(R.color.black));
        fabShare.setColorNormal(getResources().getColor(R.color.black));
        fabShare.setColorPressed(getResources().getColor(R.color.black));
        fabDelete.setColorNormal(getResources().getColor(R.color.black));
        fabDelete.setColorPressed(getResources().getColor(R.color.black));
        // Starts at page 0 unless a "position" extra is present.
        currentPosition = DEFAULT_PAGE;
        if (getIntent().hasExtra("position")) {
            currentPosition = getIntent().getIntExtra("position", DEFAULT_PAGE);
        }
        source = "";
        if (getIntent().hasExtra("from")) {
            source = getIntent().getStringExtra("from");
        }
        images = new ArrayList<>();
        if (getIntent().hasExtra("array")) {
            // Unchecked cast of the serialized list; without the extra the pager keeps the empty
            // list made above.
            images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("array");
        }
        imageAdapter = new ImagePagerAdapter(context, images);
        viewPager.setAdapter(imageAdapter);
        // Called after the adapter is set so the pager can move to currentPosition.
        viewPager.setCurrentItem(currentPosition);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageSelected(int position) {
                // One-based page number; for example position 0 of 12 images reads "1 out of 12".
                titleView.setText(position + 1 + " out of " + totalCount);
                menu.close(true);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The page listener reads totalCount, so it is set before any swipe can happen. The first
        // title is written directly because no page-selected event has fired yet.
        totalCount = images.size();
        titleView.setText(currentPosition + 1 + " out of " + totalCount);

        // A missing "iType" reads as an empty string and takes the Facebook branch; "g" loads a
        // Google interstitial with the unit id stored in "giId".
        if (prefs.preferences.getString("iType", "").equals("g")) {
            MobileAds.initialize(this, new AdsInitListener());
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            // The load completes asynchronously, and its result goes to InterstitialLoadHandler,
            // which is built with this activity.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, prefs.preferences.getString("giId", ""), adRequest, new InterstitialLoadHandler(this));
        }
        else {
            // The Facebook placement id comes from the "fiId" preference.
            interstitialAd = new InterstitialAd(this, prefs.preferences.getString("fiId", ""));

            // Create listeners for the Interstitial Ad
            FacebookAdListener interstitialAdListener = new FacebookAdListener();

            // Load a new interstitial ad
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
        loadBannerAd();
        if (!source.equals("")) {
            if (source.equals("dwn")) {
                fabDownload.setVisibility(View.GONE);
                fabShare.setVisibility(View.VISIBLE);
                fabDelete.setVisibility(View.VISIBLE);
            } else {
                fabDownload.setVisibility(View.VISIBLE);
                fabShare.setVisibility(View.GONE);
                fabDelete.setVisibility(View.GONE);
            }
            // Set-wallpaper is offered for any non-empty source.
            fabSetWallpaper.setVisibility(View.VISIBLE);
        } else {
            fabDownload.setVisibility(View.GONE);
            fabSetWallpaper.setVisibility(View.GONE);
            fabShare.setVisibility(View.GONE);
            fabDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is read but not cleared here; DownloadedActivity clears it after reloading.
        // While it stays set, each resume re-attaches the adapter so the pager rebuilds its pages
        // and returns to currentPosition.
        boolean isRefresh = prefs.preferences.getBoolean("isRefresh",false);
        if (isRefresh) {
            imageAdapter.notifyDataSetChanged();
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    public final void closeScreen() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public final void onBackPressed() {
        // super already finishes the activity; closeScreen adds the slide-out transition.
        super.onBackPressed();
        closeScreen();
    }

    @Override
    public void onClick(View v) {
        // Read before the lock check so every action uses the page currently on screen.
        currentPosition = viewPager.getCurrentItem();
        // While locked, the tap is ignored entirely, including closing the menu.
        if (!clickLocked) {
            clickLocked = true;

        switch (v.getId()) {
            case R.id.fab_dwn:
                menu.close(true);
                // The ad is shown before the download starts; showAd does nothing if no ad is
                // ready.
                showAd();
                checkPermissionAndDownload();
                break;
            case R.id.fab_st:
                menu.close(true);
                showAd();
                // Opens the dialog that onResourceReady dismisses once the wallpaper is set or
                // setting it fails with IOException.
                if (!progressDialog.isShowing()) {
                    progressDialog.dialog.show();
                }
                Glide.with(FllScrActivity.this)
                        .asBitmap()
                        .load(images.get(currentPosition).imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public final void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                                    Display display = wm.getDefaultDisplay();
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    display.getMetrics(metrics);
                                    // Screen size in pixels from the default display; the bitmap
                                    // is resized to it and the same size is suggested to
                                    // WallpaperManager.
                                    int width = metrics.widthPixels;
                                    int height = metrics.heightPixels;
                                    Bitmap scaledBitmap = BitmapUtils.resizeBitmap(resource, width, height);
                                    wallpaperManager.setBitmap(scaledBitmap);
                                    wallpaperManager.suggestDesiredDimensions(width, height);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    WallpaperToastHelper.show(context, getResources().getString(R.string.wallpaper_set), getResources().getString(R.string.app_name), false);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.fab_share:
                menu.close(true);
                String authority = context.getResources().getString(R.string.file_provider_authorities);
                Uri contentUri = null;

                File fileImage = new File(images.get(viewPager.getCurrentItem()).filePath.replace("file://", ""));
                contentUri = FileProvider.getUriForFile(context, authority, fileImage);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // Launch sharing dialog for image
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
            case R.id.fab_delete:
                menu.close(true);
                if (images.size() > 0) {
                    // Up to three attempts are made, each only if the file still exists: delete by
                    // path, delete by canonical path, then Context.deleteFile. Context.deleteFile
                    // looks up the name in the app's internal files directory.
                    File fDelete = new File(images.get(viewPager.getCurrentItem()).filePath.replace("file://", ""));
                    fDelete.delete();

                    if (fDelete.exists()) {
                        try {
                            fDelete.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (fDelete.exists()) {
                                getApplicationContext().deleteFile(fDelete.getName());
                            }
                        }
                    }
                    // Makes DownloadedActivity rebuild its list on its next resume, and makes this
                    // activity rebind its pager on resume.
                    prefs.preferences.edit().putBoolean("isRefresh", true).apply();
                    int cur_pos = viewPager.getCurrentItem();
                    // Removes by the pager's current index, which is the page just deleted.
                    images.remove(cur_pos);
                    // finish only schedules the close, so the updates below still run on the empty
                    // list.
                    if (images.size() <= 0) {
                        closeScreen();
                    }
                    imageAdapter.notifyDataSetChanged();
                    // Setting the adapter again makes the pager rebuild its pages from the
                    // shortened list.
                    viewPager.setAdapter(imageAdapter);
                    // If the last page was deleted, the pager steps back one: with 5 images,
                    // deleting index 4 leaves 4 and the pager moves to index 3. Otherwise the next
                    // image slides into the same index.
                    if (cur_pos >= images.size()) {
                        cur_pos = cur_pos - 1;
                    }
                    viewPager.setCurrentItem(cur_pos);
                    totalCount = images.size();
                    // The title uses the pager's actual current item after the move.
                    titleView.setText(viewPager.getCurrentItem() + 1 + " out of " + totalCount);

                }
                else {
                    // With no images there is nothing to delete, so the screen just closes.
                    closeScreen();
                }
                break;
            default:
                break;
            }

            // Runs for 1000 ms; the 500 ms ticks do nothing, and only onFinish releases the lock.
            new CountDownTimer(1000, 500){
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                   clickLocked = false;
                }
            }.start();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The interstitial is shown only once it has loaded. The Google path also needs
     * googleInterstitialAd to be set, otherwise nothing is shown.
     */
    public final void showAd() {

        if (prefs.preferences.getString("iType", "").equals("g")) {
            if (googleInterstitialAd != null) {
                googleInterstitialAd.show(context);
            }
        }
        else {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 102, used by checkPermissionAndDownload, is handled here; other codes
        // go to the base class.
        if (requestCode != 102) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // On grant, checkPermissionAndDownload runs again and now takes the download branch. A
        // denial, or an empty result array as when the request is interrupted, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissionAndDownload();

        }
    }

}
