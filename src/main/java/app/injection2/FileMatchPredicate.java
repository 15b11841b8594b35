/*
 * Guava predicate that matches against one File, either through an adapter item's file field or
 * directly.
 */
package app.injection2;

import com.calmetix.ui.createpost.CreatePostAdapterItem;

import java.io.File;

import com.google.common.base.Predicate;

public final class FileMatchPredicate implements Predicate {
    // 0 matches an adapter item holding the file, anything else matches the file itself
    public final int kind;
    public final File file;

    @Override
    public final boolean apply(Object input) {
        switch (kind) {
            case 0:
                // This is identity, not equals: an item whose file is a separate File object for
                // the same path fails here, although that File would pass the default branch.
                return ((CreatePostAdapterItem) input).file == file;
            default:
                return file.equals((File) input);
        }
    }

    public FileMatchPredicate(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }
}
