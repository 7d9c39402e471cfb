/*
 * Each stream exposes its id as an Id, a final wrapper around one long fixed at construction.
 */
package transport.context;

/**
 * Something that carries a stream id; TransportRegistry keys its maps by that id.
 */
public interface StreamIdentity {

    Id getIdentity();

    /**
     * The id of a stream.
     */
    final class Id {
        private final long id;

        public Id(long id) { this.id = id; }

        public long getId() { return id; }
    }
}
