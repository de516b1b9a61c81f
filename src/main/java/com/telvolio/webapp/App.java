package com.telvolio.webapp;

import android.app.Application;

import com.galdaria.pushlibrary.JPush;

/**
 * Starts the push backend whenever the app's process runs.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every process start, before any activity or receiver.
        new JPush().setup(this);
    }
}
