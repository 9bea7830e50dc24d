/*
 * Lists related videos from a JSON intent extra in a vertical list and opens a tapped video's URL
 * in a Custom Tab. onCreate sets up the toolbar and parses the extra into VideoModel. When parsing
 * yields an object, it fills the RecyclerView with a RelatedVideoAdapter whose clicks return to
 * onClickOpenChromeTab.
 */
package com.fleeksoft.camsight.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.RelatedVideoAdapter;
import com.fleeksoft.camsight.model.VideoModel;
import com.google.gson.Gson;

public class RelatedVideoActivity extends AppCompatActivity implements RelatedVideoAdapter.onItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_video);
        setUI();

        String value = getIntent().getStringExtra("jsonImgs");
        VideoModel videoModel = new Gson().fromJson(value, VideoModel.class);
        // Gson returns null for a missing extra, and this check then leaves the screen empty
        // instead of failing.
        if (videoModel != null) {
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RelatedVideoAdapter relatedVideoAdapter = new RelatedVideoAdapter(this, videoModel.getVideoValue());
            relatedVideoAdapter.setItemClickListener(this);
            recyclerView.setAdapter(relatedVideoAdapter);
        }
    }

    private void setUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Similar Videos");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity, and true is returned for every item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    @Override
    public void onClickOpenChromeTab(int pos, String videoUrl) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // Animations to appear when the custom tabs is on screen.
        builder.setStartAnimations(this, R.anim.fade_in, R.anim.fade_out);

        CustomTabsIntent customTabsIntent = builder.setToolbarColor(getResources().getColor(R.color.colorPrimary)).build();

        customTabsIntent.launchUrl(this, Uri.parse(videoUrl));
    }
}
