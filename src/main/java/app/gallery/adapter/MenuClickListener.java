/*
 * Handles the tap on one menu row: it keeps the position given at bind time and passes it to the
 * adapter's listener, which it reads at click time.
 */
package app.gallery.adapter;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public MenuClickListener(MenuAdapter menuAdapter, int i) {
        this.adapter = menuAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter.OnMenuClickListener onMenuClickListener = this.adapter.listener;
        if (onMenuClickListener != null) {
            onMenuClickListener.onItemClick(this.position);
        }
    }
}
