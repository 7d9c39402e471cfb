package transport.context;

/**
 * A stream that TransportRegistry holds, found by its {@link StreamIdentity}.
 */
public interface ManagedStream<T> extends StreamIdentity {
}
