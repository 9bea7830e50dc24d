/*
 * Base for the app's screens: it wraps each activity's context with Calligraphy so that its fonts
 * apply to the views, and offers a helper that installs a toolbar as the action bar with a title
 * and an Up arrow.
 */
package com.fleeksoft.camsight.ui;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The toolbar must first be set as the support action bar, since getSupportActionBar returns
     * null before that.
     */
    protected void setBackArrowEnabled(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Up closes the screen the same way Back does, unless a subclass handles android.R.id.home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
