/*
 * Binds a dashboard grid in which images and Google Mobile Ads native ads share one list that the
 * caller supplies already mixed. onCreateViewHolder chooses the image layout or the unified ad
 * layout by view type, and onBindViewHolder fills the holder from the entry at that position.
 * Image taps go through the listener, which must be the dashboard's NativeItemClickListener, and
 * open the full-screen viewer over the activity's wallpapers list. NativeAdViewHolder registers
 * the ad layout's asset views, and binding reads them back through the NativeAdView getters.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.apps.cartoonWallpapershd4k.ui.ClickCooldownTimerB;
import com.apps.cartoonWallpapershd4k.ui.DashBoardActivity;
import com.apps.cartoonWallpapershd4k.ui.FllScrActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.Random;

import image.CenterCropOptions;
import model.ImageItem;

/**
 * Binds a mixed list in which ads appear among the images as NativeAd entries. View types come
 * from each entry's runtime type, so ad positions follow the list rather than a fixed interval.
 */
public final class GoogleAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity given to the constructor; Glide loads images with it.
     */
    public final Context context;
    /**
     * Kept by reference; every entry must be a NativeAd or an ImageItem, or the cast during
     * binding fails.
     */
    public final List<Object> items;
    /**
     * Read when an image is tapped; while it is null, taps do nothing.
     */
    public OnGoogleAdClickListener listener;
    /**
     * Half-transparent background tints, one picked at random on each photo bind.
     */
    public final String[] colors = {"#80F44336", "#809C27B0", "#80673AB7", "#803F51B5", "#802196F3", "#8000BCD4", "#80000000", "#80004D40", "#804CAF50", "#80CDDC39", "#80FFEB3B", "#80FF9800", "#80FFC107", "#80FF5722", "#803E2723"};

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;


        public PhotoViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_allImg);
        }
    }

    /**
     * Leaves listener null; the caller assigns the public field afterwards.
     */
    public GoogleAdAdapter(Activity activity, List<Object> items) {
        this.context = activity;
        this.items = items;


    }

    @Override
    public final int getItemCount() {
        // Ads take up their own entries, so the row count is simply the list size.
        return this.items.size();
    }

    /**
     * Declares no methods; on a tap it is cast to the dashboard's NativeItemClickListener.
     */
    public interface OnGoogleAdClickListener {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        // Any type other than 1 gets the photo layout.
        if (i != 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_images_items, parent, false);
            return new PhotoViewHolder(view);
        }

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_ad_unified_recycle, parent, false);
        return new NativeAdViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The type is computed again from the entry rather than taken from the holder.
        if (getItemViewType(i) != 1) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            final ImageItem item = (ImageItem) this.items.get(i);

            ImageView imageView = holder.imageView;
            imageView.setBackgroundColor(Color.parseColor(this.colors[new Random().nextInt(this.colors.length)]));
            Glide.with(this.context).load(item.imageUrl).apply(new CenterCropOptions()).into(imageView);

            // The listener captures the item itself rather than the adapter position, because
            // positions also count ad entries.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnGoogleAdClickListener itemClickListener = GoogleAdAdapter.this.listener;
                    if (itemClickListener != null) {
                        DashBoardActivity.NativeItemClickListener nativeItemClickListener = (DashBoardActivity.NativeItemClickListener) itemClickListener;
                        DashBoardActivity activity = nativeItemClickListener.activity;
                        if (!activity.navigating) {
                            activity.navigating = true;
                            Intent intent = new Intent(activity.context, FllScrActivity.class);
                            // The viewer position is the index of item in wallpapers, found with
                            // indexOf: the first entry equal to it, or -1 if none is equal.
                            intent.putExtra("position", activity.wallpapers.indexOf(item));
                            intent.putExtra("array", activity.wallpapers);
                            intent.putExtra("from", "wall");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            new ClickCooldownTimerB(nativeItemClickListener).start();
                        }
                    }
                }
            });
        } else {
            // getItemViewType returns 1 only for a NativeAd entry, so this cast matches the entry.
            NativeAd nativeAd = (NativeAd) this.items.get(i);
            NativeAdView adView = ((NativeAdViewHolder) viewHolder).adView;
            // The headline view was registered on the NativeAdView when the holder was created.
            TextView textView = (TextView) adView.getHeadlineView();

            // Set the headline.
            textView.setText(nativeAd.getHeadline());

            // Set the body.
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

            // Set the call to action.
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Set the app icon.
            NativeAd.Image icon = nativeAd.getIcon();

            // A missing icon is INVISIBLE and keeps its space. A missing price, store, rating or
            // advertiser is GONE and collapses.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                // It is made VISIBLE again because a recycled holder may have hidden the icon for
                // an earlier ad; the branches below do the same.
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Set the price, if present.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            // Set the store, if present.
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // Set the star rating, if present.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Set the advertiser, if present.
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Associate the ad view with the ad object.
            adView.setNativeAd(nativeAd);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Entry type decides view type: NativeAd gives 1, and anything else gives 0 and is
        // cast to ImageItem when bound.
        return this.items.get(i) instanceof NativeAd ? 1 : 0;
    }
}
