package render;

/** A render view size in pixels; -2 in both means "wrap content". */
public class VideoSize2 {
    public final int width;
    public final int height;

    public VideoSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
