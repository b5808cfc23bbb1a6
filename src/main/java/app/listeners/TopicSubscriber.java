/*
 * Completion callback for a Play services task that subscribes to a topic. Only on success does it
 * report an analytics event naming the topic and timezone, then save the topic under KEY_TOPIC. A
 * failed task is ignored.
 */
package app.listeners;

import com.telmefen.cleaner.app.CleanApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yandex.metrica.YandexMetrica;

public final class TopicSubscriber implements OnCompleteListener {
    public final String topic;
    public final int timezone;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            YandexMetrica.reportEvent("subscribed to " + topic + ", timezone = " + timezone);
            CleanApp.AppProvider.getPrefs().putString("KEY_TOPIC", topic);
        }
    }

    public TopicSubscriber(String topic, int timezone) {
        this.topic = topic;
        this.timezone = timezone;
    }
}
