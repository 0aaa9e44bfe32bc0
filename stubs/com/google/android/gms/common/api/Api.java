// Stand-in for com.google.android.gms.common.api.Api (Google Play services, not served by Maven Central):
// names one API a GoogleApiClient uses.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
