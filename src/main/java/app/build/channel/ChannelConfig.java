/*
 * Holds the fixed distribution channel name as a compile-time constant.
 */
package app.build.channel;

public final class ChannelConfig {
  public static final String CHANNEL = "official";
}
