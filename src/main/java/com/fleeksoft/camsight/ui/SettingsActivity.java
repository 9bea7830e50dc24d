/*
 * Settings screen for login or logout, the user profile, rating, sharing, feedback and the pro
 * purchase. The login label is set from App.isLogin when the screen is created. It is updated
 * after sign-out and after a successful sign-in result. The pro row is re-evaluated on every
 * resume, so it hides once the user has paid. A failed or cancelled sign-in falls back to
 * anonymous sign-in.
 */
package com.fleeksoft.camsight.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.auth.IdpResponse;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.ActivitySettingsBinding;
import com.fleeksoft.camsight.helper.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    private String TAG = SettingsActivity.class.getSimpleName();
    private TextView loginTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setToolBar();
        loginTextView = findViewById(R.id.login_textView);

        // The label reflects login state at creation; later changes are applied by the logout and
        // sign-in handlers.
        if (App.isLogin()) loginTextView.setText("Logout");
        else loginTextView.setText("Login");

    }

    private void setToolBar() {
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs from onResume, so returning from the purchase flow refreshes the pro row's visibility.
     */
    private void setupViews() {
        binding.contentSettings.proVersionLayout
                .setVisibility(App.getInstance().getBillingHelper().isUserPaid() ? View.GONE : View.VISIBLE);

        binding.contentSettings.proVersionLayout.setOnClickListener(view -> App.getInstance().getBillingHelper().startPurchaseProcess(SettingsActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; true is returned for every item, so no menu item is handled
        // further.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return true;
    }

    public void onRateAppClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Utils.getAppLink()));
        // Any exception from startActivity, such as having no app to open the link, is only
        // logged.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "onRateAppClick: ");
        }
    }

    public void onShareApp(View v) {
        Utils.shareApp(this);
    }

    public void onFeedbackClick(View v) {
        Utils.feedbackEmail(this);
    }


    public void onClickLoginOrLogoutUser(View v) {

        // Logout signs out and relabels at once. Login removes the anonymous user before starting
        // sign-in, and the label changes only in onActivityResult.
        if (App.isLogin()) {
            FirebaseAuth.getInstance().signOut();
            Toast.makeText(this, "Logout Successfully", Toast.LENGTH_SHORT).show();
            loginTextView.setText("Login");
        } else {
            Utils.removeAnonymousUser();
            Utils.setFirstoreAuth(this);
        }
    }

    public void onClickUserProfileApp(View v) {
        // The profile needs a logged-in user; otherwise the login dialog is offered.
        if (!App.isLogin()) {
            alertDialogToLogin();
        } else {
            startActivity(new Intent(this, UserProfileActivity.class));
        }
    }


    private void alertDialogToLogin() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.login_dialog_layout, null);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();
        View cancelTextView = view.findViewById(R.id.cancel_btn);
        cancelTextView.setOnClickListener(view1 -> {
            alertDialog.dismiss();
        });

        View loginTextView = view.findViewById(R.id.login_btn);
        loginTextView.setOnClickListener(v -> {
            alertDialog.dismiss();
            Utils.removeAnonymousUser();
            Utils.setFirstoreAuth(this);
        });
        alertDialog.show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same value, 101, as SearchPictureActivity's sign-in request code.
        if (requestCode == 101) {
            IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // Successfully signed in
                FirebaseAuth.getInstance().getCurrentUser();
                // After a successful sign-in the profile opens and the label switches to Logout.
                startActivity(new Intent(this, UserProfileActivity.class));
                loginTextView.setText("Logout");
            } else {
                Log.d(TAG, "Sign in failed");
                // Any other result signs in anonymously again; a toast appears only if that also
                // fails.
                FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        Log.d(TAG, "Anonymous Login again on error");
                        if (!task.isSuccessful()) {
                            Toast.makeText(SettingsActivity.this, R.string.internet_error_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        }

    }

}
