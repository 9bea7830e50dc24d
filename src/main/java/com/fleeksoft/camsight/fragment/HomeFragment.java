/*
 * Home screen offering three feature cards. onCreateView inflates the binding, and setListener
 * routes clicks from all three cards to this fragment's onClick. The label card opens
 * CameraActivity with the tag "label", and the face card opens it with "face". The celebrity card
 * opens CelebrityListActivity.
 */
package com.fleeksoft.camsight.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.FragmentHomeBinding;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.CameraActivity;
import com.fleeksoft.camsight.ui.CelebrityListActivity;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private FragmentHomeBinding binding;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View view = binding.getRoot();
        setListener();
        return view;
    }

    private void setListener() {
        binding.imgLabelCardView.setOnClickListener(this);
        binding.faceChange.setOnClickListener(this);
        binding.celebrityFaceCard.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so a click from any other view passed to this listener does
        // nothing.
        switch (view.getId()) {
            case R.id.imgLabelCardView:
                startCameraActivity("label");
                break;
            case R.id.faceChange:
                // The face feature depends on the config model held by AppContentProvider; when it
                // reports the face API as not working, an "Under construction" dialog appears and
                // the camera is not opened.
                if (AppContentProvider.getAppConfigModel().isFaceApiWorking()) {
                    startCameraActivity("face");
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("Under construction").show();
                }
                break;
            case R.id.celebrityFaceCard:
                Intent intent = new Intent(getActivity(), CelebrityListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts the intent built by CameraActivity.newInstance, passing the tag chosen in onClick
     * ("label" or "face").
     */
    private void startCameraActivity(String tag) {
        if (Build.VERSION.SDK_INT > 21) { //use this if Lollipop_Mr1 (API 22) or above
            startActivity(CameraActivity.newInstance(getActivity(), tag));
        } else {
            startActivity(CameraActivity.newInstance(getActivity(), tag));
        }
    }
}
