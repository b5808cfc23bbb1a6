package tls.platform

import http.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import tls.ConscryptSupport
import tls.TlsPlatform

class ConscryptSocketAdapter : SocketAdapter {
  class Factory : Presenter.Factory {
    override fun isSupported(socket: SSLSocket): Boolean {
      // Requires both a usable Conscrypt and a Conscrypt socket before this factory claims the
      // socket.
      return ConscryptSupport.isUsable() &&
        Conscrypt.isConscrypt(socket)
    }

    override fun create(socket: SSLSocket) = ConscryptSocketAdapter()
  }

  companion object {
    val FACTORY = Factory()
  }

  override fun isAvailable() = ConscryptSupport.isSupported

  override fun isSupported(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  override fun getAlpnProtocol(socket: SSLSocket): String? {
    // Sockets that are not Conscrypt sockets give null without calling into Conscrypt.
    return if (isSupported(socket)) {
      Conscrypt.getApplicationProtocol(socket)
    } else {
      null
    }
  }

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (isSupported(socket)) {
      // Session tickets are turned on together with ALPN, and only for Conscrypt sockets.
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(
        socket,
        TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
      )
    }
  }
}
