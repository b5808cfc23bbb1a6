/*
 * Adapts OkHttp's TLS socket hooks to Android's SSLSockets API from API level 29: it recognizes
 * supported sockets, reads the negotiated ALPN protocol, and enables session tickets and ALPN
 * names.
 */
package tls.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // An empty string means no protocol was negotiated and null means none is known yet; both
    // become null.
    return socket.applicationProtocol.takeUnless { it == null || it == "" }
  }

  /**
   * Sets the ALPN protocols of [socket] through its SSL parameters.
   */
  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(socket, true)
      // The getter returns a copy, so changes take effect only once assigned back.
      socket.sslParameters = socket.sslParameters.apply {
        applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      }
    } catch (e: IllegalArgumentException) {
      // Rethrown so it surfaces as a connection I/O failure.
      throw IOException("Android internal error", e)
    }
  }
}
