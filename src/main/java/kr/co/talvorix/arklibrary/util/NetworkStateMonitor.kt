/*
 * Logs connectivity changes for Wi-Fi and cellular networks for as long as a LifecycleOwner lives.
 * register builds the monitor, registers it with ConnectivityManager under a request for either
 * transport, and adds it as a lifecycle observer. ON_DESTROY runs disable, which undoes both
 * steps. Each onAvailable or onLost call then checks the currently active network's capabilities
 * and logs whether it has Wi-Fi or cellular transport.
 */
package kr.co.talvorix.arklibrary.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.logging.AppLogger

class NetworkStateMonitor constructor(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : ConnectivityManager.NetworkCallback(), LifecycleObserver {
    companion object {

        private fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            return connectivityManager.hasInternetTransport()
        }

        /**
         * Starts listening for Wi-Fi and cellular changes until [lifecycleOwner] is destroyed.
         */
        fun register(context: Context, lifecycleOwner: LifecycleOwner): NetworkStateMonitor =
            NetworkStateMonitor(context, lifecycleOwner).also {
                // unregisterNetworkCallback in disable needs this registration to have happened,
                // so instances should come from register rather than the constructor.
                it.connectivityManager.registerNetworkCallback(it.networkRequest, it)
                lifecycleOwner.lifecycle.addObserver(it)
            }

        fun logNetworkState(context: Context) {
            if (isNetworkAvailable(context)) {
                AppLogger.error("Network Available")
            } else {
                AppLogger.error("Network Unavailable")
            }
        }

        /**
         * With no active network, getNetworkCapabilities returns null and both checks read false.
         */
        private fun ConnectivityManager.hasInternetTransport(): Boolean {
            val network = activeNetwork
            val activeNetwork = getNetworkCapabilities(network)
            return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    || activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }
    }

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Transport types in one request are alternatives: a network with either Wi-Fi or cellular
     * transport matches.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disable() {
        connectivityManager.unregisterNetworkCallback(this)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        logNetworkState(context)
    }

    /**
     * Logs the state of whichever network is active now, not of the network that was lost.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        logNetworkState(context)
    }
}
