/*
 * Lets the user change their password. The three fields are checked to be filled in, then sent to
 * the server through RetrofitManager while a loading dialog is shown. A successful answer shows a
 * message and goes back once the message is closed; a rejected answer and a failed call each show
 * their own message.
 */
package com.example.vansale.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.databinding.FragmentChangePasswordBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.UpdatePasswordRequest;
import com.example.vansale.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {

    private FragmentChangePasswordBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangePasswordBinding.inflate(inflater);

        binding.update.setOnClickListener(view -> checkAndUpdate());

        return binding.getRoot();
    }

    private void checkAndUpdate() {
        // Values are trimmed, so spaces around a password are not sent. Only emptiness is checked
        // here; the new and confirmation values are not compared.
        String oldPassword = binding.oldPassword.getText().toString().trim();
        String newPassword = binding.newPassowrd.getText().toString().trim();
        String confirmPassword = binding.confirmPassword.getText().toString().trim();

        if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()){
            UIUtils.showMessageDialog(getActivity(), getString(R.string.required_fileds), null);
            return;
        }

        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.setOldPassword(oldPassword);
        request.setPassword(newPassword);
        request.setPasswordConfirm(confirmPassword);

        UIUtils.showLoadingDialog(getActivity());

        RetrofitManager.getInstance().updatePassword(request, new Callback<BaseServiceResponse>() {
            @Override
            public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                // The loading dialog is hidden before the check below, so it is dismissed even
                // when the answer is not shown.
                UIUtils.hideLoadingDialog(getActivity());
                // A screen left meanwhile, for example by turning the phone, shows no answer.
                if (!isAdded()) return;
                BaseServiceResponse body = response.body();
                // A null body, which Retrofit gives for an unsuccessful HTTP status, is handled
                // the same way as a status of false.
                if (body == null || !body.isStatus()){
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.update_password_failed), null);
                }
                else {
                    // Going back is deferred until the message's close callback runs.
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.password_updated_successfully), () -> {
                        App.goBackFromFragment((AppCompatActivity) getActivity());
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseServiceResponse> call, Throwable t) {
                UIUtils.hideLoadingDialog(getActivity());
                if (!isAdded()) return;
                // Network errors and other failures that produced no response end up here.
                UIUtils.showMessageDialog(getActivity(), getString(R.string.update_password_failed_api), null);
            }
        });
    }
}
