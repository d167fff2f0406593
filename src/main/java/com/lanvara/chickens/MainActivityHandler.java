/*
 * Keeps a MainActivity reference and handles messages on its looper, but the switch on msg.what
 * has no cases, so nothing happens.
 */
package com.lanvara.chickens;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }
}
