/*
 * A single scroll step on a background thread that hands the new offset to the activity's UI
 * handler.
 */
package com.lanvara.chickens;

import android.os.Message;

class ScrollThread extends Thread {
    final MainActivity activity;
    int position;

    public ScrollThread(MainActivity mainActivity) {
        this.activity = mainActivity;
        // Starts at half the screen height, e.g. 1920 pixels gives 960.
        this.position = this.activity.displayMetrics.heightPixels / 2;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        // With 1920 pixels the limit is 288. Each run call does at most one step of 10.
        if (this.position >= 0.15f * this.activity.displayMetrics.heightPixels) {
            this.position -= 10;
            try {
                sleep(300L);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = this.position;
                this.activity.uiHandler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
