/*
 * Lists the images saved in the app's own external Downloads folder and shows them newest first in
 * a one-column RecyclerView. It shows the empty view instead when nothing qualifies or the listing
 * fails. Each listed file becomes an ImageItem whose sortOrder comes from its numeric file name,
 * so files named with the download time stamp in FllScrActivity sort by time. onCreate sets up the
 * grid before the first load. A later resume reloads only when the shared "isRefresh" flag is set,
 * which FllScrActivity sets after deleting a file, and then clears the flag.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.gallery.adapter.GridImageAdapter;
import model.ImageItem;

import base.BaseActivity;
import base.DownloadedImageClickListener;
import util.GridSpacingDecoration;

public class DownloadedActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Built anew on every load and handed to the adapter in the order the comparator gives.
     */
    public ArrayList<ImageItem> images;
    public boolean initialized = false;


    /**
     * Rebuilds the list from disk and swaps in a new adapter each time it runs, so a reload shows
     * the folder as it is now. Any exception escaping the steps below ends with the empty view
     * shown and the error logged. One example is a null directory when external storage is
     * unavailable.
     */
    public final void loadDownloadedImages() {
        images = new ArrayList<>();

        try {

            File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File[] files = directory.listFiles();
            // listFiles returns null when the path is not a readable directory; len then stays 0
            // and the loop is skipped.
            int len = 0;
            if (null != files)
                len = files.length;
            if (len > 0) {
                for (final File file : files) {
                    // The suffix check is case sensitive, so a name ending in ".JPG" is not
                    // listed.
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png")) {
                        ImageItem item = new ImageItem();
                        // The part of the name before the first dot must parse as a long. For
                        // example, "1000000005.jpg" gives sortOrder 6. Any other name is left out,
                        // and the rest of the folder is still listed. It stays a long: the
                        // viewer's 14-digit time stamps overflow an int.
                        long sortNumber;
                        try {
                            sortNumber = Long.parseLong(file.getName().split("\\.")[0]) - 999999999L;
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        item.sortOrder = sortNumber;
                        item.imageUrl = "file://" + file.getAbsolutePath();
                        item.filePath = "file://" + file.getAbsolutePath();
                        images.add(item);
                    }
                }
            }
            if (images.size() > 0) {
                // Sorted before the adapter takes the list, so the largest sortOrder is shown
                // first.
                Collections.sort(images, new FileNameComparator());
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // An adapter failure is only printed; the visibility switch above has already
                // happened.
                try {
                    GridImageAdapter adapter = new GridImageAdapter(context, images);
                    adapter.listener = new DownloadedImageClickListener(this);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Log.e("EXC", "" + ex);
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);  //Set the view
        initToolbar(this);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        setupToolbar();
        titleView.setText(getResources().getString(R.string.my_col));
        recyclerView = findViewById(R.id.recycler_view);
        adContainer = findViewById(R.id.banner_dash);
        emptyView = findViewById(R.id.tv_no_img_found);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        Resources r = this.getResources();
        // Two density-independent pixels converted to whole pixels; at a density of 3.0 this gives
        // 6.
        int spacingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, r.getDisplayMetrics()));
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacingPx));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs after recyclerView, emptyView and the layout manager are in place, since loading
        // sets the adapter and toggles both views.
        loadDownloadedImages();
        loadBannerAd();

    }

    // newest first
    public final class FileNameComparator implements
            Comparator<ImageItem> {
        @Override
        @SuppressLint("NewApi")
        public final int compare(ImageItem f1, ImageItem f2) {
            // The arguments are reversed to sort by descending sortOrder. Long.compare avoids the
            // overflow a subtraction could hit.
            return Long.compare(f2.sortOrder, f1.sortOrder);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared only after reloading, so one delete in the full-screen viewer leads
        // to one reload here.
        boolean isRefresh = prefs.preferences.getBoolean("isRefresh",false);
        if (isRefresh) {
            loadDownloadedImages();
            prefs.preferences.edit().putBoolean("isRefresh",false).apply();
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called; finishing with the reversed slide matches the toolbar's back arrow.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }



}
