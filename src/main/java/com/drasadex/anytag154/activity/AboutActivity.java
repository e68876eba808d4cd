/*
 * Shows the about screen with its toolbar serving as the action bar. The up arrow closes the
 * screen, and tapping the enter text opens a fixed web page in whatever app handles ACTION_VIEW.
 */
package com.drasadex.anytag154.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.drasadex.anytag154.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

public class AboutActivity extends AppCompatActivity {
    private MaterialToolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull fails here at once if no action bar was installed, instead of failing
        // later on a null call.
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        // The navigation click finishes this activity, so the user returns to the screen that
        // started it.
        toolbar.setNavigationOnClickListener(view -> finish());
        findViewById(R.id.tv_enter).setOnClickListener(view -> {
            Uri uri = Uri.parse("http://vendor-site.example/");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        });
    }
}
