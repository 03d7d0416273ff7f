/*
 * Holds one response status string and renders it as text.
 */
package com.yandex.metrica.networktasks.api;

public class DefaultResponseParser$Response
{

    public final String mStatus;

    public DefaultResponseParser$Response(String status) {
        this.mStatus = status;
    }

    @Override
    public String toString() {
        // A null status prints as the word null inside the quotes.
        return "Response{mStatus='" + this.mStatus + "'}";
    }
}
