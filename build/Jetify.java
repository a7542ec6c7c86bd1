// Build step: SmartRefreshLayout 2.1.0 (served) is compiled against the old support library, which
// Maven Central doesn't serve. As Android's jetifier does, this rewrites its class files' support
// class names to their androidx names. Usage: java build/Jetify.java <dir with .class files>
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class Jetify {
    /**
     * Pairs are applied in order with String.replace, so a specific class must come before the
     * package prefix that also covers it. If android/support/v4/view/ came first, ViewPager would
     * become androidx/core/view/ViewPager and never reach its own entry. No target contains
     * android/support/, so nothing is mapped twice.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        try (var files = Files.walk(Paths.get(args[0]))) {
            // Walks the tree recursively; the cast lets for-each iterate the stream, which the try
            // block closes.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                byte[] out = rewrite(in);
                // Class files in which nothing matched are not written back.
                if (out != null) Files.write(p, out);
            }
        }
    }

    /** Copies the class file, mapping its constant pool's UTF-8 entries; null when nothing changed. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count - 1. The entries must be read in sequence because each
        // entry's length follows from its tag.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the class file's own length-prefixed modified
                    // UTF-8; writeUTF throws if a mapped string exceeds 65535 bytes.
                    String s = in.readUTF();
                    String m = s;
                    for (String[] e : MAP) m = m.replace(e[0], e[1]);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double entries take two pool slots, so the next index is skipped.
                    i++;
                    break;
                default: // 3, 4, 9, 10, 11, 12, 17, 18: four bytes
                    out.writeInt(in.readInt());
            }
        }
        if (!changed) return null;
        // Everything after the pool refers to it by index, and the entry count and order are
        // unchanged, so the rest is copied as is.
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
