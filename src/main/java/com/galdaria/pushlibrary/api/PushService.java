/*
 * Declares a push service contract with an init call taking a Context and an argument-free start.
 */
package com.galdaria.pushlibrary.api;

import android.content.Context;

public interface PushService {
    void init(Context context);

    void start();
}
