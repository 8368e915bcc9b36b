package app.gallery.adapter;

import android.app.Activity;

import java.util.ArrayList;

import model.ImageItem;
import pager.ViewPagerObserverHelper;

/**
 * Pager whose page count is the size of the list passed in; the list is kept by reference, so
 * later changes to it change getCount.
 */
public final class ImagePagerAdapter extends ViewPagerObserverHelper {
    public final ArrayList<ImageItem> items;
    public final Activity activity;

    public ImagePagerAdapter(Activity activity, ArrayList<ImageItem> arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }
}
