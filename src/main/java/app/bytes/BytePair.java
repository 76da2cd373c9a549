/*
 * Pairs two byte arrays and keeps both references exactly as passed.
 */
package app.bytes;

public final class BytePair {

  public final byte[] first;
  public final byte[] second;

  public BytePair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
