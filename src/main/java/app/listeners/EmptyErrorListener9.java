package app.listeners;

import network.JsonRequest;
import network.NetworkError;

public final class EmptyErrorListener9 implements JsonRequest.ErrorListener {


    @Override
    public final void onErrorResponse(NetworkError error) {

    }

}
