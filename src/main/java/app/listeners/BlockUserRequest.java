package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

import network.JsonRequest;
import requests.ApiRequest;

public final class BlockUserRequest extends ApiRequest {
    public final Mesaj mesaj;

    public BlockUserRequest(Mesaj mesaj, JsonRequest.ResponseListener listener, JsonRequest.ErrorListener errorListener) {
        super(1, "http://api.example/api.php?param=Engelle", listener, errorListener);
        this.mesaj = mesaj;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("userid", mesaj.uyeId);
        params.put("blockid", mesaj.misafirId);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
