package tls.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import androidx.appcompat.widget.u0
import http.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket
import tls.TlsPlatform

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
  override fun isSupported(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  /**
   * Only on Android at API level 29 or higher, where SSLSockets and SSLSocket.applicationProtocol
   * exist.
   */
  override fun isAvailable(): Boolean = TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29

  @SuppressLint("NewApi")
  override fun getAlpnProtocol(socket: SSLSocket): String? {
    // An empty protocol string means none was negotiated, so it is reported as null, the same as a
    // missing value.
    return socket.applicationProtocol.takeUnless { it == null || it == "" }
  }

  /**
   * Sets the ALPN protocols of [socket] through its SSL parameters.
   */
  @SuppressLint("NewApi")
  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      u0.n(socket)
      socket.sslParameters = socket.sslParameters.apply {
        applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
      }
    } catch (e: IllegalArgumentException) {
      // An IllegalArgumentException from setting the parameters is rethrown as an IOException, so
      // it surfaces as an I/O failure.
      throw IOException("Android internal error", e)
    }
  }
}
