/*
 * Reports each network to its owner through zd.updateNetwork, passing true when the network
 * becomes available and false when it is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final zd owner;

    public NetworkAvailabilityCallback(zd owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        zd.updateNetwork(this.owner, network, true);
    }

    @Override
    public final void onLost(Network network) {
        zd.updateNetwork(this.owner, network, false);
    }
}
