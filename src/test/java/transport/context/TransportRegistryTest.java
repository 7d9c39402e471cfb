/*
 * Checks the TransportRegistry singleton by reading its private maps through reflection, and
 * checks how TlsSessionInfo handles SSL sessions. Streams are keyed by the numeric id that idOf
 * returns. sortedStreams therefore holds one entry per id in id order, and a later add with the
 * same id replaces the earlier entry. Because the registry is one shared instance, the first test
 * removes everything it added. The TLS test builds fake sessions with a dynamic proxy and collects
 * the registry's log records through a temporary handler.
 */
package transport.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import org.junit.Test;

public class TransportRegistryTest {

    /**
     * A stream whose only behaviour is reporting the given id, so streams made with the same id
     * count as the same entry.
     */
    private static ManagedStream<Object> stream(long id) {
        return () -> new StreamIdentity.Id(id);
    }

    /**
     * Reads a private map field of the shared instance by name, so renaming the field makes these
     * tests fail with NoSuchFieldException.
     */
    private static Map<?, ?> map(String field) throws Exception {
        Field f = TransportRegistry.class.getDeclaredField(field);
        f.setAccessible(true);
        return (Map<?, ?>) f.get(TransportRegistry.getInstance());
    }

    @Test
    public void addAndRemoveWorkOnTheirOwnMapById() throws Exception {
        TransportRegistry registry = TransportRegistry.getInstance();
        ManagedStream<Object> one = stream(1), two = stream(2), twoAgain = stream(2);
        assertEquals(2, TransportRegistry.idOf(two));
        registry.addSorted(two);
        registry.addSorted(one);
        // twoAgain has the same id as two, so it replaces two in sortedStreams and still comes
        // after one.
        registry.addSorted(twoAgain);
        assertEquals(Arrays.asList(one, twoAgain), new ArrayList<>(map("sortedStreams").values()));
        // streams and pendingStreams are separate maps: adding to one leaves the others as they
        // were.
        registry.addStream(one);
        registry.addPending(two);
        assertEquals(Collections.singletonMap(1L, one), map("streams"));
        assertEquals(Collections.singletonMap(2L, two), map("pendingStreams"));
        // Removal also goes by id: the entry stored for id 2 is twoAgain, yet removing two deletes
        // it.
        registry.removeSorted(two);
        assertEquals(Collections.singletonMap(1L, one), map("sortedStreams"));
        registry.removeSorted(one);
        registry.removeStream(one);
        registry.removePending(two);
        // Everything is removed again because later tests read the same shared instance.
        assertTrue(map("sortedStreams").isEmpty() && map("streams").isEmpty() && map("pendingStreams").isEmpty());
    }

    private static SSLSession session(boolean peerVerified) {
        // Only these three SSLSession methods have answers; every other call returns null.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[] {SSLSession.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getPeerCertificates":
                            // An unverified peer is modelled the way SSLSession reports one, by
                            // throwing SSLPeerUnverifiedException from getPeerCertificates.
                            if (!peerVerified) throw new SSLPeerUnverifiedException("unverified");
                            return new Certificate[1];
                        case "getLocalCertificates": return peerVerified ? new Certificate[1] : null;
                        case "getPeerHost": return "peer.test";
                        default: return null;
                    }
                });
    }

    @Test
    public void tlsSessionInfoReadsASessionAndLogsAnUnverifiedPeer() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { records.add(record); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger log = Logger.getLogger(TransportRegistry.class.getName());
        // Lowering the level to FINE lets records of that level reach the handler; the finally
        // block removes the handler and resets the level so that other tests log as before.
        log.setLevel(Level.FINE);
        log.addHandler(handler);
        try {
            new TransportRegistry.TlsSessionInfo(session(true));
            // A verified session logs nothing.
            assertTrue(records.isEmpty());
            new TransportRegistry.TlsSessionInfo(session(false));
        } finally {
            log.removeHandler(handler);
            log.setLevel(null);
        }
        // The message names the peer host that the proxy returned, and the record carries the
        // exception that getPeerCertificates threw.
        assertEquals("Peer cert not available for peerHost=peer.test", records.get(0).getMessage());
        assertTrue(records.get(0).getThrown() instanceof SSLPeerUnverifiedException);
    }
}
