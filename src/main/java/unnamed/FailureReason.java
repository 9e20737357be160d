/*
 * Lists four failure categories: network, format, decoder and unknown.
 */
package unnamed;

public enum FailureReason {
    NETWORK,
    FORMAT,
    DECODER,
    UNKNOWN;

}
