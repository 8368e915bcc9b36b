/*
 * Backs a ViewPager with one page per ImageItem. A new ImageView is created for each page and
 * removed again when the pager destroys that page.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.ImageItem;

public final class ImagePagerAdapter extends PagerAdapter {
    public final ArrayList<ImageItem> items;
    public final Activity activity;

    public ImagePagerAdapter(Activity activity, ArrayList<ImageItem> arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        // The page count follows the list size on every call.
        return this.items.size();
    }

    // Each page is the item's whole image, fitted to the screen.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this.activity).load(this.items.get(position).imageUrl).into(imageView);
        // The view itself is returned as the page key; isViewFromObject depends on this, since it
        // compares by identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
