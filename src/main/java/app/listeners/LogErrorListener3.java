package app.listeners;

import android.util.Log;

import network.JsonRequest;
import network.NetworkError;

public final class LogErrorListener3 implements JsonRequest.ErrorListener {


    @Override
    public final void onErrorResponse(NetworkError error) {
        Log.d("Error.Response", error.toString());
    }

}
