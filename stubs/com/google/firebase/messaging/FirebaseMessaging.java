// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging needs a google-services FirebaseApp): topic subscriptions are recorded, not sent.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public static final List<String> subscribedTopics = new ArrayList<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (subscribedTopics) {
            subscribedTopics.add(topic);
        }
        // The task is already complete on return here; the real one completes only once the FCM
        // server answers.
        return Tasks.forResult(null);
    }
}
