/*
 * Maps a JSON response to a comment for RxJava chains; both branches call parseComment, so the
 * variant passed to the constructor does not change what apply returns.
 */
package app.data;

import app.mapping.CommentMapper;
import com.google.gson.JsonObject;

public final class CommentResponseMapper implements io.reactivex.functions.Function {
    public final CommentMapper commentMapper;
    public final int variant;

    public CommentResponseMapper(CommentMapper commentMapper, int variant) {
        this.variant = variant;
        this.commentMapper = commentMapper;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i != 0) {
            return this.commentMapper.parseComment((JsonObject) obj);
        }
        return this.commentMapper.parseComment((JsonObject) obj);
    }
}
