package com.calmetix.net.util;

/**
 * Thrown when the network is unavailable.
 */
public class NoNetworkException extends RuntimeException {
}
