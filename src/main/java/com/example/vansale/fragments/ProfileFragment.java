/*
 * Shows the signed-in user's profile read from Hawk under USER, including the photo loaded with
 * Glide. It also opens the edit-profile and change-password screens through App.openFragment.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.vansale.App;
import com.example.vansale.databinding.FragmentProfileBinding;
import com.example.vansale.models.UserPackage;
import com.orhanobut.hawk.Hawk;

public class ProfileFragment extends Fragment {

    private FragmentProfileBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater);

        initProfileData();

        binding.editProfile.setOnClickListener((v)->{
            App.openFragment(new EditProfileFragment(),"EDIT_PROFILE_FRAGMENT",(AppCompatActivity)getActivity());
        });

        binding.changePassword.setOnClickListener((v)->{
            App.openFragment(new ChangePasswordFragment(), "CHANGE_PASSWORD",(AppCompatActivity)getActivity());
        });


        return binding.getRoot();
    }

    private void initProfileData(){
        // No default user is given, so this expects a USER package to have been stored already;
        // otherwise the null reaches the getters below.
        UserPackage userPackage = Hawk.get("USER",null);

        binding.fname.setText(userPackage.getFirstName());
        binding.mName.setText(userPackage.getMiddleName());
        binding.lName.setText(userPackage.getLastName());
        binding.phone.setText(userPackage.getPhone());
        binding.email.setText(userPackage.getEmail());
        binding.custCode.setText(userPackage.getUsername());
        // Glide fetches and decodes the photo off the main thread and then sets it on the image
        // view.
        Glide.with(getContext()).load(userPackage.getPhoto()).into(binding.roundedimag);

    }
}
