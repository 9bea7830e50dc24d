package com.fleeksoft.camsight.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.FragmentProfileBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Shows the signed-in user's name, e-mail and photo. It is opened only while a user is logged in.
 */
public class UserProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentProfileBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_profile);
        setBackArrowEnabled(binding.toolbar, "Profile");

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        binding.setUser(user);
        binding.userImage.setImageURI(user.getPhotoUrl());
    }
}
