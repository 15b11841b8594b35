package typeadapter;

/**
 * Builds string keys (intent extras, argument keys, fragment tags) as a class's full name followed
 * by a suffix, e.g. {@code com.calmetix.ui.profile.ProfileFragment.user}, so keys of different
 * screens cannot clash. The suffix is appended as given, so a suffix without a leading dot is
 * joined straight onto the class name.
 *
 * <p>The call sites use several names for the same operation; they all write into the given
 * builder and return its content.
 */
public final class ClassNameUtils {

    private ClassNameUtils() {
    }

    public static String appendClassName(Class<?> cls, StringBuilder builder, String suffix) {
        builder.append(cls.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String build(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String buildKey(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String buildName(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String buildTag(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String nameWithSuffix(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String prefixWithClassName(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String withClassName(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }

    public static String withSuffix(Class<?> cls, StringBuilder builder, String suffix) {
        return appendClassName(cls, builder, suffix);
    }
}
