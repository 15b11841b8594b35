/*
 * Maps a JSON response to a comment for RxJava chains; every variant, 0, 1 or any other, calls
 * parseComment, so the variant number has no effect on the result.
 */
package app.data;

import app.mapping.CommentMapper;
import com.google.gson.JsonObject;

public final class CommentListResponseMapper implements io.reactivex.functions.Function {
    public final CommentMapper commentMapper;
    public final int variant;

    public CommentListResponseMapper(CommentMapper commentMapper, int variant) {
        this.variant = variant;
        this.commentMapper = commentMapper;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i == 0) {
            return this.commentMapper.parseComment((JsonObject) obj);
        }
        if (i != 1) {
            return this.commentMapper.parseComment((JsonObject) obj);
        }
        return this.commentMapper.parseComment((JsonObject) obj);
    }
}
