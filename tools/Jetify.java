// Build tool: FastAdapter 2.x and Iconify 2.x are published for the old support library only. This rewrites the
// support-library names in its classes to their AndroidX classes (what Android's jetifier does)
// while tools/android-res.sh unpacks it onto the class path.
// Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java <classes.jar> <output folder>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
  static final String[][] MAP = {
    {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/"},
    {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    {"android/support/v7/util/", "androidx/recyclerview/widget/"},
    {"android/support/v7/view/", "androidx/appcompat/view/"},
    {"android/support/v7/app/", "androidx/appcompat/app/"},
    {"android/support/design/widget/Snackbar", "com/google/android/material/snackbar/Snackbar"},
    {"android/support/design/widget/BottomSheetDialog", "com/google/android/material/bottomsheet/BottomSheetDialog"},
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/util/", "androidx/collection/"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/content/", "androidx/core/content/"},
  };

  public static void main(String[] args) throws IOException {
    Remapper remapper = new Remapper() {
      @Override public String map(String name) {
        for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        return name;
      }
    };
    Path out = Paths.get(args[1]);
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
        ClassReader reader = new ClassReader(in.readAllBytes());
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, remapper), 0);
        Path file = out.resolve(remapper.map(reader.getClassName()) + ".class");
        Files.createDirectories(file.getParent());
        Files.write(file, writer.toByteArray());
      }
    }
  }
}
