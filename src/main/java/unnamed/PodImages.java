package unnamed;

/** Drawable ids of the two pods and the case. */
public final class PodImages {
    public final int leftImage, rightImage, caseImage;

    public PodImages(int leftImage, int rightImage, int caseImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.caseImage = caseImage;
    }
}
