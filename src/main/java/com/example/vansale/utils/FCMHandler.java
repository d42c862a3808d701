package com.example.vansale.utils;

import static com.example.vansale.utils.Constants.FIRE_BASE_TOKEN;

import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BaseServiceResponse;
import com.example.vansale.models.UpdateFirebaseTokenRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.hawk.Hawk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns on push messages after login and sends this device's token to the server. Without Play
 * services the token task fails; only its success is handled.
 */
public class FCMHandler {

    public static void enableFCM() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            UpdateFirebaseTokenRequest request = new UpdateFirebaseTokenRequest();
            request.setNewToken(instanceIdResult.getToken());
            RetrofitManager.getInstance().updateToken(request, new Callback<BaseServiceResponse>() {
                @Override
                public void onResponse(Call<BaseServiceResponse> call, Response<BaseServiceResponse> response) {
                    // As in NotificationsService.onNewToken, an accepted token is no longer pending.
                    if (response.body() != null && response.body().isStatus()) {
                        Hawk.put(FIRE_BASE_TOKEN, null);
                    }
                }

                @Override
                public void onFailure(Call<BaseServiceResponse> call, Throwable t) {

                }
            });
        });
    }
}
