// Stand-in for a rating-dialog library's builder: the texts, colours, listeners and threshold d30 shows and uses.
package unnamed;

public final class c30 {
  // a title, b "later" button, c "never" button, d store link; e-h the feedback form's title, submit, cancel and hint.
  public String a, b, c, d, e, f, g, h;
  // Colour resources: i later button, j never button, k title, l stars, m feedback text.
  public int i, j, k, l, m;
  // n: rating at or above q; o: rating below q; p: "never".
  public RatingListener n, o, p;
  // Threshold.
  public float q = 1f;
}
