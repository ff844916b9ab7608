// Stand-in for Firebase's AnalyticsConnectorRegistrar: builds the analytics connector from what a container holds.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public class AnalyticsConnectorRegistrar {
    public static Connector _lambda$getComponents$0(ComponentContainer container) {
        // Makes a new connector on each call, while Firebase's factory returns one shared
        // connector instance.
        return new Connector((Context) container.get(Context.class));
    }

    // The analytics connector of the app context it was built for
    public static final class Connector {
        public final Context context;

        Connector(Context context) {
            this.context = context;
        }
    }
}
