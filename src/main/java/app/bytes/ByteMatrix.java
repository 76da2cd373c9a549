/*
 * Stores a grid of bytes as rows indexed by y and then by x. It renders the grid as text, where
 * cells holding 0 or 1 print as digits and any other value prints as blank space.
 */
package app.bytes;

public final class ByteMatrix {

  public final byte[][] bytes;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    // Row-major layout: height rows of width bytes each, which is why every accessor indexes
    // [y][x]. An x or y outside the grid throws ArrayIndexOutOfBoundsException.
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  public void set(int x, int y, int value) {
    // Only the low 8 bits of the int are kept. For example, 256 stores 0, and 255 stores -1, which
    // toString prints as blank.
    bytes[y][x] = (byte) value;
  }

  public void setBit(int x, int y, boolean bit) {
    bytes[y][x] = (byte) (bit ? 1 : 0);
  }

  @Override
  public String toString() {
    // Each cell adds two characters and each row adds one newline, so the capacity is only a
    // starting size.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
