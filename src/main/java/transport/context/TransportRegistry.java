/*
 * Keeps a process-wide registry of ManagedStream objects, reached through getInstance, in three
 * independent maps keyed by stream id. One map is ordered by id as a concurrent skip list, and two
 * are concurrent hash maps for active and pending streams. Adds and removes on each map can come
 * from several threads. A stream added to one map is not added to or removed from the others. The
 * class also holds TLS helper types: TlsSessionInfo reads the cipher suite and the first local and
 * peer certificates of an SSLSession, and logs at FINE when the peer is unverified.
 */
package transport.context;

import com.google.common.base.Preconditions;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Registry of streams keyed by their id.
 */
public final class TransportRegistry {

    private static final Logger LOG = Logger.getLogger(TransportRegistry.class.getName());

    private static final TransportRegistry INSTANCE = new TransportRegistry();

    public static TransportRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Ordered by ascending id, unlike the other two maps.
     */
    private final ConcurrentNavigableMap<Long, ManagedStream<Object>> sortedStreams =
            new ConcurrentSkipListMap<>();

    private final ConcurrentMap<Long, ManagedStream<Object>> streams =
            new ConcurrentHashMap<>();

    private final ConcurrentMap<Long, ManagedStream<Object>> pendingStreams =
            new ConcurrentHashMap<>();


    public static long idOf(StreamIdentity identified) {
        // The id comes from the stream's identity, and both register and unregister key on it.
        return identified.getIdentity().getId();
    }

    private static <T extends ManagedStream<?>> void register(
            Map<Long, T> map, T stream) {
        // A second stream with the same id replaces the first one in that map.
        map.put(stream.getIdentity().getId(), stream);
    }

    private static <T extends ManagedStream<?>> void unregister(
            Map<Long, T> map, T stream) {
        // Removes whatever is stored under this id, even a different stream object that has the
        // same id.
        map.remove(idOf(stream));
    }

    public void addPending(ManagedStream<Object> stream) {
        register(pendingStreams, stream);
    }

    public void addSorted(ManagedStream<Object> stream) {
        register(sortedStreams, stream);
    }

    public void addStream(ManagedStream<Object> stream) {
        register(streams, stream);
    }

    public void removePending(ManagedStream<Object> stream) {
        unregister(pendingStreams, stream);
    }

    public void removeSorted(ManagedStream<Object> stream) {
        unregister(sortedStreams, stream);
    }

    public void removeStream(ManagedStream<Object> stream) {
        unregister(streams, stream);
    }

    public static final class TlsSessionHandle {
        public TlsSessionHandle(TlsSessionInfo info) {
            // Only rejects a null info, with a NullPointerException.
            Preconditions.checkNotNull(info);
        }
    }

    /**
     * Reads the details of a TLS session.
     */
    public static final class TlsSessionInfo {
        public TlsSessionInfo(SSLSession session) {

            String cipherSuite = session.getCipherSuite();

            Certificate localCert = null;
            {
                // getLocalCertificates returns null when no local certificate was sent, which
                // leaves localCert null.
                Certificate[] localCerts = session.getLocalCertificates();
                if (localCerts != null) {
                    localCert = localCerts[0];
                }
            }

            Certificate peerCert = null;
            try {
                // getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity
                // was not verified. That case is logged below, and peerCert stays null.
                Certificate[] peerCerts = session.getPeerCertificates();
                if (peerCerts != null) {
                    peerCert = peerCerts[0];
                }
            } catch (SSLPeerUnverifiedException e) {
                // Logged at FINE with only the peer host, so an unverified peer is not reported as
                // an error here.
                LOG.log(Level.FINE,
                        String.format("Peer cert not available for peerHost=%s", session.getPeerHost()),
                        e);
            }
        }
    }

}
