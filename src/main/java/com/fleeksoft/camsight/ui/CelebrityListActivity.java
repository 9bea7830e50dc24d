package com.fleeksoft.camsight.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.CelebrityAdapter;
import com.fleeksoft.camsight.core.celebrity.CelebrityContract;
import com.fleeksoft.camsight.core.celebrity.CelebrityInteractor;
import com.fleeksoft.camsight.core.celebrity.CelebrityPresenter;
import com.fleeksoft.camsight.databinding.ActivityCelebrityListBinding;
import com.fleeksoft.camsight.fragment.CelebrityImagesFragment;
import com.fleeksoft.camsight.room.entity.Celebrity;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows celebrity names in a flow layout loaded by the presenter. Picking a name or submitting a
 * search replaces the list with CelebrityImagesFragment under the tag "celebrityFragTag", and the
 * chosen name is exposed through getCelebrityName.
 */
public class CelebrityListActivity extends BaseActivity
        implements CelebrityAdapter.onItemClickInterface, CelebrityContract.MainView {
    private SearchView searchView;
    private SearchView.OnQueryTextListener queryTextListener;
    private ActionBar actionBar;
    private CelebrityContract.presenter presenter;
    private ActivityCelebrityListBinding binding;
    private CelebrityAdapter adapter;
    private String celebrityName;
    private SearchInterface listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_celebrity_list);
        // setUI creates the presenter, so it must run before the fetch below.
        setUI();
        presenter.onRequestFetchDataFromServer();
    }

    private void setUI() {
        setBackArrowEnabled(binding.toolbar, "Celebrity");
        presenter = new CelebrityPresenter(this, new CelebrityInteractor());
        binding.recyclerView.setLayoutManager(new FlowLayoutManager());
        adapter = new CelebrityAdapter(new ArrayList<>());
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setToolBarTitle(String title) {
        actionBar = getSupportActionBar();
        actionBar.setTitle(title);
    }

    @Override
    public void onClickSearchImg(Celebrity celebrity) {
        binding.recyclerView.setVisibility(View.GONE);
        Log.d("TAG", celebrity.getQuery());
        // The name is stored before the commit, because the commit runs later and the fragment is
        // built after this method returns.
        celebrityName = celebrity.getQuery();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new CelebrityImagesFragment(), "celebrityFragTag").commit();
        setToolBarTitle(celebrityName);

    }

    /**
     * Returns the last picked or submitted name, or null before either happens.
     */
    public String getCelebrityName() {
        return celebrityName;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        final SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        if (null != searchView) {
            EditText searchItemText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchItemText.setHint("Search");
            searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String filterText) {
                    Log.i("onQueryTextChange", filterText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    hideKeyboard(CelebrityListActivity.this);
                    binding.recyclerView.setVisibility(View.GONE);
                    // The first submission creates the fragment with the query as its name. Later
                    // submissions, while the fragment exists, go through listener, so
                    // setSearchListener must have been called by then.
                    if (getSupportFragmentManager().findFragmentByTag("celebrityFragTag") == null) {
                        celebrityName = query;
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, new CelebrityImagesFragment(), "celebrityFragTag").commit();

                    } else {
                        listener.searchCallback(query);
                    }
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }


        return true;
    }

    @Override
    public void setDataToRecyclerView(List celebrityNameList) {
        // Posted to the UI thread so the presenter may call this from any thread.
        runOnUiThread(() -> {
            binding.ProgressBar.setVisibility(View.GONE);
            adapter.updateModel(celebrityNameList);
        });
    }

    @Override
    public void onResponseFail(Throwable throwable) {
        Log.d("TAG", "" + throwable.getMessage());
        binding.ProgressBar.setVisibility(View.GONE);
    }

    public void setSearchListener(SearchInterface listener) {
        this.listener = listener;
    }

    public interface SearchInterface {
        void searchCallback(String query);
    }

    /**
     * Hides the soft keyboard using the token of the focused view, or of a throwaway view when
     * nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up runs the same close-fragment-or-finish logic as Back. Returning false for
        // action_search leaves that item to the menu framework.
        switch (item.getItemId()) {
            case android.R.id.home:
                checkFragmentOnBackPress();
                return true;

            case R.id.action_search:
                return false;

            default:
                searchView.setOnQueryTextListener(queryTextListener);
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * If the images fragment is showing, it is removed and the list and title are restored;
     * otherwise the activity finishes.
     */
    public void checkFragmentOnBackPress() {
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (mFragment instanceof CelebrityImagesFragment) {
            getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
            setToolBarTitle("Celebrity");
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        checkFragmentOnBackPress();
    }
}
