// Stand-in for the Polyv HTTP DNS client (plvHttpDns), which no registry serves: it resolves
// nothing, so hosts are used as they are.
package com.plv.httpdns;

import java.util.ArrayList;

public interface IPLVHttpDnsService {
    String getIpByHostAsync(String host);

    void setExpiredIPEnabled(boolean enabled);

    void setPreResolveAfterNetworkChanged(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);
}
