// Stand-in for OneSignal 4.x (com.onesignal:OneSignal; its closure needs Firebase Messaging with google-services and it registers with its server on init): the init and app id are recorded, nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Context appContext;
    public static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
