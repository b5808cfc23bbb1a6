package tls.platform

import http.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import tls.BouncyCastleSupport
import tls.TlsPlatform

class BouncyCastleSocketAdapter : SocketAdapter {
  class Factory : Presenter.Factory {
    /**
     * The factory matches only when Bouncy Castle is supported and the socket is a BCSSLSocket,
     * because the adapter it creates casts to that type.
     */
    override fun isSupported(socket: SSLSocket) =
      BouncyCastleSupport.isSupported && socket is BCSSLSocket

    override fun create(socket: SSLSocket) = BouncyCastleSocketAdapter()
  }

  companion object {
    val FACTORY = Factory()
  }

  override fun isAvailable() = BouncyCastleSupport.isSupported

  override fun isSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

  override fun getAlpnProtocol(socket: SSLSocket): String? {
    // An empty protocol string is treated as no protocol and gives null.
    return (socket as BCSSLSocket).applicationProtocol.takeUnless { it == null || it == "" }
  }

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets of any other type are left unchanged instead of being cast.
    if (isSupported(socket)) {
      with(socket as BCSSLSocket) {
        parameters = parameters.apply {
          applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
        }
      }
    }
  }
}
