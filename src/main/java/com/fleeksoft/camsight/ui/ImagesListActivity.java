/*
 * Shows related images from a JSON intent extra in a two-column staggered grid and opens a tapped
 * image's page in a Custom Tab. onCreate sets up the toolbar and parses the extra into
 * RelatedImages. It attaches a RelatedImageAdapter only when the value list is present, with this
 * activity as click listener, so taps come back to onClickSearchImgLabel.
 */
package com.fleeksoft.camsight.ui;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MenuItem;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.RelatedImageAdapter;
import com.fleeksoft.camsight.databinding.ActivityImagesListBinding;
import com.fleeksoft.camsight.helper.AdHelper;
import com.fleeksoft.camsight.model.RelatedImages;
import com.google.gson.Gson;

public class ImagesListActivity extends AppCompatActivity implements RelatedImageAdapter.onItemClickListener {

    private ActivityImagesListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_images_list);
        setUI();
        String value = getIntent().getStringExtra("jsonImgs");
        RelatedImages relatedImages = new Gson().fromJson(value, RelatedImages.class);
        // With a null value list no adapter is set and the grid stays empty.
        if (relatedImages.getValue() != null) {
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            RelatedImageAdapter adapter = new RelatedImageAdapter(this, relatedImages.getValue(),
                    R.layout.staggered_img_layout);
            adapter.setItemClickListener(this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void setUI() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Similar Images");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity, and returning true marks every menu selection as
        // handled.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    @Override
    public void onClickSearchImgLabel(String pageUrl) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // Animations to appear when the custom tabs is on screen.
        builder.setStartAnimations(this, R.anim.fade_in, R.anim.fade_out);

        CustomTabsIntent customTabsIntent = builder.setToolbarColor(getResources().getColor(R.color.white)).build();

        customTabsIntent.launchUrl(this, Uri.parse(pageUrl));
        AdHelper.checkShowAdAndIncrement(this);
    }
}
