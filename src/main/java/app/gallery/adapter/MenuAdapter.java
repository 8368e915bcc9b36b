/*
 * Lists menu entries, each with a title and either a bundled icon or a remote image loaded with
 * Glide, and forwards row taps as positions. Position 4 is shown as a separate "more" heading
 * instead of an icon row. Each bind installs a new MenuClickListener that carries the row position
 * and reads this adapter's listener field at click time.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.MenuItem;

public final class MenuAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Null ignores taps; MenuClickListener reads it only when a row is tapped.
     */
    public OnMenuClickListener listener;
    /**
     * Kept by reference, not copied.
     */
    public final ArrayList<MenuItem> items;

    public MenuAdapter(Activity activity, ArrayList<MenuItem> arrayList) {
        this.context = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface OnMenuClickListener {
        void onItemClick(int i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new MenuViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        holder.titleView.setText(this.items.get(i).title);
        // The first four entries use bundled icons, the rest load their image remotely
        if (i < 4) {
            holder.moreTextView.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);
            // iconResId is used only for positions 0 to 3.
            holder.imageView.setImageResource(this.items.get(i).iconResId);
        } else {
            // Position 4 hides the icon row and shows its title in the separate "more" text. Other
            // positions set both visibilities back because their holder may last have shown
            // position 4.
            if (i == 4) {
                holder.container.setVisibility(View.GONE);
                holder.moreTextView.setVisibility(View.VISIBLE);
                holder.moreTextView.setText(this.items.get(i).title);
            } else {
                holder.moreTextView.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
            }
            // Position 4 still loads its image, into the icon view inside the hidden container.
            Glide.with(this.context).load(this.items.get(i).imageUrl).into(holder.imageView);
            holder.titleView.setSelected(true);
        }
        // Only the last position hides its stripe divider; a row that was last before more entries
        // arrived shows it again.
        holder.stripeView.setVisibility(i == this.items.size() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind, so the reported position is always the one this row
        // was last bound at.
        holder.container.setOnClickListener(new MenuClickListener(this, i));
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView imageView;
        public final TextView moreTextView;
        /**
         * Divider below the row; only the last position hides it.
         */
        public final View stripeView;
        public final TextView titleView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_item_menu);
            this.moreTextView = itemView.findViewById(R.id.tv_ite_more);
            this.container = itemView.findViewById(R.id.ll_item_menu);
            this.imageView = itemView.findViewById(R.id.img_item_menu);
            this.stripeView = itemView.findViewById(R.id.view_stripe);
        }
    }
}
