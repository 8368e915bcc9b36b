/*
 * Runs a one-second countdown that does nothing on its ticks and, at the end, clears the dashboard
 * activity's navigating flag, which it reaches through the grid item click listener that owns it.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.os.CountDownTimer;

// Re-enables navigation once the click cooldown has passed
public final class ClickCooldownTimerA extends CountDownTimer {
   public final DashBoardActivity.GridItemClickListener owner;

   public ClickCooldownTimerA(DashBoardActivity.GridItemClickListener owner) {
      super(1000L, 500L);
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      DashBoardActivity activity = this.owner.activity;
      activity.navigating = false;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
