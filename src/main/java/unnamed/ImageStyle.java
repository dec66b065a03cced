package unnamed;

/** The pod image styles, in the order of imageStyleTitleArray; IMAGE_STYLE stores the name. */
public enum ImageStyle {
    LIGHT, DARK
}
