/**
 * A big-endian reader over a byte array. Strings and byte runs end at a byte 10, which is
 * consumed and not returned.
 */
public final class ByteBuffer {

	public byte[] payload;
	/**
	 * Index of the next byte to read. Every read advances it, and reading past the array's end
	 * throws.
	 */
	public int position;

	public ByteBuffer(byte[] payload) {
		this.payload = payload;
	}

	public final int readUnsignedByte() {
		return payload[position++] & 0xff;
	}

	public final byte readSignedByte() {
		return payload[position++];
	}

	public final int readUnsignedShort() {
		position += 2;
		// The position has already advanced, so the two bytes sit at position - 2 and position -
		// 1; 0x12, 0x34 give 0x1234.
		return ((payload[position - 2] & 0xff) << 8) + (payload[position - 1] & 0xff);
	}

	public final int readSignedShort() {
		// The cast sign-extends, so 0xFFFE reads as -2.
		return (short) readUnsignedShort();
	}

	public final int readTriByte() {
		return (readUnsignedByte() << 16) + readUnsignedShort();
	}

	public final int readInt() {
		return (readUnsignedShort() << 16) + readUnsignedShort();
	}

	public final long readLong() {
		// The low half is masked to unsigned so that its sign bit does not subtract from the high
		// half.
		return ((long) readInt() << 32) + (readInt() & 0xffffffffL);
	}

	public final String readString() {
		return new String(readBytes());
	}

	public final byte[] readBytes() {
		int start = position;
		while (payload[position++] != 10);
		// The length leaves out the 10 byte, because position is already one past it.
		byte[] bytes = new byte[position - start - 1];
		System.arraycopy(payload, start, bytes, 0, bytes.length);
		return bytes;
	}
}
