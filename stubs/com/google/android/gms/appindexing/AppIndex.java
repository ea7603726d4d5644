// Stand-in for Play services App Indexing (com.google.android.gms.appindexing), which no registry
// serves. Google Play services can't be had here: the API's client never connects, and start/end
// of an action are not reported anywhere.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class AppIndex {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("AppIndex.LIGHTWEIGHT_API",
            new Api.AbstractClientBuilder<UnavailableClient, Api.ApiOptions.NoOptions>() {
                @Override
                public UnavailableClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                     Api.ApiOptions.NoOptions options,
                                                     GoogleApiClient.ConnectionCallbacks callbacks,
                                                     GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new UnavailableClient();
                }
            }, new Api.ClientKey<UnavailableClient>());

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        // start and end do nothing and return nothing here, where Play services records the action
        // and returns a PendingResult of its status.
        @Override
        public void start(GoogleApiClient client, Action action) {
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
        }
    };

    private AppIndex() {
    }

    public interface AppIndexApi {
        void start(GoogleApiClient client, Action action);

        void end(GoogleApiClient client, Action action);
    }

    /** The API's client: it never connects. */
    static final class UnavailableClient implements Api.Client {
        /**
         * connect neither connects nor calls back, and isConnected stays false, where the Play
         * services client binds to the service.
         */
        @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) { }
        @Override public void disconnect() { }
        @Override public boolean isConnected() { return false; }
        @Override public boolean isConnecting() { return false; }
        @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        @Override public boolean requiresSignIn() { return false; }
        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean providesSignIn() { return false; }
        @Override public Intent getSignInIntent() { return null; }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public IBinder getServiceBrokerBinder() { return null; }
        @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
        @Override public String getEndpointPackageName() { return null; }
        @Override public int getMinApkVersion() { return 0; }
        @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
    }
}
