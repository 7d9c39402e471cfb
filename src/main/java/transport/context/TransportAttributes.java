package transport.context;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

/**
 * Keys for transport attributes.
 */
public final class TransportAttributes {
  /**
   * Holds constants only and is never instantiated.
   */
  private TransportAttributes() {}

  /**
   * The remote {@link SocketAddress}.
   */
  public static final ContextMap.ContextKey<SocketAddress> REMOTE_ADDR =
      ContextMap.ContextKey.create("remote-addr");

  /**
   * The local {@link SocketAddress}.
   */
  public static final ContextMap.ContextKey<SocketAddress> LOCAL_ADDR =
      ContextMap.ContextKey.create("local-addr");

  /**
   * The {@link SSLSession}.
   */
  public static final ContextMap.ContextKey<SSLSession> SSL_SESSION =
      ContextMap.ContextKey.create("ssl-session");
}
