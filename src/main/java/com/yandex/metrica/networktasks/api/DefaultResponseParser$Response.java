package com.yandex.metrica.networktasks.api;

import androidx.activity.f_2;

public class DefaultResponseParser$Response
{

    public final String mStatus;

    public DefaultResponseParser$Response(String str) {
        // The status is stored as given, and null is not rejected.
        this.mStatus = str;
    }

    @Override
    public String toString() {
        return f_2.c(new StringBuilder("Response{mStatus='"), this.mStatus, "'}");
    }
}
