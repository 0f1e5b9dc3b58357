/*
 * Generic wrapper for a reply. The caller must give Gson the full parameterised type, such as
 * ServerResponse<CaseData>, because erasure hides T at runtime and Gson could not otherwise build
 * data.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: the payload under data and a message for the user.
 */
public class ServerResponse<T> {
    @Expose
    @SerializedName("data")
    private T data;

    @Expose
    @SerializedName("message")
    private String message;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
