/*
 * Fills the about screen from the signed-in user package stored in Hawk. The setting named "about"
 * is rendered as HTML in a web view, and a version label is built from a string resource followed
 * by a fixed suffix.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.vansale.R;
import com.example.vansale.databinding.FragmentAboutAppBinding;
import com.example.vansale.models.Setting;
import com.example.vansale.models.UserPackage;
import com.orhanobut.hawk.Hawk;

public class AboutAppFragment extends Fragment {

    private FragmentAboutAppBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutAppBinding.inflate(inflater);
        fetchAboutApp();
        fillAppVersion();

        return binding.getRoot();
    }

    private void fillAppVersion() {
        String appVericon = getString(R.string.version) + " " + "66";
        binding.appVersion.setText(appVericon);
    }

    private void fetchAboutApp() {
        UserPackage userPackage;

        // Assumes a user package is stored under this key. The first setting named "about" is used
        // and any later ones are ignored.
        userPackage = Hawk.get("USER");
        for (Setting setting : userPackage.getSettings()){
            if (setting.getName().equals("about")){
                // Every occurrence of the text blockquote is replaced with a right-aligned div
                // that has a transparent background before the HTML is rendered.
                String aboutApp = setting.getValue().replace("blockquote", "div style='text-align:right; width: 100%; padding:0px;margin:0px;background:#00000000;'").replace("/blockquote", "/div");

                binding.about.loadDataWithBaseURL(null, aboutApp, "text/html", "UTF-8", null);
                break;
            }
        }

    }
}
