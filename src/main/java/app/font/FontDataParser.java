package app.font;

import Ch.d_2;

import G2.t_2;

import J2.B_2;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class FontDataParser extends d_2 {
   @Override
   public final t_2 T(o3.a_2 inputBuffer, ByteBuffer buffer) {
      // The result always holds exactly one entry, and only bytes up to the buffer's limit reach
      // the reader.
      return new t_2(new t_2.a_2[]{readEntry(new B_2(buffer.array(), buffer.limit()))});
   }

   // Reads two strings, two longs and the remaining bytes into a single entry.
   public static Entry readEntry(B_2 reader) {
      // Java evaluates arguments left to right, so this argument order is the read order. Moving a
      // call changes which bytes each field gets.
      return new Entry(reader.o(), reader.o(), reader.n(), reader.n(), Arrays.copyOfRange(reader.a, reader.b, reader.c));
   }

   public FontDataParser() {
      super(0);
   }
}
