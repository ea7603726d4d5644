// Stand-in for the Polyv HTTP DNS client (plvHttpDns), which no registry serves: it resolves
// nothing, so hosts are used as they are.
package com.plv.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class PLVHttpDnsServiceFactory {
    public static IPLVHttpDnsService create(Context context, String accountId) {
        return new IPLVHttpDnsService() {
            @Override
            public String getIpByHostAsync(String host) {
                return null;
            }

            @Override
            public void setExpiredIPEnabled(boolean enabled) {
            }

            @Override
            public void setPreResolveAfterNetworkChanged(boolean enabled) {
            }

            @Override
            public void setPreResolveHosts(ArrayList<String> hosts) {
            }
        };
    }
}
