/*
 * Shows a grid of wallpaper images with a Meta Audience Network native ad slot at position 0 and
 * at every 15th position after it, so each ad row is followed by up to 14 image rows.
 * getItemViewType, getItemCount and the index math in onBindViewHolder all use that period of 15,
 * so a change to one must be made in all three. Ads are taken from the NativeAdsManager the first
 * time a slot is bound and are kept in ads by slot number. A scrolled-back slot therefore rebinds
 * the same ad. A tap on an image opens the full-screen viewer through the hosting dashboard
 * activity.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.apps.cartoonWallpapershd4k.ui.ClickCooldownTimerA;
import com.apps.cartoonWallpapershd4k.ui.DashBoardActivity;
import com.apps.cartoonWallpapershd4k.ui.DashBoardActivity.GridItemClickListener;
import com.apps.cartoonWallpapershd4k.ui.FllScrActivity;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.Random;

import image.CenterCropOptions;
import model.ImageItem;

public final class AdImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed as the context for each AdOptionsView; its application context is what Glide loads
     * images with.
     */
    public final Activity activity;
    /**
     * Gives a new ad only for a slot that has none cached; nextNativeAd may return null, and the
     * slot then shows just the ads label.
     */
    public final NativeAdsManager adsManager;
    /**
     * Raw list indexed by ad slot (position / 15), holding a NativeAd, or null for a slot not yet
     * filled; it only grows, padded with nulls up to the slot being stored.
     */
    public final ArrayList ads;
    /**
     * Kept by reference, not copied; a null list is treated as empty by getItemCount.
     */
    public final ArrayList<ImageItem> items;
    /**
     * Read when an image is tapped; a null value ignores taps, and a non-null value is cast to
     * GridItemClickListener.
     */
    public ImageClickListener listener;
    /**
     * Tints in #AARRGGBB form with alpha 80, so each is half transparent; one is picked at random
     * per image bind and drawn as the background behind the loaded image.
     */
    public final String[] colors = {"#80F44336", "#809C27B0", "#80673AB7", "#803F51B5", "#802196F3", "#8000BCD4", "#80000000", "#80004D40", "#804CAF50", "#80CDDC39", "#80FFEB3B", "#80FF9800", "#80FFC107", "#80FF5722", "#803E2723"};

    /**
     * Looks up every asset view of one native_ad_unit layout once, so that binding an ad does no
     * view searches.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public final Button callToActionButton;
        public final MediaView iconView;
        public final TextView socialContextView;
        /**
         * The root layout, which is also passed to AdOptionsView and to
         * registerViewForInteraction.
         */
        public final NativeAdLayout adLayout;
        public final TextView bodyView;
        public final LinearLayout adChoicesContainer;
        public final TextView titleView;
        public final TextView sponsoredView;
        /**
         * Placeholder label that stays visible until an ad has been bound into this holder.
         */
        public final TextView adsLabel;

        public AdViewHolder(NativeAdLayout adLayout) {
            super(adLayout);
            this.adLayout = adLayout;
            this.titleView = adLayout.findViewById(R.id.native_ad_title);
            this.bodyView = adLayout.findViewById(R.id.native_ad_body);
            this.socialContextView = adLayout.findViewById(R.id.native_ad_social_context);
            this.sponsoredView = adLayout.findViewById(R.id.native_ad_sponsored_label);
            this.callToActionButton = adLayout.findViewById(R.id.native_ad_call_to_action);
            this.iconView = adLayout.findViewById(R.id.native_ad_icon);
            this.adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
            this.adsLabel = adLayout.findViewById(R.id.ads_label);
        }
    }

    public static final class ImageItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.iv_allImg);
        }
    }

    /**
     * The ad cache starts empty and fills slot by slot as ad rows are bound.
     */
    public AdImageAdapter(Activity activity, ArrayList<ImageItem> arrayList, NativeAdsManager nativeAdsManager) {
        this.adsManager = nativeAdsManager;
        this.items = arrayList;
        this.ads = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The count is images plus their ad slots, one before each run of 14 images, whether the
        // slots have an ad yet or not. A null list counts as 0.
        int size = this.items != null ? this.items.size() : 0;
        // For 14 images this gives 14 + 27 / 14 = 15 rows, an ad and then 14 images. For 15 images
        // it gives 15 + 28 / 14 = 17 rows, with a second ad at 15 and the 15th image at 16. An
        // empty list gives 0 rows, with no lone ad.
        return size + (size + 13) / 14;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Uses the holder's own type, which onCreateViewHolder chose from getItemViewType for this
        // position.
        if (viewHolder.getItemViewType() == 1) {
            NativeAd nextNativeAd;
            // Every 15th position shows an ad; loaded ads are cached by slot
            int slot = i / 15;
            // The slot index is i / 15, so position 0 uses ads[0] and position 15 uses ads[1]. A
            // slot that is already cached rebinds to the same ad instead of taking a new one from
            // the manager; slots still without an ad hold null.
            if (this.ads.size() > slot && this.ads.get(slot) != null) {
                nextNativeAd = (NativeAd) this.ads.get(slot);
            } else {
                // An invalidated ad is logged and not stored, so the next bind of this slot asks
                // the manager again.
                nextNativeAd = this.adsManager.nextNativeAd();
                if (nextNativeAd != null) {
                    if (!nextNativeAd.isAdInvalidated()) {
                        // Pads with nulls so that set(slot) is in range: an empty list with slot 2
                        // grows to three nulls, and set then gives [null, null, ad].
                        while (this.ads.size() <= slot) {
                            this.ads.add(null);
                        }
                        this.ads.set(slot, nextNativeAd);
                    } else {
                        Log.e(AdImageAdapter.class.getSimpleName(), "Ad is invalidated!");
                    }
                }
            }
            AdViewHolder holder = (AdViewHolder) viewHolder;
            // A recycled holder still carries the previous ad's AdOptionsView; clearing it first
            // leaves only one.
            holder.adChoicesContainer.removeAllViews();
            holder.adsLabel.setVisibility(View.VISIBLE);
            // With no ad the method stops here, leaving the label visible and the text views as
            // they were.
            if (nextNativeAd == null) {
                return;
            }
            holder.titleView.setText(nextNativeAd.getAdvertiserName());
            holder.bodyView.setText(nextNativeAd.getAdBodyText());
            holder.socialContextView.setText(nextNativeAd.getAdSocialContext());
            holder.sponsoredView.setVisibility(View.VISIBLE);
            holder.sponsoredView.setText(R.string.sponsored);
            String adCallToAction = nextNativeAd.getAdCallToAction();
            holder.callToActionButton.setText(adCallToAction);
            holder.callToActionButton.setVisibility(nextNativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
            LinearLayout adChoicesContainer = holder.adChoicesContainer;
            // A new AdOptionsView is built on each bind for this ad and inserted at index 0 of the
            // cleared container.
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, nextNativeAd, holder.adLayout);

            adChoicesContainer.addView(adOptionsView, 0);
            ArrayList arrayList = new ArrayList();
            arrayList.add(holder.iconView);
            arrayList.add(holder.callToActionButton);
            // iconView is passed as the MediaView, and only the icon and call-to-action button are
            // registered as clickable views.
            nextNativeAd.registerViewForInteraction(holder.adLayout, holder.iconView, arrayList);
            holder.adsLabel.setVisibility(View.GONE);

        } else {
            ImageItemViewHolder holder = (ImageItemViewHolder) viewHolder;
            // Map the adapter position to the image index, skipping the ad slots
            final int imageIndex = ((i - (i / 15)) - 1);
            ImageView imageView = holder.imageView;
            // A new random tint is chosen on each bind, so the same image can show a different
            // tint after it scrolls back.
            imageView.setBackgroundColor(Color.parseColor(this.colors[new Random().nextInt(this.colors.length)]));
            Glide.with(this.activity.getApplicationContext()).load(this.items.get(imageIndex).imageUrl).apply(new CenterCropOptions()).into(holder.imageView);

            // Opens the full-screen viewer at imageIndex, not at the adapter position. The
            // listener must be a GridItemClickListener or the cast fails. The activity's
            // navigating flag blocks a second launch while it is set, and the cooldown timer is
            // given the listener.
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {

                    AdImageAdapter.ImageClickListener itemClickListener = AdImageAdapter.this.listener;
                    if (itemClickListener != null) {
                        GridItemClickListener gridItemClickListener = (GridItemClickListener) itemClickListener;
                        DashBoardActivity activity = gridItemClickListener.activity;
                        if (!activity.navigating) {
                            activity.navigating = true;
                            Intent intent = new Intent(activity.context, FllScrActivity.class);
                            intent.putExtra("position", imageIndex);
                            // The viewer receives the activity's wallpapers list, not this
                            // adapter's items, so imageIndex points to the right image only while
                            // both lists have the same order.
                            intent.putExtra("array", activity.wallpapers);
                            intent.putExtra("from", "wall");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                            new ClickCooldownTimerA(gridItemClickListener).start();
                        }
                    }
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate;
        // Type 1 inflates native_ad_unit, whose root must be a NativeAdLayout for the cast; every
        // other type gets the image layout.
        if (i == 1) {
            return new AdViewHolder((NativeAdLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_unit, parent, false));
        }

        inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_images_items, parent, false);
        return new ImageItemViewHolder(inflate);

    }

    @Override
    public final int getItemViewType(int position) {
        // Positions 0, 15, 30 and so on are ads; all others are images.
        return position % 15 == 0 ? 1 : 0;
    }

    /**
     * Declares no methods; the adapter only checks it for null and casts it to
     * GridItemClickListener when an image is tapped.
     */
    public interface ImageClickListener {
    }
}
