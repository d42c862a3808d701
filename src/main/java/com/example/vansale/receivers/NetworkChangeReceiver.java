/*
 * Reacts to connectivity broadcasts by checking whether the server answers, not just whether a
 * network exists. When a network is active, it calls the settings endpoint and stores
 * CONNECTION_STATUS as true only for HTTP 200; every other outcome stores false. Each branch then
 * sends an INTERNET_STATUS broadcast after the flag is written, so listeners that read
 * CONNECTION_STATUS when the broadcast arrives see the new value.
 */
package com.example.vansale.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.SettingsResponse;
import com.example.vansale.utils.Constants;
import com.orhanobut.hawk.Hawk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkChangeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Hawk has to be built before the get and put calls below.
        Hawk.init(context).build();

        String action = intent.getAction();



        Boolean appJustStart = Hawk.get(Constants.APP_JUST_START, false);

        if (action != null)
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (isOnline(context)) {
                    Hawk.put(Constants.IS_BACKGROUND_SERVICE, true);
                    RetrofitManager.getInstance().getVansaleSettings(new Callback<SettingsResponse>() {
                        @Override
                        public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                            // Any other code, such as 401 or 500, counts as no connection even
                            // though the request reached the server.
                            if (response.code() == 200) {
                                Hawk.put(Constants.CONNECTION_STATUS,true);
                            } else {
                                Hawk.put(Constants.CONNECTION_STATUS,false);
                            }
                            context.sendBroadcast(new Intent("INTERNET_STATUS"));
                        }

                        @Override
                        public void onFailure(Call<SettingsResponse> call, Throwable t) {
                            Hawk.put(Constants.CONNECTION_STATUS,false);
                            context.sendBroadcast(new Intent("INTERNET_STATUS"));
                        }
                    });
                } else {
                    Hawk.put(Constants.CONNECTION_STATUS,false);
                    context.sendBroadcast(new Intent("INTERNET_STATUS"));
                }
            }
    }

    /**
     * Returns false when there is no active network; a network that is still connecting already
     * counts as online.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}
