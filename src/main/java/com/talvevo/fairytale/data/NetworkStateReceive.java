/*
 * Reacts to connectivity broadcasts by checking the active network and showing a short toast when
 * there is none or it is not connected. It does nothing when the network comes back.
 */
package com.talvevo.fairytale.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.talvevo.fairytale.R;

/**
 * Registered by MainActivity for connectivity changes; tells the user when the network is lost.
 */
public class NetworkStateReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means no network at all; a present but unconnected one gets the
        // same toast.
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.network_unconnected, Toast.LENGTH_SHORT).show();
        }
    }
}
