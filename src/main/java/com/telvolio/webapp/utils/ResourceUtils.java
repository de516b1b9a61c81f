package com.telvolio.webapp.utils;

import android.content.Context;

public class ResourceUtils {
    // -1 where the app has no drawable of that name
    public static int getResourceId(Context context, String name) {
        // getIdentifier gives 0 for an unknown name, and 0 is never a valid id.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? -1 : id;
    }
}
