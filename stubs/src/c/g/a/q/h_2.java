// Stand-in for Glide's RequestOptions (com.github.bumptech.glide), shrunk to c.g.a.q.h_2.
package c.g.a.q;

public class h_2 {
    private int placeholderId;
    private int errorId;

    /** placeholder(resId). */
    public h_2 T(int resId) {
        placeholderId = resId;
        return this;
    }

    /** error(resId). */
    public h_2 i(int resId) {
        errorId = resId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }
}
