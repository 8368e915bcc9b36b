/*
 * Shows a plain grid of images with no ads, one row per ImageItem, and reports taps by adapter
 * position through OnImageClickListener. Each bind sets a random half-transparent tint behind the
 * image and loads its URL with Glide.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

import image.CenterCropOptions;
import model.ImageItem;

public final class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Kept by reference, not copied; the count and every bind read it directly.
     */
    public final ArrayList<ImageItem> items;

    /**
     * Read when an image is tapped, so a listener set after binding still receives taps; null
     * ignores them.
     */
    public OnImageClickListener listener;


    public final String[] colors = {"#80F44336", "#809C27B0", "#80673AB7", "#803F51B5", "#802196F3", "#8000BCD4", "#80000000", "#80004D40", "#804CAF50", "#80CDDC39", "#80FFEB3B", "#80FF9800", "#80FFC107", "#80FF5722", "#803E2723"};

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_allImg);
        }
    }

    /**
     * Receives the position the row was bound at; with no ads in this grid, it equals the index
     * into items.
     */
    public interface OnImageClickListener {
        void onItemClick(int i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_images_items, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;

        ImageView imageView = holder.imageView;
        imageView.setBackgroundColor(Color.parseColor(this.colors[new Random().nextInt(this.colors.length)]));
        // Loads with the activity passed to the constructor.
        Glide.with(this.context).load(this.items.get(i).imageUrl).apply(new CenterCropOptions()).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnImageClickListener mOnImageClickListener = listener;
                if (mOnImageClickListener != null) {
                    // i is the position captured when this holder was last bound.
                    mOnImageClickListener.onItemClick(i);
                }
            }
        });
    }

    /**
     * The listener is not set here; the caller assigns the public field.
     */
    public GridImageAdapter(Activity activity, ArrayList<ImageItem> arrayList) {
        this.context = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
