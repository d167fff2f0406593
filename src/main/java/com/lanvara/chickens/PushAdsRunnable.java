/*
 * Runs one push cycle for MyService: it logs a marker line, calls pushAds, then signals the
 * service's handler.
 */
package com.lanvara.chickens;

import android.os.Message;

class PushAdsRunnable implements Runnable {
    final MyService service;

    PushAdsRunnable(MyService myService) {
        this.service = myService;
    }

    @Override // java.lang.Runnable
    public void run() {
        System.out.println("PushAdsManager--->");
        this.service.pushAds();
        // The empty message is sent only after pushAds returns.
        Message message = this.service.handler.obtainMessage();
        this.service.handler.sendMessage(message);
    }
}
