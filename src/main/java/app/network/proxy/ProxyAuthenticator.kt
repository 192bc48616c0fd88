/*
 * Answers OkHttp authentication challenges by asking the process-wide java.net.Authenticator for
 * credentials and retrying the request with a Basic header. authenticate walks the challenges and
 * skips any that are not Basic. It picks proxy or server mode from the status code, and
 * resolveProxyAddress supplies the address the Authenticator needs. The first challenge that
 * yields credentials wins.
 */
package app.network.proxy

import java.net.Authenticator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ProxyAuthenticator(private val defaultDns: Dns = Dns.SYSTEM): okhttp3.Authenticator {

    /**
     * For a DIRECT proxy this is the first DNS result for the URL host; otherwise it is the proxy
     * socket's address.
     */
    private fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
        return if (proxy.type() == Proxy.Type.DIRECT) {
            dns.lookup(url.host).first()
        } else {
            val proxyAddress = proxy.address() as InetSocketAddress
            proxyAddress.address
        }
    }

    /**
     * 'Basic' 챌린지마다 java.net.Authenticator 로 자격 증명을 요청하고,
     * 받은 경우 Authorization(프록시 인증이면 Proxy-Authorization) 헤더를 붙인 요청을 반환.
     * 자격 증명을 하나도 받지 못하면 null 반환.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        // 407 means the proxy is asking, which switches the header name and the requestor type.
        val isProxyAuthorization = response.code == 407
        val proxy = route?.proxy ?: Proxy.NO_PROXY

        challenges.forEach {
            if (!"Basic".equals(it.scheme, true)) return@forEach

            val dns = route?.address?.dns ?: this.defaultDns
            // This return exits authenticate, because forEach is inline; return@forEach tries the
            // next challenge when no credentials come back. E.g. with [Bearer, Basic] on a 401,
            // Bearer is skipped and Basic asks as SERVER for url.host and url.port.
            return if (isProxyAuthorization) {
                val proxyAddress: InetSocketAddress = proxy.address() as InetSocketAddress
                val auth = Authenticator.requestPasswordAuthentication(
                    proxyAddress.hostName,
                    resolveProxyAddress(proxy, url, dns),
                    proxyAddress.port,
                    url.scheme,
                    it.realm,
                    it.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.PROXY
                ) ?: return@forEach

                val credential: String = Credentials.basic(auth.userName, String(auth.password), it.charset)
                request.newBuilder().header("Proxy-Authorization", credential).build()
            } else {
                val auth = Authenticator.requestPasswordAuthentication(
                    url.host,
                    resolveProxyAddress(proxy, url, dns),
                    url.port,
                    url.scheme,
                    it.realm,
                    it.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.SERVER
                ) ?: return@forEach

                val credential: String = Credentials.basic(auth.userName, String(auth.password), it.charset)
                request.newBuilder().header("Authorization", credential).build()
            }
        }

        // No Basic challenge produced credentials, and null makes OkHttp give up instead of
        // retrying.
        return null
    }
}
