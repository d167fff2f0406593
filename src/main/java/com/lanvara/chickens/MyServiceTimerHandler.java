package com.lanvara.chickens;

import android.os.Handler;
import android.os.Message;

class MyServiceTimerHandler extends Handler {
    final MyService service;

    MyServiceTimerHandler(MyService myService) {
        this.service = myService;
    }

    // Schedules the next push run five minutes later.
    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // Every message is treated the same; what and args are ignored.
        this.service.handler.postDelayed(this.service.pushTask, 300000L);
    }
}
