package com.telmefen.cleaner.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.powertools.fast.cleaner.R;

import app.listeners.ClickRouter;
import app.listeners.MultiClickListener;

/**
 * Shown over the system's notification access settings: tells the user which entry to turn on.
 * Its button, a tap anywhere, or back closes it.
 */
public final class SettingHintOverlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_hint);
        ((TextView) findViewById(R.id.tvHint)).setText(getString(R.string.setting_hint, getString(R.string.app_name)));
        findViewById(R.id.bGotIt).setOnClickListener(new MultiClickListener(this, 0));
        findViewById(R.id.hintRoot).setOnClickListener(new ClickRouter(this, 1));
    }
}
