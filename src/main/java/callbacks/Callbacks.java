package callbacks;

/**
 * The owner's side of a NetworkMonitor: the object a monitor is built for and keeps, handed in
 * with the intent filter and the context.
 */
public interface Callbacks {
}
